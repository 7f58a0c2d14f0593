/*
 * Contract for forwarding activity resume and pause events to analytics.
 */
package com.evtetec.starwarshub_goo.analytics

import android.app.Activity

interface Analytics {
    fun trackActivityResume(activity: Activity)
    fun trackActivityPause(activity: Activity)
}
