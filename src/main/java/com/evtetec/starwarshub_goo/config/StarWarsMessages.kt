/*
 * Texts for the forced-update prompt, taken from the remote config's messages field.
 */
package com.evtetec.starwarshub_goo.config

data class StarWarsMessages(
    val forceUpdatePromptTitle: String,
    val forceUpdatePromptMessage: String,
    val forceUpdatePromptButton: String
)
