package com.evtetec.id.android

/**
 * A legal document shown to the guest, named by its code. A document that needs active consent
 * counts only once accepted.
 */
data class LegalDetail(
    val code: String,
    val requiresActiveConsent: Boolean,
    var isAccepted: Boolean
) {
    fun doesRequireActiveConsent(): Boolean = requiresActiveConsent
}
