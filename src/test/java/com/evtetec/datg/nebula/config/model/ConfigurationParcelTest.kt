/*
 * Checks that a Configuration built from a JSON object, a brand, a device id and an app version
 * comes back equal after writeToParcel and CREATOR.createFromParcel. Besides whole-object
 * equality, it spot-checks fields of the oneid block and a web service's content type.
 */
package com.evtetec.datg.nebula.config.model

import android.app.Application
import android.os.Parcel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationParcelTest {

    @Test
    fun aConfigurationSurvivesAParcelRoundTrip() {
        val json = JSONObject("""
            {"abc": {"oneid": {"clientID": "SW-APP", "enabled": true, "useSkipInWebViews": true, "locale": "en-US"}},
             "webservices": {"messages": {"url": "http://127.0.0.1/messages/%LOCALE%", "contentType": "application/json"}}}
        """)
        val configuration = Configuration(json, Brand.ABC, "device-1", "1.5")

        val parcel = Parcel.obtain()
        configuration.writeToParcel(parcel, 0)
        // setDataPosition(0) rewinds the parcel, so reading starts at the first value written
        // rather than at the end of the data.
        parcel.setDataPosition(0)
        val restored = Configuration.CREATOR.createFromParcel(parcel)
        // The parcel goes back to Android's pool only after restored has been read from it.
        parcel.recycle()

        assertEquals("en-US", restored.oneId?.locale)
        assertEquals(true, restored.oneId?.useSkipInWebViews)
        // The contentType string application/json must come back as WebService.ContentType.JSON.
        assertEquals(WebService.ContentType.JSON, restored.webServices?.get("messages")?.contentType)
        assertEquals(configuration, restored)
    }
}
