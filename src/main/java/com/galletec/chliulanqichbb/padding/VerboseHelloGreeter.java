/*
 * Seven stateless static methods, each printing the line Hello to standard output. println ends
 * each line with the platform line separator. No method reads or writes shared state, so they can
 * be called in any order, any number of times.
 */
package com.galletec.chliulanqichbb.padding;

public class VerboseHelloGreeter {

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
    public static void sayHelloLast(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloExtra(String name) {
        System.out.println("Hello");
    }
    public static void sayHelloBonus(String name) {
        System.out.println("Hello");
    }
}
