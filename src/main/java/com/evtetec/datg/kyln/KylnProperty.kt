/*
 * Delegates a property to one storage key, caching the value in memory after a write or a non-null
 * read. A null read leaves the cache empty, so it goes to storage again next time. Assigning null
 * removes the key.
 */
package com.evtetec.datg.kyln

import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated(
    "Class is intended for internal use only and exposed for inlining.",
    ReplaceWith("KylnProperty(key, storage)")
)
class KylnProperty<T>(private val key: String, private val storage: KylnStorage, private val clazz: Class<T>):
    ReadWriteProperty<Any, T?> {
    private var field: T? = null

    @Throws(IOException::class)
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        field ?: storage.get(key, clazz).apply {
            field = this
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        field = value
        if(value == null) {
            storage.remove(key)
        } else {
            storage.put(key, value)
        }
    }
}
