/*
 * Robolectric tests that open SelfiePictureActivity with its companion start intent, hand it a
 * 40x30 bitmap through the pictureHolder field that PictureActivity keeps, and let two seconds of
 * main-looper time pass before tapping its close, save and share buttons. Each test sets the
 * storage permission or the user's age before calling start(), so the screen is built with that
 * state already in place. The share tests tap share once to accept the terms dialog and again to
 * get the chooser. They then trace the chooser's stream URI back to a PNG in the cache directory.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfiePictureActivity;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.dialogs.StarWarsShareDialog;
import com.evtetec.starwarshub_goo.photo.PictureHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

/** The picture screen as the selfie screen starts it after a shot, tapped where its buttons stand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class SelfiePictureActivityTest {

    /**
     * setup() runs create, start and resume on the activity first, so the bitmap is handed over
     * only once the screen is up. The five strings go to getStartIntent by position.
     */
    private static SelfiePictureActivity start() throws Exception {
        SelfiePictureActivity activity = Robolectric.buildActivity(SelfiePictureActivity.class,
                SelfiePictureActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        "rey", "bb8", "blue", "jakku", "middle")).setup().get();
        // The shot the selfie screen hands over through the shared PictureHolder.
        Field holder = PictureActivity.class.getDeclaredField("pictureHolder");
        // The field is declared on PictureActivity, not on the subclass, so getDeclaredField is
        // called on PictureActivity; setAccessible lets a non-public field be read here.
        holder.setAccessible(true);
        ((PictureHolder) holder.get(activity)).setBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // the buttons' reveals have run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void closeFinishesTheScreen() throws Exception {
        SelfiePictureActivity activity = start();

        Touch.tap(activity.findViewById(R.id.closeButton));

        // isFinishing turns true as soon as finish() is called, even though Robolectric does not
        // go on to destroy the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesThePictureToTheGallery() throws Exception {
        // Granted before start(), so the screen already holds the permission when save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelfiePictureActivity activity = start();

        Touch.tap(activity.findViewById(R.id.saveButton));

        // ShadowToast keeps the text of the last toast shown, so the exact wording is what is
        // checked.
        assertEquals("Photo inserted into Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstShareAsksForTheShareTerms() throws Exception {
        // Age 30 puts the user past the age gate; the age-10 test below shows the other side.
        AppStart.userOfAge(30);
        SelfiePictureActivity activity = start();

        Touch.tap(activity.findViewById(R.id.shareButton));

        assertTrue(ShadowDialog.getLatestDialog() instanceof StarWarsShareDialog);
        // Clicking the dialog's own button records the agreement, and a fresh UserManager on the
        // same activity reads it back, so the agreement outlives the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton).performClick();
        assertTrue(new UserManager(activity).getAgreedShareTerms());
    }

    @Test
    public void pastTheAgeGateAShareAfterTheTermsOffersThePictureThroughTheFileProvider() throws Exception {
        AppStart.userOfAge(30);
        FileProviderRoots.forget();
        SelfiePictureActivity activity = start();
        Touch.tap(activity.findViewById(R.id.shareButton));
        // The first tap only brings up the terms dialog; accepting it lets the second tap reach
        // the share itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton).performClick();

        Touch.tap(activity.findViewById(R.id.shareButton));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, and the picture's content URI
        // sits in that inner intent's EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evtetec.starwarshub_goo.fileprovider", uri.getAuthority());
        // the provider's "cache" root: the picture written to the cache dir
        File shared = new File(activity.getCacheDir(), uri.getPath().substring("/cache/".length()));
        // read as bytes: native graphics' decodeFile needs java.io opened to Robolectric
        byte[] png = Files.readAllBytes(shared.toPath());
        // Width 40 matches the bitmap set in start(), so the cached PNG is that picture; for
        // example, a URI path /cache/x.png resolves to getCacheDir()/x.png.
        assertEquals(40, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void behindTheAgeGateShareIsHiddenAndSaveStays() throws Exception {
        AppStart.userOfAge(10);
        SelfiePictureActivity activity = start();

        // GONE rather than INVISIBLE, so the share button takes no room, while save stays shown
        // for a user aged ten.
        assertEquals(View.GONE, activity.findViewById(R.id.shareButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveButton).getVisibility());
    }
}
