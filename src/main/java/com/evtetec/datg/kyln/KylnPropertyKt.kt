/*
 * Takes the Class from the reified type argument, so callers pass only key and storage.
 */
@file:JvmName("KylnPropertyKt")

package com.evtetec.datg.kyln

import kotlin.properties.ReadWriteProperty

inline fun <reified T : Any> KylnProperty(key: String, storage: KylnStorage): ReadWriteProperty<Any, T?> =
    KylnProperty(key, storage, T::class.java)
