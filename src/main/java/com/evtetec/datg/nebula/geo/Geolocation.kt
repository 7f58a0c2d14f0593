/*
 * Fetches a Geo for the given GeoParams from the web service registered under GEO_WEB_SERVICE. The
 * configuration guard runs first, and any Single it returns is used as the result. Only when it
 * returns null is the request built, retried on failure, tracked, parsed into Geo and passed
 * through API error handling.
 */
package com.evtetec.datg.nebula.geo

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.track
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.build
import com.evtetec.datg.nebula.config.configurationGuard
import com.evtetec.datg.nebula.config.handleApiError
import com.evtetec.datg.nebula.config.retryUponRequestFailure
import com.evtetec.datg.nebula.geo.model.Geo
import com.evtetec.datg.nebula.geo.param.GeoParams
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.model
import io.reactivex.Single

object Geolocation {

    internal val COMPONENT: Component = Component.NEBULA_GEO
    const val GEO_WEB_SERVICE = "geolocation"

    @JvmStatic
    fun requestGeo(geoParams: GeoParams): Single<Geo> {
        val service = Guardians.getWebService(GEO_WEB_SERVICE)

        // The Elvis operator lets a non-null guard result skip the network request.
        return service.configurationGuard(geoParams, COMPONENT, Element.GEO_REQUEST)
            ?: Rocket.build(geoParams, service!!).create()
                .retryUponRequestFailure()
                .track()
                .model(Geo::class.java)
                .handleApiError(COMPONENT, Element.GEO_REQUEST)
    }
}
