package com.evtetec.id.android

/**
 * Base of the data a callback receives: whether the call succeeded and, if not, its error.
 */
open class OneIDCallbackData(
    open val success: Boolean,
    open val error: OneIDError?
)
