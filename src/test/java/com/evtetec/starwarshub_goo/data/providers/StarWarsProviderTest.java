package com.evtetec.starwarshub_goo.data.providers;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evtetec.starwarshub_goo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarWarsProviderTest {
    private static final String URI = "content://" + StarWarsProvider.PROVIDER_AUTHORITY + "/";

    @Test
    public void themeIsThePhonesChosenTheme() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("StarWars", Context.MODE_PRIVATE).edit().putInt("THEME_ID", R.style.AppThemeDark).commit();

        Cursor cursor = app.getContentResolver().query(Uri.parse(URI + "theme"), null, null, null, null);

        cursor.moveToFirst();
        assertEquals("sith", cursor.getString(0));
    }

    @Test
    public void factsGiveTheDaysEntryOfTheDownloadedFeed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput("tdisw.json", Context.MODE_PRIVATE)) {
            out.write("{\"05-21\":{\"date\":\"1980-05-21\",\"blurb\":\"A film opens\"}}".getBytes());
        }

        Cursor cursor = app.getContentResolver().query(Uri.parse(URI + "facts"), null, "05-21", null, null);

        cursor.moveToFirst();
        assertEquals("05-21|1980-05-21|A film opens|starwars://dashboard/tdisw/05-21",
                cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
    }
}
