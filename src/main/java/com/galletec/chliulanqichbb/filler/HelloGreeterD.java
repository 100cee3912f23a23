/*
 * Four stateless static methods, each printing the line Hello to standard output; since they share
 * no state, they can be called in any order.
 */
package com.galletec.chliulanqichbb.filler;

public class HelloGreeterD {

    public static void sayHelloInitial(String name) {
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
}
