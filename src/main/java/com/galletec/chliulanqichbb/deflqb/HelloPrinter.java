/*
 * Offers four static methods that each print the same fixed line, plus package-private instance
 * helpers with no fields. The helpers are empty ten-step loops, three clock-order reporters and a
 * method that throws a wrapped exception. No method calls another, so there is no order between
 * calls to keep.
 */
package com.galletec.chliulanqichbb.deflqb;

public class HelloPrinter {

        /**
         * Prints Hello on every call. The argument plays no part in the output.
         */
        public static void printHelloEpsilon(String message) {

                System.out.println("Hello");

        }

        public static void printHelloBeta(String message) {

                System.out.println("Hello");

        }

        public static void printHelloGamma(String message) {

                System.out.println("Hello");

        }

        public static void printHelloDelta(String message) {

                System.out.println("Hello");

        }

        void spinTenTimesK(){
// i counts from 0 to 9 with nothing in the body, so the method returns after ten steps.
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderR(){
// A second reading below start prints the first line. Otherwise a third reading equal to start
// prints the second, and any other third reading prints the third. For example, start 10, second
// 11, third 11 prints the forward line.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void spinTenTimesL(){
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderS(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void reportTimeOrderT(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureW(){
// Always throws. The caught Exception with message "Failed" is wrapped unchanged as the cause of
// the RuntimeException.
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
