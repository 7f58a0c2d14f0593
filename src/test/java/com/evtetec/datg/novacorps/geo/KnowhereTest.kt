/*
 * Tests Knowhere's precise and rough location lookups with Robolectric's location manager and a
 * geocoder whose results are preset. The locate helper stores a fresh Knowhere in the shared
 * instance field, subscribes to the chosen lookup, and simulates one location from the given
 * provider. It then idles the main looper until the lookup completes and returns its single
 * address or null. The expected address is the first one in the geocoded list that has a postal
 * code.
 */
package com.evtetec.datg.novacorps.geo

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.evtetec.starwarshub_goo.activities.MainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KnowhereTest {

    private val context = RuntimeEnvironment.getApplication()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Builds an Address with only a postal code and country code set; a null postal code models a
     * result without one.
     */
    private fun address(postalCode: String?, country: String) = Address(Locale.US).apply {
        this.postalCode = postalCode
        countryCode = country
    }

    private fun locate(provider: String, lookup: (Knowhere) -> io.reactivex.Maybe<Address>, geocoded: List<Address>): Address? {
        val geocoder = Geocoder(context)
        shadowOf(geocoder).setFromLocation(geocoded)
        // The fresh Knowhere, holding the geocoder preset above, goes into the shared instance
        // field before getInstance(context) is called.
        Knowhere.instance = Knowhere(locationManager, geocoder)
        // The observer subscribes before the location is simulated, so the lookup is already
        // waiting when it arrives.
        val observer = lookup(Knowhere.getInstance(context)).test()

        shadowOf(locationManager).simulateLocation(Location(provider).apply { latitude = 37.77; longitude = -122.42 })
        // The geocoder runs on the io scheduler and the result comes back on the main looper.
        MainLooper.idleUntil { observer.completions() > 0 }

        observer.assertComplete()
        // singleOrNull gives null if the Maybe completed empty, and the string checks would then
        // see "null null".
        return observer.values().singleOrNull()
    }

    @Test
    fun preciseAndRoughLocationsGiveTheFirstAddressWithAPostalCode() {
        // Location must be on and the GPS provider enabled for the precise request.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The first geocoded address has no postal code, so 94129 in US is the one expected.
        val precise = locate(LocationManager.GPS_PROVIDER, { it.getPreciseLocation() },
            listOf(address(null, "CA"), address("94129", "US")))
        // Without GPS, as with only coarse location, the rough request is answered by the network.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The rough list holds a single address, SW1A 1AA in GB, so that address is returned.
        val rough = locate(LocationManager.NETWORK_PROVIDER, { it.getRoughLocation() },
            listOf(address("SW1A 1AA", "GB")))

        assertEquals("94129 US", "${precise?.postalCode} ${precise?.countryCode}")
        assertEquals("SW1A 1AA GB", "${rough?.postalCode} ${rough?.countryCode}")
    }
}
