/*
 * One marketing option with its checkbox flags; only subscribed can change after construction.
 */
package com.evtetec.id.android

data class MarketingDetail(
    val code: String,
    val displayCheckbox: Boolean,
    val preselected: Boolean,
    var subscribed: Boolean,
    val text: String,
    val textId: String,
    val links: List<PlainTextLink>
)
