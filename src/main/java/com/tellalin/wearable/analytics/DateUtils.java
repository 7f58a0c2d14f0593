/*
 * Formats a Date as an ISO 8601 string in UTC, with three-digit milliseconds and a literal Z
 * suffix.
 */
package com.tellalin.wearable.analytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 timestamps in UTC.
 */
final class DateUtils {

    private DateUtils() {
    }

    static String format(final Date date) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without this the formatter would use the device time zone while still appending Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
