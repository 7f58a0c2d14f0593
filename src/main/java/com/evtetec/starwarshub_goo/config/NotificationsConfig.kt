/*
 * Notification settings taken from the remote config's notifications field.
 */
package com.evtetec.starwarshub_goo.config

data class NotificationsConfig(
    val enabled: Boolean,
    val provider: String,
    val providerId: String
)
