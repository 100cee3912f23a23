/*
 * Two stateless static methods that each print the line Hello to standard output.
 */
package com.galletec.chliulanqichbb.filler;

public class HelloGreeterF {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String name) {
        System.out.println("Hello");
    }
}
