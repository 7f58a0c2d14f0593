/*
 * Converts a possibly null JSONArray into a Kotlin list element by element, with null giving an
 * empty list.
 */
package com.evtetec.datg.nebula.config

import org.json.JSONArray

fun <T> JSONArray?.toList(transform: (dynamic: Any) -> T): List<T> = if (this == null) {
    emptyList()
} else {
    0.until(length()).map { transform(this.get(it)) }
}

fun JSONArray?.toStringList(): List<String> = this.toList { it.toString() }
