/*
 * Pins the generated id of the app name string and checks that it resolves through resources. It
 * also checks that UserDefaults writes an object to SharedPreferences and that a new UserDefaults
 * on the same preferences reads it back.
 */
package com.evtetec.starwarshub_goo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.starwarshub_goo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDefaultsTest {
    @Test
    public void appStringResolvesWithTheIdOfRJava() {
        Context context = RuntimeEnvironment.getApplication();
        // The test fails if the generated id of this string changes.
        assertEquals(0x7f11003b, R.string.app_name);
        assertEquals("Star Wars", context.getString(R.string.app_name));
    }

    @Test
    public void objectStoredAsJsonIsReadBackByANewMirror() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("defaults", Context.MODE_PRIVATE);
        UserDefaults defaults = new UserDefaults(preferences);
        // A key never written reads back as null.
        assertNull(defaults.getObject("favourites", ArrayList.class));
        // The class is passed so the stored value can be turned back into that type when read.
        defaults.setObject("favourites", new ArrayList<>(Arrays.asList("r2d2", "c3po")), ArrayList.class);

        // A second instance over the same preferences shows the value was read from storage and
        // not from the first instance.
        UserDefaults reloaded = new UserDefaults(preferences);
        // List equality compares elements in order, so the restored ArrayList equals the expected
        // list.
        assertEquals(Arrays.asList("r2d2", "c3po"), reloaded.getObject("favourites", ArrayList.class));
    }
}
