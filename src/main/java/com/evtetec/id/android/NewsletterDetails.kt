/*
 * Groups an email, an optional campaign and legal items, and the marketing options; only email is
 * mutable.
 */
package com.evtetec.id.android

data class NewsletterDetails(
    val campaignId: String? = null,
    var email: String?,
    val legal: List<LegalDetail>?,
    val marketing: List<MarketingDetail>
)
