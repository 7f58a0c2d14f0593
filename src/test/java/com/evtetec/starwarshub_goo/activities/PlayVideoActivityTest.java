/*
 * Robolectric tests of the video player screen with two shadows: AdobeAnalytics records analytics
 * calls, and DeviceMediaPlayer reports three tracks and records each track index selected. Before
 * each test both records are cleared and the application's OneIDWrapper is started on a plain
 * Activity; after each, the analytics lists are cleared again. start registers a 3000 ms media at
 * URL with ShadowMediaPlayer before building the activity and then advances the looper so playback
 * has begun, whereas startById passes only a video id, leaving the activity to look the video up
 * on the content server. The tests drive the controls, the captions dialog, a headset broadcast
 * and playback to its end.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.analytics.OmnitureAnalyticsProviderTest.AdobeAnalytics;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;
import com.google.android.exoplayer2.ControlDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdobeAnalytics.class, PlayVideoActivityTest.DeviceMediaPlayer.class}, instrumentedPackages = "com.adobe.mobile")
public class PlayVideoActivityTest {
    // The same address the news feed test expects for the featured video; start registers it as
    // playable media.
    private static final String URL = "http://127.0.0.1:8089/media/v1.mp4";

    /** The device's decoder: the served video has a video, an audio and an English text track. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        /**
         * Static, so it outlives a single test; signedIn clears it before each one.
         */
        static final List<Integer> selectedTracks = new ArrayList<>();

        @Implementation
        protected MediaPlayer.TrackInfo[] getTrackInfo() throws Exception {
            // TrackInfo has no public constructor, so the (int, MediaFormat) one is opened by
            // reflection.
            Constructor<MediaPlayer.TrackInfo> track = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
            track.setAccessible(true);
            // Index 0 is video, 1 audio and 2 timed text; the captions test expects index 2 to be
            // the one selected.
            return new MediaPlayer.TrackInfo[]{
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO, MediaFormat.createVideoFormat("video/avc", 640, 360)),
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)),
                    track.newInstance(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, MediaFormat.createSubtitleFormat("text/vtt", "en"))};
        }

        @Implementation
        protected void selectTrack(int index) {
            // Only records the index; no track is actually switched.
            selectedTracks.add(index);
        }
    }

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @After
    public void clearAnalytics() {
        // the Adobe shadow's lists are shared with the other test classes of this configuration
        AdobeAnalytics.calls.clear();
        AdobeAnalytics.contextData.clear();
    }

    @Before
    public void signedIn() throws Exception {
        // Cleared before as well, so calls left by a test of another class do not count here.
        clearAnalytics();
        DeviceMediaPlayer.selectedTracks.clear();
        // The dashboard, reached first, started the sign-in session that the analytics read.
        Field wrapper = StarWarsApplication.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(RuntimeEnvironment.getApplication())).onCreate(Robolectric.setupActivity(Activity.class));
    }

    private static ActivityController<PlayVideoActivity> start(PlayVideoActivity.Extras extras) {
        // MediaInfo(3000, 10) is a 3000 ms video that finishes preparing 10 ms after it is asked
        // to.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(3000, 10));
        Intent intent = PlayVideoActivity.getStartIntent(RuntimeEnvironment.getApplication(), extras);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        // 100 ms of looper time passes the 10 ms preparation, so the player is already playing
        // when start returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    /** As a story in the news or video feed sends it (ActionBarActivity.selectStory). */
    private static ActivityController<PlayVideoActivity> startFromTheFeed() {
        return start(PlayVideoActivity.Extras.builder().videoId("v1").videoTitle("Trailer").videoUrl(URL)
                .videoPublishDate("Tue, 15 Dec 2026 10:00:00 GMT").playLocation("Videos:Row:0").build());
    }

    private static ActivityController<PlayVideoActivity> startById(String id) {
        // As VideoActivity and the news feed send it: the Parcelable Extras with a video id.
        Intent intent = PlayVideoActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                PlayVideoActivity.Extras.builder().videoId(id).build());
        // No media is registered and the looper is not advanced, so the id lookup is still pending
        // when this returns.
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
    }

    @Test
    public void aVideoIdIsLookedUpAndPlayed() throws Exception {
        ContentServer.clearRequests();
        ActivityController<PlayVideoActivity> controller = startById("v1");
        PlayVideoActivity activity = controller.get();
        // player stays null until the lookup answers; idleUntil waits at most about 3 s.
        MainLooper.idleUntil(() -> activity.player != null);
        assertNotNull(activity.player);
        assertTrue(ContentServer.requests().toString(), ContentServer.requests().toString().contains("/api/feeds/swvideo/items/v1"));
        // The activity is taken through pause, stop and destroy before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void backAndPauseBeforeTheLookupReturns() {
        ActivityController<PlayVideoActivity> controller = startById("v1");
        // Back comes right after setup, while the lookup may still be out; the screen must close
        // all the same.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isFinishing() || controller.get().isDestroyed());
    }

    @Test
    public void aVideoUrlPlaysAndItsControlsReachTheAnalytics() throws Exception {
        PlayVideoActivity activity = startFromTheFeed().get();
        assertTrue(activity.player.getPlayWhenReady());
        // Starting with playWhenReady already true reports video_start and then video_play, each
        // tagged with the id v1.
        assertEquals(List.of("action videos:video_start:v1", "action videos:video_play:v1"), AdobeAnalytics.calls);

        // the controls the video view shows
        Field field = activity.findViewById(R.id.videoview).getClass().getDeclaredField("controlDispatcher");
        field.setAccessible(true);
        ControlDispatcher controls = (ControlDispatcher) field.get(activity.findViewById(R.id.videoview));
        // Pause, resume and a seek to 1000 ms in window 0 each add exactly one call, in that
        // order.
        controls.dispatchSetPlayWhenReady(activity.player, false);
        controls.dispatchSetPlayWhenReady(activity.player, true);
        controls.dispatchSeekTo(activity.player, 0, 1000);
        assertEquals(List.of("action videos:video_start:v1", "action videos:video_play:v1", "action videos:video_pause:v1",
                "action videos:video_resume:v1", "action videos:video_seek:v1"), AdobeAnalytics.calls);
    }

    @Test
    public void theCaptionsDialogTurnsOnTheVideosTextTrack() {
        PlayVideoActivity activity = startFromTheFeed().get();
        // the captions button, shown with the controls
        ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Two rows, the second naming track index 2 with its mime type, the text track from
        // DeviceMediaPlayer.
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("2 (text/vtt)", dialog.getListView().getItemAtPosition(1).toString());
        // Row 1 is picked and then confirmed with the positive button, which is what triggers the
        // selection.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // selectTrack ran once, with index 2.
        assertEquals(List.of(2), DeviceMediaPlayer.selectedTracks);
    }

    @Test
    public void unpluggingTheHeadsetPausesTheVideo() {
        PlayVideoActivity activity = startFromTheFeed().get();
        assertTrue(activity.player.getPlayWhenReady());

        // A state extra of 0 in ACTION_HEADSET_PLUG means the headset was unplugged.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void unpluggingTheHeadsetPausesALookedUpVideo() throws Exception {
        // Registered here because startById registers nothing, and the looked-up address has to be
        // playable.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(URL)),
                new ShadowMediaPlayer.MediaInfo(3000, 10));
        PlayVideoActivity activity = startById("v1").get();
        // At most 100 rounds of a 20 ms sleep plus 20 ms of looper time, until a player exists and
        // is playing.
        for (int i = 0; i < 100 && (activity.player == null || !activity.player.getPlayWhenReady()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(activity.player.getPlayWhenReady());

        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void finishOnCompleteEndsTheScreenWhenPlaybackEnds() {
        // as VirtualRealityActivity sends its promo video
        PlayVideoActivity activity = start(PlayVideoActivity.Extras.builder().videoUrl(URL)
                .hideMediaControls(true).portraitOnly(true).vrOnComplete(true).build()).get();
        assertFalse(activity.isFinishing());

        // Four seconds of looper time runs past the end of the 3000 ms video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
    }
}
