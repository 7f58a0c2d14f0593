/*
 * Declares an empty public class that has no fields or methods.
 */
package com.evtetec.unitywrapper;

public class UnityWrapper {
}
