/*
 * Pairs the activity class to launch with optional extras of any type.
 */
package com.evtetec.starwarshub_goo.model

import com.evtetec.starwarshub_goo.activities.base.BaseActivity

data class DashboardAction(
    val activity: Class<out BaseActivity>,
    val extras: Any?
)
