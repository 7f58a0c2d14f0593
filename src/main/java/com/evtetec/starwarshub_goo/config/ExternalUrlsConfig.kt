/*
 * External URLs from the remote config's externalURLs field.
 */
package com.evtetec.starwarshub_goo.config

data class ExternalUrlsConfig(
    val caPrivacy: String,
    val doNotSell: String,
    val forcedUpdate: String,
    val starWars: String
)
