/*
 * Passes success and error up to OneIDCallbackData and adds an optional newsletter result.
 */
package com.evtetec.id.android

data class NewslettersCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val result: NewslettersResult? = null
) : OneIDCallbackData(success, error)
