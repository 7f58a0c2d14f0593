/*
 * Checks that ConfigManager downloads the config for the app's version from the test content
 * server, keeps it for synchronous reads, and weighs its forced and optional versions against the
 * app's. The class rule serves every test in the class, and its request list shows which path was
 * fetched.
 */
package com.evtetec.starwarshub_goo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigManagerTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void loadsTheConfigAndComparesItsVersionsWithTheApp() {
        ConfigManager manager = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // blockingGet waits for the download to finish, so every assert below sees the loaded
        // config.
        StarWarsConfig config = manager.getStarWarsConfig().blockingGet();

        // The request path holds the app's version, 3.14.0, so each app version gets its own
        // config.
        assertTrue(ContentServer.requests().contains("GET /config/android/3.14.0/config.json"));
        // assertSame shows the synchronous getter returns the very object that was loaded, not a
        // new parse.
        assertSame(config, manager.getStarWarsConfigSync());
        // forced 3.2.0 is older than the app's 3.14.0 (compared part by part), optional 3.15.0 newer
        assertFalse(ConfigManager.isForceUpdateRequired(config));
        assertTrue(ConfigManager.isOptionalUpdateRecommended(config));
        // When both versions equal the app's 3.14.0, no forced update is due, so an equal version
        // counts as current.
        assertFalse(ConfigManager.isForceUpdateRequired(config.copy("3.14.0", "3.14.0",
                config.getNotifications(), config.getExternalURLs(), config.getMessages(), config.getDomain())));
        assertEquals("Update required", config.getMessages().getForceUpdatePromptTitle());
    }
}
