/*
 * Formats the hour of a Time, following the user's 12- or 24-hour setting.
 */
package temple.wear.wearable.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;

public class DateUtils {

    public static String getHourOfDay(Context context, Time time) {
        String ret = null;
        if (DateFormat.is24HourFormat(context)) {
            int hours = time.hour;
            // A 24-hour value is not zero-padded, so 7 becomes "7".
            ret = String.valueOf(hours);
        } else {
            // strftime's "%I" gives a two-digit 12-hour value, so 19:00 becomes "07".
            ret = time.format("%I");
        }
        return ret;
    }

}
