/*
 * Holds three static methods that each print the same fixed line, alongside package-private
 * instance helpers with no shared fields. The helpers include empty ten-step loops, a clock-order
 * reporter, a Date factory and methods that throw a wrapped exception. Nothing calls anything else
 * here, so there is no required call order.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class Greeter {

        /**
         * Prints Hello on each call, whatever string is passed.
         */
        public static void printHelloOne(String message) {

                System.out.println("Hello");

        }

        public static void printHelloTwo(String message) {

                System.out.println("Hello");

        }

        public static void printHelloThree(String message) {

                System.out.println("Hello");

        }

        void spinTenTimesI(){
// Ten iterations, from 0 to 9, over an empty body, then the method returns.
for(int i=0; i<10; i++){
        }
        }

        void throwWrappedFailureT(){
// The caught Exception with message "Failed" becomes the cause of the RuntimeException, so every
// call ends in an unchecked throw.
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void spinTenTimesJ(){
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderQ(){
// Compares two later clock readings with start. For example, start 2000 followed by readings 2001
// and 2001 prints the forward line.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureU(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        Date getCurrentDateL(){
return new Date();
        }

        void throwWrappedFailureV(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
