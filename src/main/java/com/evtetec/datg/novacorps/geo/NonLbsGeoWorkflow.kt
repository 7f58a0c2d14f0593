/*
 * Always queries the geolocation service with default GeoParams and ignores the Context. The Geo's
 * isUserAllowed is mapped into the status result.
 */
package com.evtetec.datg.novacorps.geo

import android.content.Context
import com.evtetec.datg.nebula.geo.Geolocation
import io.reactivex.Single

object NonLbsGeoWorkflow : GeoWorkflow {

    override fun start(context: Context): Single<GeoStatus> {
        return Geolocation
            .requestGeo(com.evtetec.datg.nebula.geo.param.GeoParams())
            .map { GeoStatus(it, it.isUserAllowed) }
    }
}
