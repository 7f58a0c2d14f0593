/*
 * Root of the config.json response from ConfigApi, holding the version gates, notifications, URLs
 * and messages.
 */
package com.evtetec.starwarshub_goo.config

data class StarWarsConfig(
    val forcedUpdateVersion: String,
    val optionalUpdateVersion: String,
    val notifications: NotificationsConfig,
    val externalURLs: ExternalUrlsConfig,
    val messages: StarWarsMessages,
    val domain: String
)
