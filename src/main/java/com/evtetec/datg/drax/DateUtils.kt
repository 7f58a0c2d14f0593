package com.evtetec.datg.drax

import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

private const val TAG = "DateUtils"

fun String?.getDateFromString(dateFormat: DateFormat): Date? {
    if (this == null) {
        return null
    }

    try {
        // Blank or whitespace-only input returns null without calling the formatter.
        if (this.isNotBlank()) {
            return dateFormat.parse(this)
        }
    } catch (e: ParseException) {
        Log.e(TAG, "Error parsing Date from String: " + e.message)
    } catch (e: NumberFormatException) {
        Log.e(TAG, "Error parsing Date from String: " + e.message)
    }

    return null
}

fun Date?.getStringFromDate(dateFormat: DateFormat): String? {
    return if (this == null) {
        null
    } else dateFormat.format(this)
}

/**
 * Returns a date object based on the current long value, or null if the value is 0.
 *
 *
 * Implementation is as follows
 *
 *  `val dateLong = 1403284800000L
 *  val date = dateLong.getDateFromLong()
 * `
 */
fun Long.getDateFromLong(): Date? {
    // Zero maps to null, so the epoch instant itself can never come back as a Date.
    if (this == 0L) return null
    return Date(this)
}
