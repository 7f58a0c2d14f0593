package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtetec.starwarshub_goo.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void visitStarWarsOpensTheConfigsSiteInTheWebPage() throws Exception {
        // The build gives the manifest no versionName yet; the package's version as the config path names it.
        RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "3.14.0";
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)).setup().get();
        // the config loads in the background when no splash screen ran
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        info.findViewById(R.id.visitStarWarsButton).performClick();

        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        Object extras = next.getParcelableExtra(WebPageActivity.class.getCanonicalName() + ".extraExtras");
        Field url = extras.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1:8089/pages/home", ((String) url.get(extras)).split("\\?")[0]);
    }
}
