/*
 * Builds and runs one HTTP request through a fluent API: the companion's verb factories create a
 * Rocket holding a fresh Request, the header and body methods change that Request, and create
 * wraps execution in a Single. On subscription the headers are merged, the chosen client executes
 * synchronously, and the status code decides between success and error. The companion holds
 * process-wide state, the default client and the global header map, which every Rocket without its
 * own client reads.
 */
package com.evtetec.datg.rocket

import android.os.Build
import io.reactivex.Single
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class Rocket private constructor() {

    private var client: RocketClient? = null

    /**
     * Set by build before the instance is returned, and the constructor is private, so the fluent
     * methods can rely on it.
     */
    internal lateinit var request: Request

    /**
     * This will override the defaultClient, for this request only
     */
    fun withClient(client: RocketClient): Rocket = apply {
        this.client = client
    }

    /**
     * This will add an HTTP header to the request.  Adding header with the same key will override previous value.
     */
    fun headers(headers: Map<String, String>): Rocket = apply { request.headers.putAll(headers) }

    fun header(key: String, value: String) = apply {
        request.headers[key] = value
    }

    fun body(contents: String, bodyType: RequestBody.Type = RequestBody.Type.STRING) = apply {
        request.body = RequestBody(contents, bodyType)
    }

    /**
     * Each subscription runs the request again on the subscribing thread; the merged map replaces
     * request.headers, so a later subscription starts from those merged headers.
     */
    fun create(): Single<Response> = Single.create<Response> { subscriber ->
        try {
            val rocketClient = client ?: defaultClient

            // Merge order sets precedence, since later putAll calls overwrite. Global headers go
            // in first, then the executing client's headers, then per-request headers, so the
            // request wins on a key clash.
            val finalHeaders = mutableMapOf<String, String>().apply {
                putAll(defaultHeaders)
                putAll(rocketClient.defaultHeaders)
                putAll(request.headers)
            }

            request.headers = finalHeaders

            val response = rocketClient.execute(request)

            // Skips delivery once the subscriber has disposed. Only 2xx codes count as success; a
            // 304 or 404, for example, becomes a RocketException carrying the response.
            if (!subscriber.isDisposed) {
                if (response.code in 200..299) {
                    subscriber.onSuccess(response)
                } else {
                    subscriber.onError(RocketException(request, response))
                }
            }
        } catch (e: Exception) {
            // Any exception from merging or executing, including an IOException from execute, is
            // reported as a RocketRequestFailedException wrapping the cause.
            if (!subscriber.isDisposed) {
                subscriber.onError(RocketRequestFailedException(request, e))
            }
        }
    }

    companion object {

        /**
         * Cache, timeouts and cookies set through the companion go to whichever client is current
         * at that call, so replacing the default later does not carry them over.
         */
        internal var defaultClient: RocketClient = DefaultRocketClient()

        /**
         * Concurrent map, so global headers can be added or removed while a request copies them.
         */
        private val defaultHeaders: MutableMap<String, String> = ConcurrentHashMap()

        @JvmStatic
        @JvmOverloads
        fun getDefaultUserAgent(appName: String = "Dalvik", appVersion: String = System.getProperty("java.vm.version")): String {
            // A set http-agent property overrides all arguments. Otherwise appName Dalvik,
            // appVersion 2.1.0, release 9, model X1 and build ID ABC give Dalvik/2.1.0 (Linux; U;
            // Android 9; X1 Build/ABC).
            val default = System.getProperty("http-agent", null)
            if (default != null) return default

            val buffer = StringBuilder(64)
            buffer.append("$appName/")
            buffer.append(appVersion)
            buffer.append(" (Linux; U; Android ")

            // A missing or empty release string falls back to 1.0.
            val version = Build.VERSION.RELEASE?.takeIf { it.isNotEmpty() } ?: "1.0"
            buffer.append(version)

            // On release builds, add the model name
            if (Build.VERSION.CODENAME == "REL") {
                val model = Build.MODEL
                if (model.isNotEmpty()) {
                    buffer.append("; ").append(model)
                }
            }

            val id = Build.ID
            if (!id.isNullOrEmpty()) {
                buffer.append(" Build/").append(id)
            }
            return buffer.append(')').toString()
        }

        @JvmStatic
        fun defaultClient(client: RocketClient) {
            defaultClient = client
        }

        @JvmStatic
        fun createCache(dir: File, size: Long) = defaultClient.createCache(dir, size)

        @JvmStatic
        fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long) = defaultClient.setTimeouts(connectTime, writeTime, readTime)

        fun addGlobalHeader(key: String, value: String) {
            defaultHeaders[key] = value
        }

        fun removeGlobalHeader(key: String) {
            defaultHeaders.remove(key)
        }

        @JvmOverloads
        fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null) {
            defaultClient.addCookie(name, value, domain, path, expiresAt)
        }

        fun addCookie(domain: String, cookie: String) {
            defaultClient.addCookie(domain, cookie)
        }

        /**
         * The client's Boolean result is dropped here.
         */
        fun removeCookie(name: String, domain: String) {
            defaultClient.removeCookie(name, domain)
        }

        @JvmStatic
        operator fun get(url: String): Rocket {
            return build(HttpType.GET, url)
        }

        @JvmStatic
        fun post(url: String): Rocket {
            return build(HttpType.POST, url)
        }

        @JvmStatic
        fun put(url: String): Rocket {
            return build(HttpType.PUT, url)
        }

        @JvmStatic
        fun delete(url: String): Rocket {
            return build(HttpType.DELETE, url)
        }

        @JvmStatic
        fun head(url: String): Rocket {
            return build(HttpType.HEAD, url)
        }

        @JvmStatic
        private fun build(type: HttpType, url: String): Rocket {
            return Rocket().apply {
                request = Request(type, url)
            }
        }
    }
}
