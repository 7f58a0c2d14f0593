/*
 * Joins string arrays or lists with a separator, and decides whether the default locale's country
 * uses metric units.
 */
package com.evtetec.starwarshub_goo.base;

import java.util.List;
import java.util.Locale;

public class StringUtils {
    public static String join(String s, String[] ss) {
        StringBuilder builder = new StringBuilder();
        for (String c : ss) {
            // The separator is skipped while the builder is still empty. So join(",", {"", "a"})
            // gives "a", not ",a".
            if (builder.length() != 0) {
                builder.append(s);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static String join(String s, List<String> ss) {
        StringBuilder builder = new StringBuilder();
        for (String c : ss) {
            if (builder.length() != 0) {
                builder.append(s);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * True for every country except US, LR and MM. A locale with an empty country code counts as
     * metric.
     */
    public static boolean isMetric() {
        String cc = Locale.getDefault().getCountry();
        return !(
            cc.equals("US") ||
            cc.equals("LR") ||
            cc.equals("MM"));
    }
}
