/*
 * Sorts models newest first by last-updated time, with null timestamps last.
 */
package com.evtetec.andi.utils;

import com.evtetec.andi.models.ANDIModel;

import java.util.Comparator;

public class ANDIComparator implements Comparator<ANDIModel> {
    public int compare(ANDIModel c1, ANDIModel c2) {

        Long ts1 = c1.getLastUpdatedTimestamp();
        Long ts2 = c2.getLastUpdatedTimestamp();

        if (ts1 == null && ts2 == null) {
            return 0;
        } else if (ts1 == null) {
            return 1;
        } else if (ts2 != null) {
            // Reversed operands give descending order: c1 at 100 and c2 at 200 yield a positive
            // value, so c2 comes first.
            return ts2.compareTo(ts1);
        } else {
            return -1;
        }
    }
}
