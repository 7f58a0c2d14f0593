/*
 * Splits the time left until a target date into whole days, hours, minutes and seconds, measured
 * once at construction against the current clock, with past dates clamped to zero.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import java.util.Date;

public class CountDown {

    static final long MIN_MS = 1000 * 60;
    static final long HOURS_MS = 1000 * 60 * 60;
    static final long DAYS_MS = 1000 * 60 * 60 * 24;
    static final long SEC_MS = 1000;
    long days;
    long hours;
    long minutes;
    long seconds;

    CountDown(Date targetDate) {
        Date today = new Date();
        long diff = targetDate.getTime() - today.getTime();
        if (diff < 0) {
            diff = 0;
        }
        // Each unit takes what fits and passes on the rest, e.g. 90,061,000 ms gives 1 day, 1
        // hour, 1 minute and 1 second, and leftover milliseconds are dropped.
        days = diff / DAYS_MS;
        diff -= days * DAYS_MS;
        hours = diff / HOURS_MS;
        diff -= hours * HOURS_MS;
        minutes = diff / MIN_MS;
        diff -= minutes * MIN_MS;

        seconds = diff / SEC_MS;
    }

    @Override
    public String toString() {
        return String.format("%d, %d, %d, %d", days, hours, minutes, seconds);
    }

}
