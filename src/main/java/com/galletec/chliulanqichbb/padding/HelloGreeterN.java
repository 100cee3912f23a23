/*
 * One static method that prints the line Hello to standard output.
 */
package com.galletec.chliulanqichbb.padding;

public class HelloGreeterN {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
}
