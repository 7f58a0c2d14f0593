package com.evtetec.datg.novacorps.geo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evtetec.datg.novacorps.geo";
  public static final String BUILD_TYPE = "snapshot";
}
