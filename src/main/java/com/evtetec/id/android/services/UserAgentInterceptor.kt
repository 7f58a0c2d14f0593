/*
 * Builds one User-Agent string from the app version and the device's OS release, manufacturer and
 * model, and adds it to every request sent through an OkHttp chain.
 */
package com.evtetec.id.android.services

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor : Interceptor {

    companion object {

        // Keeps only tabs and printable ASCII characters, which are safe in a header value
        private fun safeValue(value: String): String {
            return buildString {
                value.forEach { char ->
                    val code = char.toInt()
                    // Any other character is dropped, so a model name containing "é" (0xE9) loses
                    // that letter.
                    if (char == '\t' || code in 0x20..0x7E) {
                        append(char)
                    }
                }
            }
        }

        /**
         * Computed once, when the companion is first used, and then shared by every request.
         */
        val USER_AGENT: String =
            "OneID/${safeValue("4.6.2")} (" +
                "Build 212982217; " +
                "Android ${safeValue(Build.VERSION.RELEASE)}; " +
                "${safeValue(Build.MANUFACTURER)} ${safeValue(Build.MODEL)})"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().also {
            // addHeader appends rather than replaces, so a User-Agent already on the request is
            // kept alongside this one.
            it.addHeader("User-Agent", USER_AGENT)
        }.build()
        return chain.proceed(request)
    }
}
