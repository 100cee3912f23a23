/*
 * Groups package-private helpers that share no fields. Some return a new Date for the current
 * moment. Some compare clock readings and print a line to standard output describing their order.
 * One runs a loop with an empty body, and others throw a checked exception wrapped in a
 * RuntimeException. None of the methods calls another, so they can be called in any order.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class DateProvider {



        void reportTimeOrderN(){
// start is the first clock reading, and each condition below takes a fresh reading. For example,
// with start 1000, a second reading of 1000 skips the first branch; a third reading of 1001 then
// fails the equality test, so the forward message prints.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        /**
         * Each call creates a new Date holding the current time to the millisecond, so two calls
         * can return unequal values.
         */
        Date getCurrentDateG(){
return new Date();
        }

        /**
         * Always throws. The caught Exception, with message "Failed", becomes the cause of the
         * RuntimeException, and callers can read it through getCause.
         */
        void throwWrappedFailureR(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        Date getCurrentDateH(){
return new Date();
        }

        void spinTenTimesH(){
// i runs from 0 to 9 and the body is empty, so the method returns with no visible effect.
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderO(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        Date getCurrentDateI(){
return new Date();
        }

        Date getCurrentDateJ(){
return new Date();
        }

        void reportTimeOrderP(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureS(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
