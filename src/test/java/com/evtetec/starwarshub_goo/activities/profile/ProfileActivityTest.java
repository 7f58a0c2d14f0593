package com.evtetec.starwarshub_goo.activities.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.UserManager;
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
        ProfileActivity profile = loggedIn();

        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_user).getVisibility());
        assertEquals("Guest", ((TextView) profile.findViewById(R.id.profile_username)).getText().toString());
    }

    @Test
    public void theAccountOptionsLogOut() throws Exception {
        ProfileActivity profile = loggedIn();

        profile.findViewById(R.id.profile_username).performClick();
        assertNotNull(profile.findViewById(R.id.profileOptionsRootView));
        profile.findViewById(R.id.button_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(profile.findViewById(R.id.profileOptionsRootView));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_guest).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_user).getVisibility());
    }

    @Test
    public void backClosesTheAccountOptionsBeforeTheScreen() throws Exception {
        ProfileActivity profile = loggedIn();

        profile.findViewById(R.id.profile_username).performClick();
        profile.onBackPressed();

        assertNull(profile.findViewById(R.id.profileOptionsRootView));
        assertFalse(profile.isFinishing());
    }

    /** The profile screen of a user past the age gate, signed in through its login button. */
    private static ProfileActivity loggedIn() throws Exception {
        new UserManager(RuntimeEnvironment.getApplication()).saveAge(30);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // the dashboard, which opens this screen, starts the sign-in session
        Field wrapper = BaseActivity.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(profile)).onCreate(profile);
        profile.findViewById(R.id.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }
}
