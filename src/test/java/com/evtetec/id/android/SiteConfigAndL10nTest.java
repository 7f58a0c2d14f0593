/*
 * Tests SiteConfigAndL10nProvider and DIDLocalizationManager against a ConfigRegistryStandIn on
 * port 18090 that serves files from test resources and records each request. The load helper
 * starts getConfig and idles the main looper until the listener hands back either the JSON config
 * or a VolleyError, so one helper covers both success and failure. The tests check the requested
 * paths, a second load answered after a 304, a malformed file reported as a failure, and the
 * manager's message lookup before and after initialize.
 */
package com.evtetec.id.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.evtetec.id.android.localization.DIDLocalizationManager;
import com.evtetec.id.android.siteconfigandl10nprovider.ConfigRegistryStandIn;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The site config and the l10n messages, loaded from the config registry stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SiteConfigAndL10nTest {
    private ConfigRegistryStandIn registry;
    private Context context;

    @Before
    public void startRegistry() throws Exception {
        registry = new ConfigRegistryStandIn(18090,
                new File(getClass().getResource("/id/config-registry").toURI()));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopRegistry() {
        registry.stop();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms; it returns without failing
     * when time runs out, leaving the caller's asserts to report it.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Object load(SiteConfigAndL10nProvider provider) throws InterruptedException {
        // One reference holds either result type, and load returns null if neither callback ran in
        // time.
        AtomicReference<Object> result = new AtomicReference<>();
        provider.getConfig(new SiteConfigAndL10nProvider.Listener() {
            @Override
            public void onConfigLoadSuccess(JSONObject mobileConfig) {
                result.set(mobileConfig);
            }

            @Override
            public void onConfigLoadFailure(VolleyError error) {
                result.set(error);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void providerLoadsTheSiteConfig() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>(load(SiteConfigAndL10nProvider.getInstance(
                SiteConfigAndL10nProvider.BundlerVersion.V4, "abc", "prod", "en-US", null, context)));

        assertTrue(String.valueOf(result.get()), result.get() instanceof JSONObject);
        JSONObject config = (JSONObject) result.get();
        // The returned JSON holds a siteConfig section and an l10n section; here clientInfo has
        // unid enabled.
        assertTrue(config.getJSONObject("siteConfig").getJSONObject("clientInfo").getJSONObject("unid").getBoolean("enabled"));
        assertEquals("Sign in", config.getJSONObject("l10n").getJSONObject("mobile").getJSONObject("message").getString("sign_in"));
        // For client abc in env prod with locale en-US, the requested path ends in
        // /v4/config/mobile/abc-PROD/en-US.
        assertTrue(registry.requests.get(0), registry.requests.get(0).endsWith("/v4/config/mobile/abc-PROD/en-US"));
    }

    @Test
    public void unchangedConfigIsReadBackFromTheStoredCopy() throws Exception {
        // Two separate instances are used, so the second result must come through the stored copy
        // and the registry's 304.
        Object first = load(new SiteConfigAndL10nProvider(SiteConfigAndL10nProvider.BundlerVersion.V4, "abc", "prod",
                null, "en-US", context));
        // A new instance asks again, sending the stored ETag; the registry answers 304 Not Modified
        Object second = load(new SiteConfigAndL10nProvider(SiteConfigAndL10nProvider.BundlerVersion.V4, "abc", "prod",
                null, "en-US", context));

        // There are two requests: the first gets a full answer, and the registry logs the second
        // with (304).
        assertEquals(2, registry.requests.size());
        assertTrue(registry.requests.get(1), registry.requests.get(1).endsWith(" (304)"));
        assertTrue(String.valueOf(second), second instanceof JSONObject);
        // The second result matches the first as text, so it was rebuilt from what the first load
        // stored.
        assertEquals(first.toString(), second.toString());
    }

    @Test
    public void malformedConfigIsReportedAsAFailure() throws Exception {
        // A registry whose config file is not JSON, in place of the shared one
        registry.stop();
        // The temp directory gets the same relative path the provider requests,
        // v4/config/mobile/abc-PROD/en-US.json, holding text that is not JSON.
        File root = java.nio.file.Files.createTempDirectory("config-registry").toFile();
        File config = new File(root, "v4/config/mobile/abc-PROD/en-US.json");
        config.getParentFile().mkdirs();
        java.nio.file.Files.write(config.toPath(), "not json".getBytes("UTF-8"));
        // The new registry reuses port 18090 after the shared one has stopped.
        registry = new ConfigRegistryStandIn(18090, root);

        Object result = load(new SiteConfigAndL10nProvider(SiteConfigAndL10nProvider.BundlerVersion.V4, "abc", "prod",
                null, "en-US", context));

        // The parse failure reaches the listener through onConfigLoadFailure as a VolleyError.
        assertTrue(String.valueOf(result), result instanceof VolleyError);
    }

    @Test
    public void localizationManagerLoadsTheMessages() throws Exception {
        // clientId is set before the manager is used, and the request path checked below carries
        // abc-PROD.
        DIDSessionConfig.clientId = "abc";
        DIDLocalizationManager manager = DIDLocalizationManager.getInstance();
        // Before initialize, the manager returns the key itself as the message.
        assertEquals("forgot_password", manager.getMessage("forgot_password"));

        manager.initialize(context);
        // hasMessageText turns true once the loaded messages include that key.
        idleUntil(() -> manager.hasMessageText("forgot_password"));

        assertEquals("Forgot your password?", manager.getMessage("forgot_password"));
        // A key with no text still falls back to the key itself after loading.
        assertEquals("no_such_text", manager.getMessage("no_such_text"));
        // The messages come from a v2 path, unlike the v4 path of the site config.
        assertTrue(registry.requests.get(0), registry.requests.get(0).endsWith("/v2/abc-PROD/en-US"));
    }
}
