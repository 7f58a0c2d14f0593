/*
 * Runs LbsGeoWorkflow.start end to end. Guardians is configured from a MockWebServer whose
 * geolocation web service points back at the same server, fine location permission and
 * high-accuracy mode are set, and a Knowhere with a preset geocoder takes the shared instance. One
 * test follows a GPS location through geocoding into the geo request and its answer. The other
 * disables every provider and checks the error the workflow reports. Both idle the main looper,
 * where the workflow's results are delivered.
 */
package com.evtetec.datg.novacorps.geo

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.starwarshub_goo.activities.MainLooper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LbsGeoWorkflowTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        server.enqueue(MockResponse().setBody("""{"webservices": {"geolocation": {"url": "${server.url("/geo")}",
            "contentType": "application/x-www-form-urlencoded"}}}"""))
        Guardians.initialize(context, server.url("/config").toString(), Brand.ABC, "device-1", "1.5").blockingGet()
        // Taking the config request off the server's record here means the next takeRequest in a
        // test returns the geo request.
        server.takeRequest()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The high-accuracy location mode makes the secure settings report location as switched
        // on.
        Settings.Secure.putInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        val geocoder = Geocoder(context)
        // The geocoded address carries its own coordinates, 37.5 and -122.25, different from the
        // location simulated later.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply { postalCode = "94129"; latitude = 37.5; longitude = -122.25 }))
        Knowhere.instance = Knowhere(locationManager, geocoder)
    }

    @After
    fun tearDown() {
        Guardians.clear()
        server.shutdown()
    }

    @Test
    fun theDevicesPostalCodeAndPositionGoWithTheGeoRequest() {
        // The geo service answers with allowed set to false, which the workflow's result should
        // carry through.
        server.enqueue(MockResponse().setBody("""{"allowed": false}"""))
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val observer = LbsGeoWorkflow.start(context).test()
        // Idling once lets the workflow reach the point of waiting for a location before one is
        // simulated.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.49; longitude = -122.24 })
        // The geocoder runs on the io scheduler and the address comes back on the main looper.
        MainLooper.idleUntil { observer.valueCount() > 0 }

        assertTrue(observer.await(5, TimeUnit.SECONDS))
        assertEquals(false, observer.values().single().result)
        // The request carries the geocoded address's latitude 37.5 and longitude -122.25 rather
        // than the simulated 37.49 and -122.24, along with zipcode 94129 from that address and
        // device-1 from initialize.
        assertEquals("/geo?brand=001&device=device-1&latitude=37.5&longitude=-122.25&type=gt&zipcode=94129",
            server.takeRequest().path)
    }

    @Test
    fun aFailedHardwareCheckKeepsItsErrorAsTheCause() {
        // Every provider in allProviders is disabled, so none can supply a location.
        for (provider in locationManager.allProviders) shadowOf(locationManager).setProviderEnabled(provider, false)

        val observer = LbsGeoWorkflow.start(context).test()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(observer.await(5, TimeUnit.SECONDS))
        // The single error is an Oops wrapping the IllegalArgumentException from the hardware
        // check, and its instrumentation code names that step.
        val oops = observer.errors().single() as Oops
        assertTrue(oops.cause is IllegalArgumentException)
        assertEquals("NOVA_CORPS_GEO - HARDWARE_GEO_CHECK - 000", oops.instrumentationCode())
    }
}
