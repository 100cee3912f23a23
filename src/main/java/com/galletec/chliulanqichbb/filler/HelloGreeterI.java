/*
 * Three stateless static methods, each printing the line Hello to standard output, callable in any
 * order.
 */
package com.galletec.chliulanqichbb.filler;

public class HelloGreeterI {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloOnceMore(String name) {
        System.out.println("Hello");
    }
}
