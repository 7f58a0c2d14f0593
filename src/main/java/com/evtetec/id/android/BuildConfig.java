package com.evtetec.id.android;

/**
 * Build constants of the SDK.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean INSTRUMENTATION_ENABLED = true;
}
