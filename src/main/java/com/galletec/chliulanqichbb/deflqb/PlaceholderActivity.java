/*
 * An Android Activity whose onCreate only shows a fixed layout resource. It also declares a static
 * greeting printer and package-private helpers that share no state. The helpers are clock-order
 * reporters, empty ten-step loops and methods that throw a checked exception wrapped in a
 * RuntimeException. The framework drives the lifecycle through onCreate, and none of the helpers
 * is called from it.
 */
package com.galletec.chliulanqichbb.deflqb;

import android.app.Activity;
import android.os.Bundle;

import com.galletec.chliulanqichbb.R;

public class PlaceholderActivity extends Activity {

        public static void printHelloActivity(String message) {

                // Prints Hello to standard output on each call, whatever the argument.
                System.out.println("Hello");

        }

        void reportTimeOrderH(){
// Takes start from the clock, then compares a second reading against it and a third for equality.
// For example, start 42 with readings 42 and 43 prints the forward line.
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        void throwWrappedFailureI(){
// Never returns normally. The thrown RuntimeException carries the Exception with message "Failed"
// as its cause.
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void spinTenTimesI(){
// An empty body run ten times, for i from 0 to 9.
for(int i=0; i<10; i++){
        }
        }

        void throwWrappedFailureJ(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureF(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void throwWrappedFailureG(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        void reportTimeOrderI(){
long start = System.currentTimeMillis();
if(System.currentTimeMillis() < start){
        System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == start){
        System.out.println("Time stood still!");
        }else{
        System.out.println("Ok, time still moving forward");
        }
        }

        @Override 
protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first. Activity requires that call, and skipping it makes the
        // framework throw when the activity starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the activity's whole content view. Any later
        // findViewById on the activity searches this tree.
        setContentView(R.layout.ch_com_galletec_chliulanqichbb_deflqb_activity_alimua);
        }

        void spinTenTimesJ(){
for(int i=0; i<10; i++){
        }
        }

        void throwWrappedFailureH(){
try{
        throw new Exception("Failed");
        }catch(Exception cause){
        throw new RuntimeException(cause);
        }
        }

        }
