/*
 * Declares the key-value store that properties delegate to. isEmpty returns true exactly when size
 * returns zero.
 */
package com.evtetec.datg.kyln

import java.io.IOException

interface KylnStorage {
    fun put(key: String, value: Any)
    @Throws(IOException::class)
    fun <T> get(key: String, classOfT: Class<T>): T?
    fun remove(key: String)
    fun clear(): Boolean
    @Throws(IOException::class)
    fun size(): Int
    @Throws(IOException::class)
    fun isEmpty(): Boolean { return size() == 0 }
}
