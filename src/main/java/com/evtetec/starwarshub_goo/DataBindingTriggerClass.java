/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtetec.starwarshub_goo;

public class DataBindingTriggerClass {
}
