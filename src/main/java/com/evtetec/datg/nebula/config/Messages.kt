/*
 * Fetches the localized startup messages as a JSON object, running the configuration guard first
 * and the tracked HTTP request only when the guard returns nothing.
 */
package com.evtetec.datg.nebula.config

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.track
import com.evtetec.datg.nebula.config.model.BaseParams
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject

object Messages {

    @JvmStatic
    fun requestMessages(locale: String): Single<JSONObject>? {
        val webService = Guardians.getWebService(MESSAGES_WEB_SERVICE)
        // A non-null guard result is returned as is; the request is built only when the guard
        // yields null.
        return webService.configurationGuard(MessagesParams, Component.NOVA_CORPS_STARTUP, Element.STARTUP_MESSAGES) ?: run {
            // The %LOCALE% placeholder is replaced with the locale, and the !! throws if the web
            // service or its url is null.
            val url = webService!!.url!!.replace("%LOCALE%", locale)
            val rocket = Rocket[url]

            Guardians.version?.let {
                rocket.header("appversion", it)
            }

            rocket.create()
                    .track()
                    .json()
                    .handleApiError(Component.CONFIGURATION_MANAGER, Element.STARTUP_MESSAGES)
        }
    }

    private const val MESSAGES_WEB_SERVICE = "messages"

    private object MessagesParams : BaseParams() {
        override fun hasValidParams(): Boolean = true
    }
}
