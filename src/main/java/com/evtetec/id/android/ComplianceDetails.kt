/*
 * Immutable holder of legal, marketing and country settings, of which only legal and marketing may
 * be null.
 */
package com.evtetec.id.android

data class ComplianceDetails (
    val legal: List<LegalDetail>?,
    val marketing: List<MarketingDetail>?,
    val countries: List<Country>,
    val defaultCountry: String,
    val allowGALC: Boolean
)
