/*
 * Five stateless static methods, each printing the line Hello to standard output; since none
 * shares state, they can be called in any order.
 */
package com.galletec.chliulanqichbb.filler;

public class HelloGreeterJ {

    public static void sayHello(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloAgain(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloOnceMore(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloFinal(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloExtra(String name) {
        System.out.println("Hello");
    }
}
