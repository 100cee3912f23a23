/*
 * Holds a static method that prints a fixed greeting, plus package-private instance helpers that
 * don't touch any fields. The helpers fall into three kinds: clock-order reporters that print one
 * of three lines, a Date factory, and methods that throw a checked exception wrapped in a
 * RuntimeException. There is no shared state and no method calls another, so no call order
 * matters.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class DemoHelper {

        public static void printHelloAlpha(String message) {

                // The printed text is the same on every call. Nothing in the body depends on the
                // argument, so even null prints Hello.
                System.out.println("Hello");

        }

        void spinTenTimesE(){
// Loops ten times, from 0 to 9, over an empty body and then returns.
for(int i=0; i<10; i++){
        }
        }

        /**
         * Always ends by throwing. The RuntimeException carries the Exception with message
         * "Failed" as its cause, so the method never returns normally.
         */
        void throwWrappedFailureM(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void reportTimeOrderK(){
// The first test compares a second reading with start, and the equality test uses a third. For
// example, with start 500, second reading 500 and third reading 500, the time-stood-still line
// prints. If the third reading is 501 instead, the forward line prints.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        Date getCurrentDateD(){
// Returns a new Date for the current instant on each call.
return new Date();
        }

        void reportTimeOrderJ(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureN(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void reportTimeOrderI(){
// Branches the same way as the other reporters here: a clock reading below start prints the first
// line, a reading equal to start prints the second, and anything else prints the third.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void reportTimeOrderH(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void reportTimeOrderG(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        }
