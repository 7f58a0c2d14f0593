/*
 * Holds shared statics: null-treatment codes with suppress as the default, a counter and a
 * pass-through location-to-URL mapping.
 */
package com.evtetec.interactive.analytics2;

public class Messages {

  public static int NULL_TREATMENT_SUPPRESS = 1;
  public static int NULL_TREATMENT_EMPTY_STRING = 2;
  public static int NULL_TREATMENT_KEYWORD = 3;
  public static int NULL_TREATMENT = NULL_TREATMENT_SUPPRESS;

  private static int index;

  public static synchronized int nextIndex() {
    // Pre-increments under the class lock, so the first call returns 1.
    return ++index;
  }

  public static String getUrlForLocation(String location) {
    return location;
  }
}
