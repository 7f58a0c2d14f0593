package com.evtetec.starwarshub_goo.base;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Get a time-elapsed string since <code>dateCompare</code>. Could be 3m or 2y or 8d.
     *
     * @param dateCompare Date to compare from.
     * @return Formatted date string.
     */

    @SuppressWarnings("checkstyle:indentation")
    public static String getTimeElapsed(Date dateCompare) {

        Date now = Calendar.getInstance().getTime();
        // Seconds elapsed. A future date gives a negative count, which always falls in the "h"
        // branch.
        long timeElapsed = (now.getTime() - dateCompare.getTime()) / 1000;
        long elapsedFactor;
        String elapsedSuffix;

        // Under one hour prints "0h", and "m" means 30-day months. Example: 91 days is 7862400 s,
        // past 12 weeks, so 7862400 / 2592000 gives "3m".
        if ((elapsedFactor = (timeElapsed / 3600)) <= 24) {
            elapsedSuffix = "h";
        } else if ((elapsedFactor = (timeElapsed / 86400)) <= 7) {
            elapsedSuffix = "d";
        } else if ((elapsedFactor = (timeElapsed / (86400 * 7))) <= 12) {
            elapsedSuffix = "w";
        } else if ((elapsedFactor = (timeElapsed / (86400 * 30))) <= 12) {
            elapsedSuffix = "m";
        } else {
            elapsedFactor = (timeElapsed / (86400 * 365));
            elapsedSuffix = "y";
        }

        return Long.toString(elapsedFactor) + elapsedSuffix;
    }

}
