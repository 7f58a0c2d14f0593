/*
 * Runs each Request through one OkHttp client and turns the reply into a Response with its status,
 * timing, body bytes and lower-cased headers. Setting a cache or timeouts rebuilds the client in
 * place, and each rebuild keeps the same DefaultCookeJar. That jar holds cookies added by hand and
 * cookies taken from responses. The cookie helpers work only while that jar is installed. On
 * devices below API 22, construction also installs a custom socket factory and TLS 1.1/1.2
 * connection specs.
 */
package com.evtetec.datg.rocket

import android.os.Build
import android.util.Log

import java.io.File
import java.security.KeyStore
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.TlsVersion

class DefaultRocketClient : RocketClient {

    override val defaultHeaders: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * createCache and setTimeouts reassign this field. Calls already started keep the client they
     * were created on.
     */
    internal var client = OkHttpClient.Builder()
            .cookieJar(DefaultCookeJar())
            .enableTls12OnPreLollipop()
            .build()

    override fun execute(request: Request): Response {
        // Tagging the call with the Request lets cancel find it later.
        val requestBody = okhttp3.Request.Builder()
                .url(request.url)
                .tag(request)

        // GET needs no branch because GET is the builder's default method. For POST, PUT and
        // DELETE, a missing body is sent as an empty string. A null bodyType leaves the body
        // without a media type.
        when (request.type) {
            HttpType.POST -> requestBody.post((request.body?.contents
                    ?: "").toRequestBody(parseMediaType(request.body?.bodyType)))
            HttpType.PUT -> requestBody.put((request.body?.contents
                    ?: "").toRequestBody(parseMediaType(request.body?.bodyType)))
            HttpType.DELETE -> requestBody.delete((request.body?.contents
                    ?: "").toRequestBody(parseMediaType(request.body?.bodyType)))
            HttpType.HEAD -> requestBody.head()
            else -> {
            }
        }

        // header() replaces any earlier value with the same name, so each name is sent once.
        for ((k, v) in request.headers) {
            requestBody.header(k, v)
        }
        val response = client.newCall(requestBody.build()).execute()
        val headers: MutableMap<String, String> = mutableMapOf()
        // When a response repeats a header name, each value overwrites the one before, so the map
        // keeps only the last. Keys are lower-cased so callers can look them up in one case.
        response.headers.toMultimap().forEach { entry ->
            entry.value.forEach {
                headers.put(entry.key.toLowerCase(Locale.ROOT), it)
            }
        }
        // Example: sent at 1000 ms and received at 1250 ms gives 250.
        val durationMillis = response.receivedResponseAtMillis - response.sentRequestAtMillis

        // bytes() reads the whole body into memory.
        return Response(response.code, request.url, durationMillis, response.body?.bytes(), headers)
    }

    /**
     * Request is a data class, so == compares fields, and an equal but separate Request also
     * matches. Only the first match in each list is cancelled.
     */
    override fun cancel(request: Request) {
        client.dispatcher.queuedCalls().find { it.request().tag() == request }?.cancel()
        client.dispatcher.runningCalls().find { it.request().tag() == request }?.cancel()
    }

    override fun createCache(dir: File, size: Long) {
        // newBuilder carries over the cookie jar and other settings, so stored cookies survive the
        // rebuild.
        client = client.newBuilder().cache(Cache(dir, size)).build()
    }

    override fun setTimeouts(connectTime: Long, writeTime: Long, readTime: Long) {
        // All three values are read as milliseconds.
        client = client.newBuilder().connectTimeout(connectTime, TimeUnit.MILLISECONDS).writeTimeout(writeTime, TimeUnit.MILLISECONDS).readTimeout(readTime, TimeUnit.MILLISECONDS).build()
    }

    override fun addCookie(name: String, value: String, domain: String, path: String?, expiresAt: Long?) {
        // The client field can be reassigned with another jar, so the type is checked before the
        // cast.
        if (client.cookieJar !is DefaultCookeJar) {
            throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
        }
        (client.cookieJar as DefaultCookeJar).addCookie(name, value, domain, path, expiresAt)
    }

    override fun addCookie(domain: String, cookie: String) {
        if (client.cookieJar !is DefaultCookeJar) {
            throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
        }
        // If the domain URL or the cookie string fails to parse, the result is null and nothing is
        // added.
        val parsedCookie = domain.toHttpUrlOrNull()?.let { Cookie.parse(it, cookie) }
        parsedCookie?.let {
            (client.cookieJar as DefaultCookeJar).addCookie(it.name, it.value, it.domain, it.path, it.expiresAt)
        }
    }

    override fun removeCookie(name: String, domain: String): Boolean {
        if (client.cookieJar !is DefaultCookeJar) {
            throw UnsupportedOperationException("CookieJar is not an instance of DefaultCookieJar")
        }
        return (client.cookieJar as DefaultCookeJar).removeCookie(name, domain)
    }

    /**
     * Add support for TLS v1.1 and v1.2 on devices below API 22.
     */
    private fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
        // Only devices below API 22 get this setup. Newer devices keep OkHttp's default socket
        // factory and specs.
        if (Build.VERSION.SDK_INT < 22) {
            try {
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, null, null)
                sslSocketFactory(TlsSocketFactory(sc.socketFactory), systemDefaultTrustManager())

                // OkHttp tries specs in order. This one limits modern TLS to versions 1.1 and 1.2
                // with the listed suites, COMPATIBLE_TLS is the fallback, and CLEARTEXT keeps http
                // URLs usable.
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
                        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256)
                        .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                this.connectionSpecs(specs)
            } catch (exc: Exception) {
                // A failure is logged and the builder is returned as it stands, so the client is
                // still built.
                Log.e("Rocket", "Error while setting TLS 1.2", exc)
            }
        }

        return this
    }

    /**
     * Used with TLS v1.2
     * Looks up the {X509TrustManager} for the device
     */
    private fun systemDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // The throw here reaches the catch in enableTls12OnPreLollipop.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: " + Arrays.toString(trustManagers))
        }
        return trustManagers[0] as X509TrustManager
    }

    companion object {

        /**
         * A null type gives a null media type. STRING is sent as markdown text.
         */
        internal fun parseMediaType(bodyType: RequestBody.Type?): MediaType? = when (bodyType) {
            null -> null
            RequestBody.Type.STRING -> "text/x-markdown; charset=utf-8".toMediaTypeOrNull()
            RequestBody.Type.JSON -> "application/json; charset=utf-8".toMediaTypeOrNull()
            RequestBody.Type.XML -> "application/xml; charset=utf-8".toMediaTypeOrNull()
            RequestBody.Type.URL_ENCODED -> "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()
        }
    }

    class DefaultCookeJar : CookieJar {

        /**
         * Holds at most one cookie per name and domain pair, because every add first removes any
         * match.
         */
        internal var cookies: HashSet<Cookie> = HashSet()

        private fun isCookieExpired(cookie: Cookie): Boolean {
            // Compares the cookie's expiry time in milliseconds with the current clock.
            return cookie.expiresAt < System.currentTimeMillis()
        }

        /**
         * path and expiresAt are set only when given; otherwise the builder's defaults apply.
         */
        fun addCookie(name: String, value: String, domain: String, path: String? = null, expiresAt: Long? = null) {
            val cookie = Cookie.Builder()
                    .domain(domain)
                    .name(name)
                    .value(value).apply {
                        path?.let {
                            path(it)
                        }
                        expiresAt?.let {
                            expiresAt(it)
                        }
                    }
                    .build()

            // Replace any existing cookie with the same name and domain
            cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain }
            cookies.add(cookie)
        }

        fun removeCookie(name: String, domain: String): Boolean {
            // Returns true if at least one cookie was removed.
            return cookies.removeAll { it.name == name && it.domain == domain }
        }

        fun clear() {
            cookies.clear()
        }

        @Synchronized
        private fun saveFromResponseCookie(cookies: List<Cookie>?) {
            cookies?.let {
                it.forEach { cookie ->
                    this.cookies.removeAll { existing -> existing.name == cookie.name && existing.domain == cookie.domain }
                    this.cookies.add(cookie)
                }
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
            // Expired cookies are purged on every load, before matching.
            cookies.removeAll {
                isCookieExpired(it)
            }

            val cookiesForUrl = mutableListOf<Cookie>()
            cookies.forEach {
                // matches() checks the cookie's domain, path and secure flag against the URL.
                if (it.matches(url)) {
                    cookiesForUrl.add(it)
                }
            }
            return cookiesForUrl
        }

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // The response URL is not used.
            saveFromResponseCookie(cookies)
        }
    }
}
