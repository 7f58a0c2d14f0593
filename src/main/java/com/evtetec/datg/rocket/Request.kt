/*
 * Describes one HTTP call; its body and headers stay mutable after creation.
 */
package com.evtetec.datg.rocket

data class Request(
    val type: HttpType,
    val url: String,
    var body: RequestBody? = null,
    var headers: MutableMap<String, String> = mutableMapOf()
)
