package com.evtetec.starwarshub_goo.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void loggingInShowsTheUserName() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // the dashboard, which opens this screen, starts the sign-in session
        Field wrapper = BaseActivity.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(profile)).onCreate(profile);

        profile.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_user).getVisibility());
        assertEquals("Guest", ((TextView) profile.findViewById(R.id.profile_username)).getText().toString());
    }
}
