/*
 * Integer ids for binding properties: _all is 0 and marginTop is 1.
 */
package com.evtetec.starwarshub_goo;

public class BR {
  public static final int _all = 0;

  public static final int marginTop = 1;
}
