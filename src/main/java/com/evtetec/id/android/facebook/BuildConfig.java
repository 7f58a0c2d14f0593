package com.evtetec.id.android.facebook;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.evtetec.id.android.facebook";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "fb3";
  public static final int VERSION_CODE = 3010599;
  public static final String VERSION_NAME = "3.1.5";
}
