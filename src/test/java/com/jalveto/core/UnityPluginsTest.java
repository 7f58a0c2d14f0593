/*
 * Calls the static Java entries that Unity scripts use, against a UnityPlayerActivity resumed
 * before each test. The entries cover deep links, permission requests, media sharing, background
 * audio, retweet notifications and photo booth login. Replies to Unity are read as log lines under
 * the "UnityPlayer" tag, which startUnityPlayer clears first, so each test sees only its own
 * replies. Other effects are read from the activity's started intents and services, the shadow
 * NotificationManager, and fragments found by tag. The main looper is idled after calls whose work
 * is posted rather than done at once.
 */
package com.jalveto.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.evtetec.unitywrapper.PhotoBoothManager;
import com.jalveto.core.audio.NativeAudio;
import com.jalveto.core.audio.NativeBackgroundService;
import com.jalveto.core.permission.NativePermission;
import com.jalveto.core.permission.PermissionGranterFragment;
import com.unity3d.player.UnityPlayerActivity;

import net.lanleno.retweetandroid.Retweet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Unity plug-ins' static entries, called as Unity's scripts call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnityPluginsTest {
    /**
     * Resumed before each test; assertions read started activities and services from this
     * activity's shadow.
     */
    private Activity unity;

    @Before
    public void startUnityPlayer() {
        ShadowLog.clear();
        // setup() takes the activity to resumed.
        unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void deepLinkIsHandedToUnity() {
        // Only create() runs, so the link must be handed to Unity during onCreate.
        Robolectric.buildActivity(NativeDeepLink.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("starwars://selfie"))).create();
        assertTrue(unityMessages().contains("DeepLinkService.ReceiveMessage(starwars://selfie)"));
    }

    @Test
    public void permissionResultReachesTheUnityCallbackAsJson() {
        final List<String> results = new ArrayList<>();
        // The callback receives the JSON result string; the list keeps every call so the test can
        // see there was exactly one.
        new NativePermission().grantPermission("android.permission.CAMERA", results::add);
        // The fragment transaction is committed asynchronously; idling the main looper adds the
        // fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = unity.getFragmentManager().findFragmentByTag("PermissionGranterFragment");
        // The fragment's request for permissions is recorded by Robolectric as a started activity
        // with ACTION_REQUEST_PERMISSIONS.
        Intent request = shadowOf(unity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals("android.permission.CAMERA", request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);

        // The test plays the system and hands the grant result straight to the fragment.
        fragment.onRequestPermissionsResult(PermissionGranterFragment.PERMISSION_REQUEST_CODE,
                new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"permission\":\"android.permission.CAMERA\",\"grantResult\":\"PERMISSION_GRANTED\"}]", results.toString());
        // After answering, the fragment removes itself from the activity.
        assertNull(unity.getFragmentManager().findFragmentByTag("PermissionGranterFragment"));
    }

    @Test
    public void permissionResultReachesTheUnityCallbackAfterTheActivityIsRecreated() {
        // grantPermission takes no activity, and the fragment is later looked up on this
        // controller's activity, so this newer activity is the one the request attaches to.
        ActivityController<UnityPlayerActivity> player = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        final List<String> results = new ArrayList<>();
        new NativePermission().grantPermission("android.permission.CAMERA", results::add);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity. The restored fragment must still deliver
        // to results, which was created before the rebuild.
        Activity recreated = player.recreate().get();
        Fragment fragment = recreated.getFragmentManager().findFragmentByTag("PermissionGranterFragment");
        fragment.onRequestPermissionsResult(PermissionGranterFragment.PERMISSION_REQUEST_CODE,
                new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"permission\":\"android.permission.CAMERA\",\"grantResult\":\"PERMISSION_GRANTED\"}]", results.toString());
        assertNull(recreated.getFragmentManager().findFragmentByTag("PermissionGranterFragment"));
    }

    @Test
    public void sharedMediaGoesToAChooserThroughThePluginsFileProvider() throws Exception {
        // An empty file under the external cache's "tmp" folder is enough; only its path is turned
        // into a shared URI.
        File picture = new File(unity.getExternalCacheDir(), "tmp/selfie.png");
        picture.getParentFile().mkdirs();
        new FileOutputStream(picture).close();

        NativeShare.shareMedia(picture.getPath(), "PNG", "Share with", "Selfie", "From the app");

        Intent chooser = shadowOf(unity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI with the plug-in's provider authority, not a file path.
        assertEquals("com.evtetec.starwarshub_goo.trigger.provider", stream.getAuthority());
    }

    @Test
    public void playingAudioTellsUnityAndOffersPauseInItsNotification() {
        String path = "/sdcard/theme.mp3";
        // MediaInfo(60000, 0) gives a 60 s track with no preparation delay, so the shadow
        // MediaPlayer accepts this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NativeAudio.playAudio(path, "Theme", "Main title");
        // playAudio only starts NativeBackgroundService with CREATE_MUSIC. Robolectric does not
        // run started services, so the next line builds it with that intent.
        Intent command = shadowOf(unity).getNextStartedService();
        assertEquals(NativeBackgroundService.CREATE_MUSIC, command.getAction());

        // startCommand(0, 1) passes flags 0 and start id 1; the track starts playing here.
        Robolectric.buildService(NativeBackgroundService.class, command).create().startCommand(0, 1);
        assertTrue(NativeAudio.isAudioPlaying());
        assertTrue(unityMessages().contains("AudioBackgroundService.ReceiveMessage(PLAY)"));
        NotificationManager manager = (NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The playing notification's first action offers PAUSE.
        Notification notification = shadowOf(manager).getNotification(3);
        assertEquals("PAUSE", notification.actions[0].title);
        NativeAudio.stopAudio();
    }

    @Test
    public void audioThatCannotBeLoadedIsNotPlayed() {
        String path = "/sdcard/missing.mp3";
        // The shadow player throws this IOException when the path is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("not found"));
        NativeAudio.playAudio(path, "Theme", "Main title");

        Robolectric.buildService(NativeBackgroundService.class, shadowOf(unity).getNextStartedService()).create().startCommand(0, 1);

        // Only the absence of the PLAY reply is checked for a track that fails to load.
        assertFalse(unityMessages().contains("AudioBackgroundService.ReceiveMessage(PLAY)"));
        NativeAudio.stopAudio();
    }

    @Test
    public void toggledAudioAnswersThatItNoLongerPlays() {
        String path = "/sdcard/theme.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NativeAudio.playAudio(path, "Theme", "Main title");
        Robolectric.buildService(NativeBackgroundService.class, shadowOf(unity).getNextStartedService()).create().startCommand(0, 1);

        // Toggling a playing track returns false, the state after the toggle.
        assertFalse(NativeAudio.toggleAudio());
        NativeAudio.stopAudio();
    }

    @Test
    public void retweetNotificationSharesThroughAChooser() throws Exception {
        File shot = new File(unity.getCacheDir(), "shot.png");
        new FileOutputStream(shot).close();
        // Retweet is used as a singleton and needs a context before notify can post.
        Retweet.instance().setContext(unity);
        Retweet.instance().notify(shot.getPath());

        NotificationManager manager = (NotificationManager) unity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0 has Share as its second action.
        Notification.Action share = shadowOf(manager).getNotification(0).actions[1];
        assertEquals("Share", share.title);
        // The PendingIntent must start an activity, and the intent it wraps is a chooser.
        assertTrue(shadowOf(share.actionIntent).isActivityIntent());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share.actionIntent).getSavedIntent().getAction());
    }

    @Test
    public void photoBoothLoginAnswersUnityWhenTheWindowCloses() {
        // A stub listener that is age-restricted and logged out, and that closes the login window
        // at once, synchronously.
        PhotoBoothManager.setOnEventListener(new PhotoBoothManager.OnEventListener() {
            public void photoBoothDidReceivedEvent(String jsonString) { }
            public boolean isUserAgeRestricted() { return true; }
            public boolean isUserLoggedIn() { return false; }
            public void requestRegistrationOrLogin(PhotoBoothManager.OnLoginWindowClosedListener listener) {
                listener.onLoginWindowClosed();
            }
        });
        assertTrue(PhotoBoothManager.isUserAgeRestricted());
        // The two strings name where the reply goes; it arrives as PhotoBooth.OnLogin carrying an
        // OnLoginWindowClosed payload.
        PhotoBoothManager.requestRegistrationOrLogin("PhotoBooth", "OnLogin");
        assertTrue(unityMessages().contains("PhotoBooth.OnLogin({ \"type\": \"OnLoginWindowClosed\" })"));
        // The listener is static, so it is cleared to keep it out of later tests.
        PhotoBoothManager.setOnEventListener(null);
    }
}
