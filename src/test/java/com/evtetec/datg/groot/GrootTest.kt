/*
 * Checks that Groot writes a plain warning and a logged event to the Android log, reading them
 * back through Robolectric's ShadowLog. The event is logged before Groot.load, and the test
 * expects it to appear only after load installs a configuration whose writer list holds a
 * ConsoleWriter.
 */
package com.evtetec.datg.groot

import android.app.Application
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.locks.ReentrantLock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrootTest {

    @Test
    fun messagesAndEventsReachTheirWriters() {
        // Groot is a shared object, so any event logger left by another test is cleared first.
        Groot.eventLogger = null
        Groot.warn("GrootTest", "shields down")

        // An event logged before load waits and is written once the configuration is loaded.
        Groot.log(object : Event("launch", LogLevel.DEBUG, mapOf("screen" to "dashboard")) {})
        assertEquals(0, ShadowLog.getLogsForTag("launch").size)
        // The warning logged before this call is also expected afterwards, as one entry under its
        // tag, once this configuration with its ConsoleWriter is loaded.
        Groot.load(listOf(object : GrootConfiguration(LogLevel.DEBUG) {
            override fun createFormatters(): List<Formatter> = emptyList()
            override fun createWriters(): List<Writer> = listOf(ConsoleWriter())
            override fun configure() {}
        }), LoggerConfiguration.SynchronousExecution(ReentrantLock()))

        // single() fails on zero or on more than one entry, so a message written both before and
        // after load would fail here.
        val message = ShadowLog.getLogsForTag("GrootTest").single()
        assertEquals(Log.WARN, message.type)
        assertEquals("shields down", message.msg)
        val event = ShadowLog.getLogsForTag("launch").single()
        assertEquals(Log.DEBUG, event.type)
        // The expected text is the event's toString, with the level shown as LogLevel(debug) and
        // the property map as {screen=dashboard}.
        assertEquals("Event(name='launch', logLevel=LogLevel(debug), properties={screen=dashboard})", event.msg)
    }
}
