/*
 * Pairs each kind of shareable content with its analytics string.
 */
package com.evtetec.starwarshub_goo.analytics

enum class SharableType(val value: String) {
    EMOJIS("shareable_emojis"),
    GIFS("shareable_gifs")
}
