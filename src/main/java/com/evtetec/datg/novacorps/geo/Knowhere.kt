/*
 * Turns the device position into a geocoded Address that has a postal code, and caches that
 * Address for cacheDuration (ten minutes by default). getPreciseLocation and getRoughLocation both
 * go through getLocation. It returns the cached Address while it is fresh; otherwise it asks
 * LocationManager for a single update at the chosen accuracy. The update listener geocodes on the
 * io scheduler and completes a MaybeSubject. Provider loss, a failed lookup and the timeout all
 * end the Maybe empty, and the listener is removed when the Maybe terminates or is disposed.
 * getInstance hands out one shared instance whose cache fields are read and written by both the
 * getters and geoCodeLocation.
 */
package com.evtetec.datg.novacorps.geo

import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.evtetec.datg.groot.Groot
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.MaybeSubject
import java.util.concurrent.TimeUnit

class Knowhere internal constructor(
    private val locationManager: LocationManager,
    private val geocoder: Geocoder,
    private val cacheDuration: Long = TimeUnit.MINUTES.toMillis(10),
    private val maxResults: Int = 10,
    private val timeout: Long = TimeUnit.SECONDS.toMillis(10)
) {

    /**
     * Last Address found with a postal code, and the time it was stored.
     */
    private var savedAddress: Address? = null
    private var savedTime: Long = 0L

    /**
     * Example: with the default ten-minute duration, an address stored at time t is gone when read
     * at t plus eleven minutes. The comparison is strictly greater, so an age of exactly
     * cacheDuration still counts as fresh.
     */
    private fun getSavedAddress(): Address? {
        // if saved max age has expired, reset saved address to null,
        // we will fetch a new one
        if (System.currentTimeMillis() - savedTime > cacheDuration) {
            savedAddress = null
        }

        return savedAddress
    }

    fun getPreciseLocation(): Maybe<Address> {
        return getLocation(Criteria.ACCURACY_FINE)
    }

    fun getRoughLocation(): Maybe<Address> {
        return getLocation(Criteria.ACCURACY_COARSE)
    }

    /**
     * A fresh cached Address is returned at once, with no location request; only a null cache
     * falls through to locationUpdate.
     */
    private fun getLocation(accuracy: Int): Maybe<Address> {
        val savedAddress = getSavedAddress()
        return if (savedAddress != null) {
            Maybe.just(savedAddress)
        } else null
            ?: locationUpdate(accuracy)
    }

    private fun locationUpdate(accuracy: Int): Maybe<Address> {
        val subject = MaybeSubject.create<Address>()

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // A failed geocode or a result without a postal code ends empty, not with an
                // error.
                // The geocoder lookup blocks on the network, so it runs on the io scheduler; the
                // result is handed back on this listener's looper.
                val handler = Handler(Looper.myLooper()!!)
                Schedulers.io().scheduleDirect {
                    val address = geoCodeLocation(location)
                    handler.post {
                        address?.let {
                            subject.onSuccess(it)
                        } ?: subject.onComplete()
                    }
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                if (status == LocationProvider.OUT_OF_SERVICE ||
                    status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
                    subject.onComplete()
                }
            }

            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {
                subject.onComplete()
            }
        }

        // The update is requested when the Maybe is subscribed, not when it is built; flatMap then
        // waits on the subject that the listener fills. A null Looper means callbacks arrive on
        // the subscribing thread's Looper, so that thread needs one.
        return Maybe.fromCallable {
            locationManager.requestSingleUpdate(Criteria().apply {
                this.accuracy = accuracy
            }, listener, null)
        }
            .flatMap { subject }
            .timeout(timeout, TimeUnit.MILLISECONDS, Maybe.empty())
            .doFinally { locationManager.removeUpdates(listener) }
    }

    /**
     * Checks at most maxResults geocoder matches and keeps the first one with a postal code,
     * stamping the cache time. Exceptions are logged and give null, as does an empty or
     * postal-code-free list.
     */
    internal fun geoCodeLocation(location: Location): Address? {
        try {
            val results = geocoder.getFromLocation(location.latitude, location.longitude, maxResults)
            if (results != null && results.isNotEmpty()) {
                results.forEach {
                    if (it.postalCode != null) {
                        savedTime = System.currentTimeMillis()
                        savedAddress = it

                        // The cache was just stamped, so this returns the address found here.
                        return getSavedAddress()
                    }
                }
            }
        } catch (e: Exception) {
            Groot.warn("Knowhere", "Error retrieving location", e)
        }

        return null
    }

    companion object {

        internal var instance: Knowhere? = null

        @JvmStatic
        fun getInstance(context: Context): Knowhere {
            // The Context is used only while no instance exists; later calls return the stored
            // instance unchanged.
            val knowhere = instance ?: Knowhere(
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
                Geocoder(context)
            )

            instance = knowhere

            return instance!!
        }

    }
}
