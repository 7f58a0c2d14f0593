/*
 * Offers string helpers for building query strings, a default UTC offset and version comparison.
 */
package com.evtetec.datg.nebula.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Replacements are plain text, each applied to the result of the one before it, in map iteration
 * order.
 */
fun String.urlMap(map: Map<String, String>): String {
    var newString = this
    map.entries.forEach {
        newString = newString.replace(it.key, it.value)
    }
    return newString
}

/**
 * The string is returned unchanged unless both brand and device are non-null.
 */
fun String?.appendBrandAndDevice(brand: String?, device: String?): String? {
    var newString = this
    if (brand != null && device != null) {
        newString = if (this != null) {
            "$this&brand=$brand&device=$device"
        } else {
            "brand=$brand&device=$device"
        }
    }
    return newString
}

/**
 * The check matches starttime= anywhere in the string.
 */
fun String.appendStartTimeIfNotPresent(startTime: String) =
        if (!this.contains("starttime=")) { "$this&starttime=$startTime" } else { this }

fun String.appendParameter(key: String?, value: String?): String {
    if (key != null && value != null) {
        return "$this&$key=$value"
    }
    return this
}

fun String?.orDefaultOffset(): String {

    // The offset is formatted on every call, even when the receiver is non-null.
    val utcOffset = SimpleDateFormat("Z", Locale.US).format(Date()) // Eg. -0700
    return this ?: utcOffset
}

fun String.isVersionCompatibleWith(target: String): Boolean {
    if (this == target)
        return true

    // Dot-separated components are compared numerically left to right, e.g. 2.1.0 against 2.0.5
    // returns true at the second component.
    val currentVersion = this@isVersionCompatibleWith.split(".")
    val newMinimumVersion = target.split(".")

    val maxLengthVersion = max(currentVersion.size, newMinimumVersion.size)

    // The inclusive range lets a shorter list run out, e.g. 2.1 against 2.1.3 reaches i = 2 and
    // returns false.
    for (i in 0..maxLengthVersion) {
        when {
            currentVersion.size == i -> return false
            newMinimumVersion.size == i -> return true
            compareVersionPart(currentVersion[i], newMinimumVersion[i]) < 0 -> return false
            compareVersionPart(currentVersion[i], newMinimumVersion[i]) > 0 -> return true
            i == maxLengthVersion -> return true
        }
    }

    return false
}

private fun compareVersionPart(a: String, b: String): Int {
    val x = a.toIntOrNull()
    val y = b.toIntOrNull()
    // Parts that are not whole numbers are compared as text, so 10a sorts before 9a.
    return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
}
