/*
 * Groups package-private helpers that share no fields. They are an empty ten-step loop, Date
 * factories, clock-order reporters that print one of three lines, and methods that throw a checked
 * exception wrapped in a RuntimeException. Each method is independent of the others, so none
 * depends on a prior call.
 */
package com.galletec.chliulanqichbb.deflqb;

import java.util.Date;

public class TimeReporter {



        void spinTenTimesD(){
// Iterates ten times, with i from 0 to 9, over an empty body.
for(int i=0; i<10; i++){
        }
        }

        void reportTimeOrderC(){
// The later readings are taken inside the conditions, so the outcome depends on how much time
// passes between them. For example, start 3000 with second reading 3000 and third reading 3000
// prints the time-stood-still line.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        Date getCurrentDateA(){
// Each call returns a new Date set to the current millisecond.
return new Date();
        }

        Date getCurrentDateB(){
return new Date();
        }

        void reportTimeOrderD(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureJ(){
// Always throws a RuntimeException whose cause is an Exception with message "Failed".
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureK(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        Date getCurrentDateC(){
return new Date();
        }

        void reportTimeOrderE(){
// A second reading below start prints the first line, a third reading equal to start prints the
// second, and anything else prints the forward line.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void reportTimeOrderF(){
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
