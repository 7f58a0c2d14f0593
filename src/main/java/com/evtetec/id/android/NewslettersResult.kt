/*
 * Wraps the newsletter result as a nullable list of strings.
 */
package com.evtetec.id.android

data class NewslettersResult(val data: List<String>?)
