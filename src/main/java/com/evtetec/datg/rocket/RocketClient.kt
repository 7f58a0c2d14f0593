package com.evtetec.datg.rocket

import java.io.File
import java.io.IOException

interface RocketClient {

    /**
     * This variable containing the headers here will be persistent throughout all calls made by this client.
     */
    val defaultHeaders: MutableMap<String, String>

    fun addDefaultHeader(key: String, value: String) {
        defaultHeaders[key] = value
    }

    fun removeDefaultHeader(key: String) {
        defaultHeaders.remove(key)
    }

    /**
     * Rocket treats any exception thrown here as a failed request. A returned Response with a
     * non-2xx code becomes a RocketException instead.
     */
    @Throws(IOException::class)
    fun execute(request: Request): Response

    /**
     * @param name This refers to the name of the cookie that needs to be added
     * @param value This refers to the value of hte cookie
     * @param domain This refers to the url that "owns" the cookie
     * @param path This refers to the sub folder or section of the site the cookie belongs
     * @param expiresAt This is a timestamp that refers to when the cookie should "expire"
     */
    fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null)

    /**
     * Adds cookie that already in a string from
     */
    fun addCookie(domain: String, cookie: String)

    fun removeCookie(name: String, domain: String): Boolean

    fun cancel(request: Request)

    fun createCache(dir: File, size: Long)

    fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long)
}
