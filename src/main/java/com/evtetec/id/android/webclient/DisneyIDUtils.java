package com.evtetec.id.android.webclient;

/**
 * Text helpers of the web client.
 */
public final class DisneyIDUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
