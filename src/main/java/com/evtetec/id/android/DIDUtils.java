package com.evtetec.id.android;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * JSON, time and text helpers shared by the SDK's classes.
 */
public class DIDUtils {
    private static final String TAG = DIDUtils.class.getSimpleName();

    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    public static boolean isNullOrEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True when the object holds the key with a value other than JSON null. */
    public static boolean hasKey(JSONObject json, String key) {
        return json != null && key != null && !json.isNull(key);
    }

    /** The key's value as text, or null when it is absent. */
    public static String getString(JSONObject json, String key) {
        return hasKey(json, key) ? json.optString(key) : null;
    }

    /** The key's value as an int, or 0 when it is absent. */
    public static int getInt(JSONObject json, String key) {
        return hasKey(json, key) ? json.optInt(key) : 0;
    }

    /** The key's value as a long, or 0 when it is absent. */
    public static long getLong(JSONObject json, String key) {
        return hasKey(json, key) ? json.optLong(key) : 0L;
    }

    /** Milliseconds since the epoch as ISO 8601 text in UTC. */
    public static String toISO8601Time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(ISO_8601_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** ISO 8601 text as milliseconds since the epoch, or 0 when it is missing or unreadable. */
    public static long toUnixTime(String iso8601) {
        if (isNullOrEmpty(iso8601)) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(ISO_8601_FORMAT, Locale.US).parse(iso8601).getTime();
        } catch (ParseException e) {
            DIDLogger.logException(TAG, e);
            return 0L;
        }
    }

    public static String stackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
