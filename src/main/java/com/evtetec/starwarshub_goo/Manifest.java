/*
 * Holds the app's custom permission names as string constants, reached as
 * Manifest.permission.NAME.
 */
package com.evtetec.starwarshub_goo;

public final class Manifest { 
  public static final class permission { 
    public static final String C2D_MESSAGE="com.evtetec.starwarshub_goo.permission.C2D_MESSAGE";
    public static final String UA_DATA="com.evtetec.starwarshub_goo.permission.UA_DATA";
  }
}
