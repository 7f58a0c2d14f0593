/*
 * Tests the UNID Controller against two local servers. A ConfigRegistryStandIn on port 18090
 * serves files from the /id/config-registry resources, and a UnidServiceStandIn on port 18089
 * records each request it receives. Each test sets an adult guest on a new Controller and waits
 * for the future from getUnidAndReason while idling the main looper. The cases cover a normal
 * UNID, a SWID with a non-ASCII letter, the client id "off" for which the controller reports
 * Reason.DISABLED, and a service answer with no unid field.
 */
package com.evtetec.dtss.unid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.evtetec.id.android.siteconfigandl10nprovider.ConfigRegistryStandIn;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The UNID controller: site config from the registry stand-in, the UNID from the service stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControllerTest {
    private ConfigRegistryStandIn registry;
    private UnidServiceStandIn service;

    @Before
    public void startServers() throws Exception {
        // The port is fixed at 18090, and the served files come from the /id/config-registry test
        // resource directory.
        registry = new ConfigRegistryStandIn(18090,
                new File(getClass().getResource("/id/config-registry").toURI()));
        service = new UnidServiceStandIn(18089);
    }

    @After
    public void stopServers() {
        registry.stop();
        service.stop();
    }

    /**
     * Polls for up to 15 seconds, idling the main looper every 20 ms so posted callbacks run. get
     * then waits at most one more second and throws TimeoutException if the future is still not
     * done.
     */
    private static <T> T idleUntilDone(Future<T> future) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return future.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Set by onInit, this records whether the controller reported itself enabled.
     */
    private final AtomicBoolean enabled = new AtomicBoolean();

    private UNID unidForAdultGuest(String clientId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's normal permissions, granted as a device grants them at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // The listener keeps only onInit's flag; the send callbacks do nothing.
        Controller controller = new Controller(clientId, "PROD", context, new Controller.Listener() {
            @Override public void onInit(boolean on) { enabled.set(on); }
            @Override public void onSendFailure(String message) { }
            @Override public void onSendSuccess(UnauthenticatedId unid) { }
        });
        // The guest JSON holds just a profile, with ageBand ADULT and swid {S-1}.
        controller.setGuest(new JSONObject("{\"profile\":{\"ageBand\":\"ADULT\",\"swid\":\"{S-1}\"}}"), context);
        return idleUntilDone(controller.getUnidAndReason());
    }

    @Test
    public void controllerReturnsTheUnidAndItsReason() throws Exception {
        UNID unid = unidForAdultGuest("abc");

        assertTrue(enabled.get());
        assertEquals(Reason.NEW.code(), unid.reason);
        assertEquals(1, service.requests.size());
        // Each recorded request is the path, a space, then the JSON body; the assert message
        // prints it on failure.
        assertTrue(service.requests.get(0), service.requests.get(0).startsWith("/prod.idservice.example/v4/hit/android "));
        // The body is everything after the first space.
        JSONObject sent = new JSONObject(service.requests.get(0).substring(service.requests.get(0).indexOf(' ') + 1));
        assertEquals("{S-1}", sent.getString("swid"));
        // The expected value is the name-based UUID of the sent androidId, a bar and the client
        // id, all encoded as UTF-8; with client abc, the input is androidId + "|abc".
        assertEquals(java.util.UUID.nameUUIDFromBytes((sent.optString("androidId") + "|abc").getBytes("UTF-8")).toString(),
                unid.value);
    }

    @Test
    public void swidWithAccentIsSentWhole() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // A null listener is passed here, and getUnidAndReason is still expected to complete.
        Controller controller = new Controller("abc", "PROD", context, null);
        controller.setGuest(new JSONObject("{\"profile\":{\"ageBand\":\"ADULT\",\"swid\":\"{S-é}\"}}"), context);
        UNID unid = idleUntilDone(controller.getUnidAndReason());

        assertEquals(1, service.requests.size());
        JSONObject sent = new JSONObject(service.requests.get(0).substring(service.requests.get(0).indexOf(' ') + 1));
        // The accented swid must arrive intact, so its multibyte character reaches the service
        // whole.
        assertEquals("{S-é}", sent.getString("swid"));
        assertEquals(Reason.NEW.code(), unid.reason);
    }

    @Test
    public void disabledSiteGivesNoUnid() throws Exception {
        UNID unid = unidForAdultGuest("off");

        assertEquals(Reason.DISABLED.code(), unid.reason);
        assertNull(unid.value);
        // With the reason DISABLED, the service receives no request at all.
        assertTrue(service.requests.isEmpty());
    }

    @Test
    public void answerWithoutUnidStillEndsTheSession() throws Exception {
        // A service that answers 200 with no "unid" in place of the UNID service stand-in
        service.stop();
        // This ConfigRegistryStandIn serves the /id/unid-service-without-unid files on port 18089,
        // which service.stop has just freed.
        ConfigRegistryStandIn bareService = new ConfigRegistryStandIn(18089,
                new File(getClass().getResource("/id/unid-service-without-unid").toURI()));
        try {
            UNID unid = unidForAdultGuest("abc");

            // The reason is still NEW even though no value came back.
            assertEquals(Reason.NEW.code(), unid.reason);
            assertNull(unid.value);
            assertEquals(1, bareService.requests.size());
        } finally {
            bareService.stop();
            // A new UnidServiceStandIn on 18089 is put back, so stopServers has a running service
            // to stop.
            service = new UnidServiceStandIn(18089);
        }
    }
}
