/*
 * Tests Guardians against a MockWebServer on the loopback address that answers the config request
 * with a JSON body. setUp enqueues that body and blocks on Guardians.initialize, so each test
 * starts configured. tearDown clears Guardians and stops the server, because Guardians keeps
 * static state that outlives a test. The cases cover parsed feature flags and web services, update
 * checks against the app version, the stored profile token, and SWID cookies in Rocket's default
 * client.
 */
package com.evtetec.datg.nebula.config

import android.app.Application
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.config.model.Update
import com.evtetec.datg.rocket.DefaultRocketClient
import com.evtetec.datg.rocket.Rocket
import okhttp3.HttpUrl.Companion.toHttpUrl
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
import org.robolectric.annotation.Config
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuardiansTest {

    private val server = MockWebServer()
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and server.url then builds addresses on that
        // port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The geolocation url is built with server.url, so it points back at this server on
        // whatever port it got.
        server.enqueue(MockResponse().setBody("""
            {"abc": {"appversion": {"required": "1.0", "latest": "2.0"},
                     "quiz": {"enabled": true}, "watchAndPlay": {"enabled": false}},
             "webservices": {"geolocation": {"url": "${server.url("/geo")}", "method": "get",
                                             "contentType": "application/x-www-form-urlencoded"}}}
        """.trimIndent()))
        Guardians.initialize(context, server.url("/config").toString(), Brand.ABC, "device-1", "1.5").blockingGet()
    }

    @After
    fun tearDown() {
        Guardians.clear()
        server.shutdown()
    }

    @Test
    fun initializeLoadsTheConfigAndUpdatesAreAnswered() {
        // takeRequest returns the config request made during setUp; its User-Agent must begin with
        // the package name, a slash and the version 1.5 passed to initialize.
        assertTrue(server.takeRequest().getHeader("User-Agent")!!.startsWith("${context.packageName}/1.5 "))
        assertTrue(Guardians.isConfigured())
        assertEquals("1.0", Guardians.appVersion?.required)
        assertEquals(true, Guardians.quiz?.enabled)
        assertEquals(false, Guardians.watchAndPlay?.enabled)
        assertEquals(server.url("/geo").toString(), Guardians.getWebService("geolocation")?.url)

        // 1.5 meets the required 1.0 but not the latest 2.0, which is offered once.
        assertEquals(Update(optional = true, required = false), Guardians.isUpdateAvailable())
        assertEquals(Update(optional = false, required = false), Guardians.isUpdateAvailable())
    }

    @Test
    fun aNewerVersionWithMoreDigitsMeetsTheRequiredOne() {
        // A second config is enqueued, and initialize runs again with app version 10.0, replacing
        // the configuration loaded in setUp.
        server.enqueue(MockResponse().setBody("""{"abc": {"appversion": {"required": "9.5", "latest": "10.1"}}}"""))
        Guardians.initialize(context, server.url("/config").toString(), Brand.ABC, "device-1", "10.0").blockingGet()

        // With the app at 10.0, the required 9.5 is met and the latest 10.1 is not, so only
        // optional is true; a character-by-character string comparison would wrongly put "10.0"
        // below "9.5".
        assertEquals(Update(optional = true, required = false), Guardians.isUpdateAvailable())
    }

    @Test
    fun switchingTheParentProfileDropsAStoredJwtNotYetRead() {
        // The token is written straight into the persistence file under the key Guardians reads it
        // from.
        KylnInternalStorage(Guardians.PERSISTENCE_FILE_NAME, context).put(Guardians.PERSISTENCE_KEY_JWT_ID, "old-jwt")
        // as after a restart: the token is stored but not read yet
        Guardians::class.java.getDeclaredField("cachedProfileJwt").apply { isAccessible = true }.set(null, null)

        // Setting a different parent profile must discard the stored token even though
        // cachedProfileJwt never loaded it, so profileJwt reads null.
        Guardians.parentProfileId = "p-new-parent"

        assertEquals(null, Guardians.profileJwt)
    }

    @Test
    fun clearingTheSwidRemovesItsCookies() {
        // This is the cookie jar of Rocket's default client, which setting Guardians.swId writes
        // the SWID cookie into.
        val jar = (Rocket.defaultClient as DefaultRocketClient).client.cookieJar
        Guardians.swId = "{ABC}"
        // substringBefore(";") drops the cookie's attributes, leaving only name=value.
        assertEquals("SWID={ABC}", jar.loadForRequest("https://www.go.com/".toHttpUrl()).single().toString().substringBefore(";"))

        Guardians.swId = null

        // After swId is set to null, neither host has any cookie left.
        assertEquals(emptyList<Any>(), jar.loadForRequest("https://www.go.com/".toHttpUrl()))
        assertEquals(emptyList<Any>(), jar.loadForRequest("https://www.edgedatg.com/".toHttpUrl()))
    }
}
