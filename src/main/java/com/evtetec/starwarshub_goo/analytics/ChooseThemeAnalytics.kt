/*
 * Turns a theme style id into the label used in analytics events.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.R

/**
 * Any id other than the three known themes maps to "unknown".
 */
fun themeIdToAnalyticsName(themeId: Int): String {
    return when (themeId) {
        R.style.AppThemeDroid -> "droid"
        R.style.AppThemeDark -> "dark_side"
        R.style.AppThemeLight -> "light_side"
        else -> "unknown"
    }
}
