/*
 * Queries StarWarsProvider's theme, facts and weather URIs through the application's
 * ContentResolver and checks the cursor columns. The theme comes from the THEME_ID preference.
 * Facts come from a tdisw.json file in private storage, keyed by the month-day passed as the
 * selection. Weather comes from a live lookup answered by the class-wide content server. The
 * weather query blocks, so it runs on its own thread while the test thread drives the main looper.
 */
package com.evtetec.starwarshub_goo.data.providers;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.evtetec.starwarshub_goo.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import contentserver.ContentServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWarsProviderTest {
    /**
     * The trailing slash lets a table name be appended directly, as in URI + "theme".
     */
    private static final String URI = "content://" + StarWarsProvider.PROVIDER_AUTHORITY + "/";

    @ClassRule
    public static ContentServerRule server = new ContentServerRule();

    @Test
    public void themeIsThePhonesChosenTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preference is stored before the query reads it. The
        // dark theme must come back as "sith".
        app.getSharedPreferences("StarWars", Context.MODE_PRIVATE).edit().putInt("THEME_ID", R.style.AppThemeDark).commit();

        Cursor cursor = app.getContentResolver().query(Uri.parse(URI + "theme"), null, null, null, null);

        cursor.moveToFirst();
        assertEquals("sith", cursor.getString(0));
    }

    @Test
    public void factsGiveTheDaysEntryOfTheDownloadedFeed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput("tdisw.json", Context.MODE_PRIVATE)) {
            // The feed is a JSON object keyed by "MM-dd", and each entry holds a date and a blurb.
            out.write("{\"05-21\":{\"date\":\"1980-05-21\",\"blurb\":\"A film opens\"}}".getBytes());
        }

        // The selection carries the day key, not an SQL clause.
        Cursor cursor = app.getContentResolver().query(Uri.parse(URI + "facts"), null, "05-21", null, null);

        cursor.moveToFirst();
        assertEquals("05-21|1980-05-21|A film opens|starwars://dashboard/tdisw/05-21",
                cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
    }

    @Test
    public void factsForADayTheFeedLacksGiveAnEmptyCursor() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput("tdisw.json", Context.MODE_PRIVATE)) {
            out.write("{\"05-21\":{\"date\":\"1980-05-21\",\"blurb\":\"A film opens\"}}".getBytes());
        }

        // A day missing from the feed gives a cursor with zero rows, not null.
        Cursor cursor = app.getContentResolver().query(Uri.parse(URI + "facts"), null, "12-25", null, null);

        assertEquals(0, cursor.getCount());
    }

    @Test
    public void weatherIsLookedUpLiveWithACaptionAndItsImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single extra thread runs the blocking query so this thread stays free to idle the main
        // looper.
        ExecutorService queryThread = Executors.newSingleThreadExecutor();

        // The query waits 30 s for the live lookup (no location permission: no update broadcast), then
        // for the caption image, which Volley delivers on the main looper.
        Future<Cursor> query = queryThread.submit(() -> app.getContentResolver().query(Uri.parse(URI + "weather"), null, null, null, null));
        // Each round idles the main looper, so work posted there, such as the image response, runs
        // while the query thread waits on it.
        while (!query.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // shutdown lets the executor's one thread end once the finished task has left it.
        queryThread.shutdown();

        Cursor cursor = query.get();
        cursor.moveToFirst();
        // Columns 1 to 6 are checked: temperature, unit, weather type, icon id, quote, and the
        // image, whose bytes only need to be non-empty. Column 0 is not checked.
        assertEquals("64|F|Sunny|1|Twin suns and clear skies over the dunes|true",
                cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3) + "|" + cursor.getString(4)
                        + "|" + cursor.getString(5) + "|" + (cursor.getBlob(6).length > 0));
    }
}
