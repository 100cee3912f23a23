/*
 * Bundles two static methods that print a fixed greeting with package-private helpers that share
 * no state. The helpers are Date factories, an empty ten-step loop, and several methods that throw
 * a checked Exception wrapped in a RuntimeException. None of them calls another.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class ErrorHelper {

        /**
         * Writes Hello followed by a line separator to standard output on every call.
         */
        public static void printHello(String message) {

                System.out.println("Hello");

        }

        public static void printGreeting(String message) {

                System.out.println("Hello");

        }

        /**
         * Builds a new Date set to the current time each time it is called.
         */
        Date getCurrentDateK() {

                return new Date();

        }

        void spinTenTimesD(){
for(int i=0; i<10; i++){
        }
        }

        void throwWrappedFailureK(){
// Always throws. The inner Exception with message "Failed" is kept as the RuntimeException's
// cause, so a stack trace shows both.
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        Date getTimestamp(){
// Each call allocates a new Date at the current millisecond.
return new Date();
        }

        void throwWrappedFailureL(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureO(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureM(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureN(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
