/*
 * Builds WebPageActivity for the Datapad purpose and checks the dependency graph's output. The
 * injected page analytics must be the Datapad analytics type, and the same instance must sit in
 * BaseActivity's private baseAnalytics field.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.analytics.GalaxysEdgeDatapadAnalytics;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaggerGraphTest {

    @Test
    public void theGraphInjectsAWebPageWithTheAnalyticsOfItsPurpose() throws Exception {
        // Only create() runs; it is enough for the fields checked below to be injected.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                WebPageActivity.getStartIntent(RuntimeEnvironment.getApplication(), WebPageActivity.Extras.builder()
                        .purpose(WebPageActivity.Purpose.GALAXYS_EDGE_DATAPAD)
                        .url("http://127.0.0.1:8089/pages/home").navTitle("Datapad").build()))
                .create().get();

        assertTrue(page.webPageAnalytics instanceof GalaxysEdgeDatapadAnalytics);
        // one scoped instance serves as the page's and the base activity's analytics
        Field base = BaseActivity.class.getDeclaredField("baseAnalytics");
        base.setAccessible(true);
        // assertSame checks identity, not equality: both fields must hold one object.
        assertSame(page.webPageAnalytics, base.get(page));
    }
}
