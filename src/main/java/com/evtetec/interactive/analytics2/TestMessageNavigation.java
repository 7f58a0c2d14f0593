/*
 * Declares a class with no members and no entry point.
 */
package com.evtetec.interactive.analytics2;

public class TestMessageNavigation {
}
