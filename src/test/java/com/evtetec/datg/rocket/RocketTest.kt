/*
 * Exercises Rocket's request builder against a MockWebServer. It sends a GET read back as JSON and
 * a POST with a JSON body, then a request through its own DefaultRocketClient. The server records
 * each request, so the tests check method, path, headers and body on the server side as well as
 * the parsed response.
 */
package com.evtetec.datg.rocket

import android.app.Application
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RocketTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun getAndPostReachTheServerAndReturnItsBody() {
        server.enqueue(MockResponse().setBody("""{"name":"r2d2"}"""))
        // Responses are served in the order they were enqueued, so the GET gets the JSON body and
        // the POST gets the 201.
        server.enqueue(MockResponse().setResponseCode(201).setBody("created"))

        val json = Rocket.get(server.url("/droids/1").toString()).header("accept", "application/json").create().json().blockingGet()
        // The JSON body type makes the server see a Content-Type of application/json;
        // charset=utf-8, as asserted below.
        val posted = Rocket.post(server.url("/droids").toString()).body("""{"name":"bb8"}""", RequestBody.Type.JSON).create().blockingGet()

        assertEquals("r2d2", json.getString("name"))
        val get = server.takeRequest()
        assertEquals("GET /droids/1", "${get.method} ${get.path}")
        assertEquals("application/json", get.getHeader("accept"))
        assertEquals(201, posted.code)
        assertEquals("created", posted.stringBody)
        val post = server.takeRequest()
        assertEquals("POST", post.method)
        assertEquals("""{"name":"bb8"}""", post.body.readUtf8())
        assertEquals("application/json; charset=utf-8", post.getHeader("Content-Type"))
    }

    @Test
    fun aRequestWithItsOwnClientCarriesNoneOfTheDefaultClientsHeaders() {
        server.enqueue(MockResponse())
        // The header goes onto the shared default client, and the finally block removes it so
        // later tests do not send it.
        Rocket.defaultClient.addDefaultHeader("x-default-only", "1")
        val own = DefaultRocketClient().apply { addDefaultHeader("x-own", "2") }
        try {
            // withClient(own) sends the request through own, so only own's default header x-own
            // should be added.
            Rocket.get(server.url("/").toString()).withClient(own).create().blockingGet()
        } finally {
            Rocket.defaultClient.removeDefaultHeader("x-default-only")
        }

        val request = server.takeRequest()
        assertEquals("2", request.getHeader("x-own"))
        // x-default-only is absent, so the default client's headers are not merged into a request
        // sent with another client.
        assertNull(request.getHeader("x-default-only"))
    }
}
