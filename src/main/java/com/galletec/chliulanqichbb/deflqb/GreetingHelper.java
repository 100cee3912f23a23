/*
 * Groups one static greeting printer with package-private helpers that keep no state between
 * calls. The helpers are Date factories, empty ten-step loops, two clock-order reporters and
 * methods that throw a wrapped exception. Each method stands alone, so calling them in any order
 * gives the same behaviour.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class GreetingHelper {

        public static void printHelloGreeting(String message) {

                // Writes Hello and a newline to standard output on every call.
                System.out.println("Hello");

        }

        Date getCurrentDateE(){
// Returns a new Date for the current instant, so no two callers share an instance.
return new Date();
        }

        void spinTenTimesF(){
for(int i=0; i<10; i++){
        }
        }

        void throwWrappedFailureO(){
// Always throws. The RuntimeException's getCause returns the Exception with message "Failed".
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void reportTimeOrderL(){
// Uses three separate readings. With start 700, second reading 699 prints the first line; second
// reading 700 with third reading 700 prints the second line; any other combination prints the
// third.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void spinTenTimesG(){
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderM(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        Date getCurrentDateF(){
return new Date();
        }

        void throwWrappedFailureP(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureQ(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
