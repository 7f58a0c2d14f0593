/*
 * Program entry point whose main method does nothing and ignores its arguments.
 */
package com.evtetec.interactive.analytics2;

public class Main {


    public static void main(String[] args) {
    }
}
