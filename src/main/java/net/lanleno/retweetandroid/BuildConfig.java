package net.lanleno.retweetandroid;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
