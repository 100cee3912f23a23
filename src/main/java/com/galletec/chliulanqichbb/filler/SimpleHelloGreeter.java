/*
 * One static method that prints the line Hello to standard output.
 */
package com.galletec.chliulanqichbb.filler;

public class SimpleHelloGreeter {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
}
