/*
 * Builds a GeoStatus, trying the device location before a parameterless server lookup. The device
 * path is taken only when fine location permission is granted and location mode is not off. In
 * that case the precise Address's postal code and coordinates are sent to Geolocation.requestGeo.
 * An empty location result falls back to the default GeoParams request, and the Geo's
 * isUserAllowed becomes the status result.
 */
package com.evtetec.datg.novacorps.geo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.geo.Geolocation
import com.evtetec.datg.nebula.geo.param.GeoParams
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Location Based Service Workflow using GPS, Wifi networks, and Cell phone towers when available.
 */
object LbsGeoWorkflow : GeoWorkflow {

    /**
     * A missing LOCATION_MODE setting is logged and treated as disabled.
     */
    @JvmStatic
    private fun isLBSEnabled(context: Context): Boolean {
        return try {
            val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            Groot.error("LBS Setting not found on device.")
            false
        }
    }

    override fun start(context: Context): Single<GeoStatus> {

        val hasGeo = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && isLBSEnabled(context)

        val geoRequest = if(hasGeo) {
            // Subscribing on the main thread gives the single location update a Looper for its
            // listener. Location errors are rewrapped as Oops for the hardware geo check, and
            // later work moves to io.
            Knowhere.getInstance(context).getPreciseLocation()
                .onErrorResumeNext { error: Throwable ->
                    Maybe.error(Oops(error.message, error, Component.NOVA_CORPS_GEO, Element.HARDWARE_GEO_CHECK, ErrorCode.DEFAULT))
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMapSingleElement {
                    Geolocation.requestGeo(GeoParams(it.postalCode, it.latitude, it.longitude))
                        .subscribeOn(Schedulers.io())
                }
                .switchIfEmpty(Single.defer {
                    // Deferred, so the fallback request is built only when no Address arrives.
                    Geolocation.requestGeo(com.evtetec.datg.nebula.geo.param.GeoParams())
                })

        } else {
            Geolocation.requestGeo(com.evtetec.datg.nebula.geo.param.GeoParams())
        }
        return geoRequest.map { GeoStatus(it, it.isUserAllowed) }
    }

}
