package com.evtetec.id.android

/**
 * A link inside a marketing text.
 */
class PlainTextLink
