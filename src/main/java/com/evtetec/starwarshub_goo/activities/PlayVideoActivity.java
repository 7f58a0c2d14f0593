/*
 * Plays a single video full screen with ExoPlayer and reports playback events to analytics.
 * getStartIntent packs the launch arguments as a parcelable Extras. onCreate reads them back and
 * sets up the player at once when a URL is present. Without a URL, it fetches the item by ID on a
 * background queue, rebuilds Extras with the URL, and returns to the main thread for setup, or
 * finishes if no URL was found. Play, pause, seek, completion and back-press stop each go to
 * analytics with a captions flag taken from captionsDialogSelectedIndex. The captions button lists
 * text tracks and applies the chosen one as a track selection override. Unplugging a headset
 * pauses playback.
 */
package com.evtetec.starwarshub_goo.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.analytics.PlayVideoAnalytics;
import com.evtetec.starwarshub_goo.databinding.ActivityPlayVideoBinding;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.model.NewsItem;
import com.evtetec.starwarshub_goo.model.NewsVideo;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlayVideoActivity extends BaseActivity implements PlaybackControlView.VisibilityListener {
    /**
     * Log tag for every debug line in this class and its inner classes.
     */
    private static final String ME = "PlayVideoActivity";
    /**
     * Intent extra key for the Extras parcelable. The canonical class name prefix keeps it
     * distinct from keys used by other activities.
     */
    private static final String EXTRA_EXTRAS = PlayVideoActivity.class.getCanonicalName() + ".extraExtras";
    /**
     * A single bandwidth meter shared by every instance, used only for adaptive track selection.
     * makeDataSourceFactory creates its own separate meter on each call.
     */
    private static final BandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    /**
     * Dialog position 0 is the "no captions" entry. Comparing captionsDialogSelectedIndex with
     * this value yields the captions flag passed to every analytics call.
     */
    private static final int INDEX_NO_CAPTIONS = 0;


    private ActivityPlayVideoBinding binding;

    /**
     * Set in onCreate from the intent. For a video looked up by ID, the background task replaces
     * it with a rebuilt copy that carries the URL.
     */
    private Extras extras;

    /**
     * The Extras must come from Builder.build, which rejects a missing ID together with a missing
     * URL. onCreate reads them back under EXTRA_EXTRAS.
     */
    public static Intent getStartIntent(Context context, Extras extras) {
        Intent i = new Intent(context, PlayVideoActivity.class);
        i.putExtra(EXTRA_EXTRAS, extras);
        return i;
    }

    @Inject
    StarWarsDataService starWarsDataService;

    @Inject
    PlayVideoAnalytics playVideoAnalytics;

    /**
     * Refreshed by PlayerEventListener on each tracks change. It stays null until the player first
     * reports tracks, and while null the captions button does nothing.
     */
    MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo;

    /**
     * Stays null until setupVideoFromInternals runs, which for a looked-up video is after the
     * lookup finishes. For this reason onPause, onDestroy and onBackPressed check it first.
     */
    SimpleExoPlayer player;

    /**
     * Created in makePlayer. The captions code reads the current override from it and sets or
     * clears overrides on it.
     */
    DefaultTrackSelector trackSelector;
    TrackSelection.Factory adaptiveTrackSelectionFactory;

    ImageButton captionsButton;
    /**
     * Committed only when the captions dialog's OK button is pressed. 0 means no captions, and n
     * means entry n-1 of captionsOptions.
     */
    private int captionsDialogSelectedIndex = INDEX_NO_CAPTIONS;

    /**
     * One text track shown in the captions dialog. It is addressed by the renderer, group and
     * track index triple that handleCaptionsSelected turns into a selection override; -1 marks a
     * field not yet set.
     */
    public class CaptionsOption {
        public CaptionsOption() {
        }

        public String display = null;
        public boolean selected = false;
        public int rendererIndex = -1;
        public int groupIndex = -1;
        public int trackIndex = -1;
    }

    /**
     * Rebuilt on each captions button click and left null until the first one.
     * handleCaptionsSelected maps dialog positions into this list.
     */
    private ArrayList<CaptionsOption> captionsOptions = null;

    /**
     * Added to every player in makePlayer, alongside the listener from makeEventListener. Both
     * receive each event.
     */
    private class PlayerEventListener implements Player.EventListener {
        boolean hasChanged = false;

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            // Called on every timeline change with the duration at that moment. ExoPlayer returns
            // C.TIME_UNSET while the duration is still unknown.
            PlayVideoActivity.this.playVideoAnalytics.init(extras, player.getDuration(), captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
            LogInstrumentation.d(ME, "onTimelineChanged");
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            LogInstrumentation.d(ME, "onTracksChanged");
            // Re-read on each change so the captions dialog works with the track groups currently
            // mapped to renderers.
            currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            LogInstrumentation.d(ME, "onLoadingChanged");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogInstrumentation.d(ME, "onPlayerStateChanged");
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogInstrumentation.d(ME, "onPlayerError : " + error);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogInstrumentation.d(ME, "onPositionDiscontinuity");
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            LogInstrumentation.d(ME, "onPlaybackParametersChanged");
        }

        @Override
        public void onSeekProcessed() {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogInstrumentation.d(ME, "onCreate");

        // Android requires window features to be requested before setContentView, which comes a
        // few lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);
        binding.setMarginTop(getStatusBarHeight());

        // The click listener is attached only when the binding provides the button.
        // onVisibilityChange checks the same field.
        ImageButton button = binding.videoCaptionsButton;
        if (button != null) {
            captionsButton = button;
            captionsButton.setOnClickListener(view -> handleCaptionsButtonClick());
        }

        // Holds the Extras that getStartIntent placed in the intent.
        extras = getIntent().getParcelableExtra(EXTRA_EXTRAS);
        if (null == extras.videoUrl) {
            // No URL given: look the video up by ID in the background
            queueService.dispatchAsync(() -> {
                // Runs on the background queue, so the network or data lookup does not block the
                // main thread.
                NewsItem newsItem = starWarsDataService.getVideo(extras.videoId);

                try {
                    // Any exception in this block, including a null item or video, is only logged.
                    // Extras then stay unchanged, videoUrl stays null, and the activity finishes
                    // below.
                    NewsVideo newsVideo = newsItem.bestVideo();
                    // The copy keeps the launch flags (hideMediaControls, portraitOnly,
                    // finishOnComplete, vrOnComplete) and replaces the ID, title, URL, date and
                    // location with the looked-up values.
                    extras = Extras.builder(extras).videoId(newsItem.id)
                            .videoTitle(newsItem.title).videoUrl(newsVideo.url.toString())
                            .videoPublishDate(newsItem.creationDate)
                            .playLocation(newsItem.source)
                            .build();
                }
                catch (Exception ex) {
                    LogInstrumentation.d(ME, "unhandled error: " + ex.getLocalizedMessage());
                }

                if (null != extras.videoUrl) {
                    // Player setup touches views, so it moves to the main thread. The lifecycle
                    // check skips setup if the activity was destroyed during the lookup, because
                    // onDestroy has already run and would never release a player created now.
                    queueService.dispatchInMain(() -> {
                        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            setupVideoFromInternals();
                        }
                    });
                }
                else {
                    // Reached from the background thread when the lookup yields no URL.
                    PlayVideoActivity.this.finish();
                }
            });
        }
        else {
            // A URL was supplied, so the video is set up immediately without a lookup.
            setupVideoFromInternals();
        }
    }

    /**
     * A per-player listener that starts playback once, toggles the busy indicator, and triggers
     * completion handling.
     */
    private Player.EventListener makeEventListener(Uri videoUri, SimpleExoPlayer player) {
        return new Player.DefaultEventListener() {
            // Makes the play analytics call and the start of playback happen only on the first
            // tracks change that has groups. Later changes, such as a captions override, do not
            // report play again.
            boolean started = false;

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                if (trackGroups.length > 0 && !started) {
                    started = true;
                    PlayVideoActivity.this.playVideoAnalytics.play(player.getDuration(), captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
                    player.setPlayWhenReady(true);
                }
            }
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY clears the busy state set in setupVideoFromInternals. It can arrive again
                // after rebuffering, so clearBusy may run several times.
                if (playbackState == Player.STATE_READY) {
                    clearBusy();
                }
                else if (playbackState == Player.STATE_ENDED) {
                    LogInstrumentation.d(ME, "player completed");
                    // ENDED reports completion and may finish the activity, depending on
                    // finishOnComplete.
                    handleCompletedVideo();
                }
            }
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                LogInstrumentation.w(ME, "Video player error: " + error);
            }
        };
    }

    /**
     * Installed on the player view so that the controls' play, pause and seek go through here and
     * are reported to analytics. Repeat, shuffle and stop leave the player untouched and return
     * false.
     */
    private ControlDispatcher makeControlDispatcher(Uri videoUri) {
        return new ControlDispatcher() {
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // The player is updated first, then the matching resume or pause event is sent to
                // analytics.
                player.setPlayWhenReady(playWhenReady);

                if (playWhenReady) {
                    PlayVideoActivity.this.playVideoAnalytics.resume(player.getDuration(), captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
                }
                else {
                    PlayVideoActivity.this.playVideoAnalytics.pause(player.getDuration(), captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
                }

                return true;
            }

            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                player.seekTo(windowIndex, positionMs);
                // Sent after seekTo returns. It reports the duration, not the new position.
                PlayVideoActivity.this.playVideoAnalytics.seek(player.getDuration(), captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
                return true;
            }

            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

            @Override
            public boolean dispatchStop(Player player, boolean reset) {
                return false;
            }
        };
    }

    /**
     * As a side effect, this sets the adaptiveTrackSelectionFactory and trackSelector fields. It
     * must run before any captions click, because the captions code uses trackSelector.
     */
    private SimpleExoPlayer makePlayer() {
        adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        CaptioningManager captioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager.isEnabled()) {
            LogInstrumentation.d(ME, "captioningManager isEnabled true");
            trackSelector.getParameters();
        }
        else {
            LogInstrumentation.d(ME, "captioningManager isEnabled true");

        }

        // Only PlayerEventListener is added here. The caller adds the makeEventListener listener
        // afterwards.
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        player.addListener(new PlayerEventListener());
        return player;
    }

    /**
     * Util.inferContentType works from the URI's file extension. For example, ".mpd" gives
     * TYPE_DASH, ".m3u8" gives TYPE_HLS, an ".ism" manifest gives TYPE_SS, and anything else gives
     * TYPE_OTHER, which is played progressively through the default extractors.
     */
    private MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                // DASH and SmoothStreaming each get two separate data source factories, one for
                // the manifest and one for the chunk source. The null handler and listener mean no
                // media source events are delivered.
                return new DashMediaSource(uri, makeDataSourceFactory(),
                        new DefaultDashChunkSource.Factory(makeDataSourceFactory()), null, null);
            case C.TYPE_SS:
                return new SsMediaSource(uri, makeDataSourceFactory(),
                        new DefaultSsChunkSource.Factory(makeDataSourceFactory()), null, null);
            case C.TYPE_HLS:
                // The new Handler is bound to the calling thread's looper, which is the main
                // thread here. The null listener means its events go nowhere.
                return new HlsMediaSource(uri, makeDataSourceFactory(), new Handler(), null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, makeDataSourceFactory(), new DefaultExtractorsFactory(),
                        null, null);
            default:
                throw new IllegalStateException("Unsupported video type: " + type);
        }
    }

    /**
     * Each call builds a fresh HTTP stack whose user agent is derived from the app and the
     * "StarWarsNews" token. It has its own bandwidth meter, separate from BANDWIDTH_METER.
     */
    private DataSource.Factory makeDataSourceFactory() {
        String userAgent = Util.getUserAgent(this, "StarWarsNews");
        return new DefaultDataSourceFactory(this, new DefaultBandwidthMeter(),
                new DefaultHttpDataSourceFactory(userAgent, null));
    }

    /**
     * Reports -1 as the duration if there is no player. Finishing depends on finishOnComplete,
     * which Builder forces to true whenever vrOnComplete is set.
     */
    private void handleCompletedVideo() {
        long durationMillis = player != null ? player.getDuration() : -1;
        this.playVideoAnalytics.complete(durationMillis, captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
        if (extras.finishOnComplete) {
            finish();
        }
    }

    /**
     * Bound to one player at construction, so setupVideoFromInternals creates a new receiver for
     * each player it builds.
     */
    private class MusicIntentReceiver extends android.content.BroadcastReceiver {

        ExoPlayer exoPlayer;

        public MusicIntentReceiver(ExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
        }

        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The headset-plug broadcast's "state" extra is 0 for unplugged and 1 for plugged.
                // The -1 default for a missing extra falls through and is ignored.
                switch (intent.getIntExtra("state", -1)) {
                    case 0:
                        LogInstrumentation.d(ME, "Headset is unplugged");
                        // Playback is only paused here. Plugging the headset back in does not
                        // resume it.
                        exoPlayer.setPlayWhenReady(false);
                        break;
                    case 1:
                        LogInstrumentation.d(ME, "Headset is plugged");
                        break;
                    default:
                }
            }
        }
    }

    /**
     * Created in setupVideoFromInternals. It is registered in onResume and unregistered in
     * onPause.
     */
    private MusicIntentReceiver musicIntentReceiver;

    private void setupVideoFromInternals() {
        if (true == extras.portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LogInstrumentation.d(ME, "video ID: " + extras.videoId + " | video URL: " + extras.videoUrl);

        Uri videoUri = Uri.parse(extras.videoUrl);

        // The busy indicator stays up until the event listener sees STATE_READY.
        setBusy();
        player = makePlayer();
        // The listener is attached before prepare so that the first tracks change, which starts
        // playback, is not missed.
        player.addListener(makeEventListener(videoUri, player));

        // Loading begins here, but playback waits until the first tracks change sets
        // playWhenReady.
        player.prepare(buildMediaSource(videoUri));
        binding.videoview.setPlayer(player);
        binding.videoview.setControlDispatcher(makeControlDispatcher(videoUri));
        // This activity receives controller visibility changes so the captions button can appear
        // and disappear together with the controls.
        binding.videoview.setControllerVisibilityListener(this);

        TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
        trackSelections.getAll();

        // Applied after the player is attached, because attaching it can show the controller.
        if (extras.hideMediaControls) {
            binding.videoview.hideController();
        }

        // The receiver is bound to this player, and registration happens in onResume; a looked-up
        // video is set up after onResume, so its receiver is registered here.
        musicIntentReceiver = new MusicIntentReceiver(player);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            registerMusicIntentReceiver();
        }
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Stop is reported only when playback has not ended, because completion was already
        // reported by handleCompletedVideo. Before a looked-up video is set up there is no player.
        if (player != null && player.getPlaybackState() != Player.STATE_ENDED) {
            long durationMillis = player.getDuration();
            playVideoAnalytics.stop(durationMillis, captionsDialogSelectedIndex != INDEX_NO_CAPTIONS);
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        LogInstrumentation.d(ME, "onResume");
        // Registers on every resume to pair with the unregister in onPause.
        registerMusicIntentReceiver();

        super.onResume();

    }

    private void registerMusicIntentReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

        // From API 33, registerReceiver takes an explicit export flag, and targeting API 34 makes
        // it required. Older versions only have the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(musicIntentReceiver, filter, RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(musicIntentReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        LogInstrumentation.d(ME, "onPause");
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The catch logs the error and lets onPause continue, so the player is
            // still paused.
            unregisterReceiver(musicIntentReceiver);
        }
        catch (Exception ex) {
            LogInstrumentation.d(ME, "unregister music intent: " + ex.getLocalizedMessage());
        }

        if (player != null) {
            // Playback is paused on leaving the screen and is not resumed in onResume. The user
            // restarts it from the controls, which reports a resume.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releases the player's decoders and network resources. The field keeps pointing at
            // the released player.
            player.release();
        }
    }

    @Override
    protected void onStop() {
        LogInstrumentation.d(ME, "onStop");
        super.onStop();
    }

    /**
     * Launch arguments passed through the intent. The five strings are final, while the four flags
     * are public and mutable. The Parcel constructor and writeToParcel must use the same order:
     * five strings followed by four bytes.
     */
    public static class Extras implements Parcelable {
        public final String videoId;
        public final String videoTitle;
        public final String videoUrl;
        public final String videoPublishDate;
        public final String playLocation;
        public boolean hideMediaControls;
        public boolean portraitOnly;
        public boolean finishOnComplete;
        public boolean vrOnComplete;

        private Extras(String videoId, String videoTitle, String videoUrl, String videoPublishDate, String playLocation,
                       boolean hideMediaControls, boolean portraitOnly, boolean finishOnComplete, boolean vrOnComplete) {
            this.videoId = videoId;
            this.videoTitle = videoTitle;
            this.videoUrl = videoUrl;
            this.videoPublishDate = videoPublishDate;
            this.playLocation = playLocation;
            this.hideMediaControls = hideMediaControls;
            this.portraitOnly = portraitOnly;
            this.finishOnComplete = finishOnComplete;
            this.vrOnComplete = vrOnComplete;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Any change in one method
         * must be mirrored in the other.
         */
        private Extras(Parcel in) {
            videoId = in.readString();
            videoTitle = in.readString();
            videoUrl = in.readString();
            videoPublishDate = in.readString();
            playLocation = in.readString();
            hideMediaControls = (1 == in.readByte()); // read primitive boolean using 1 byte
            portraitOnly = (1 == in.readByte()); // read primitive boolean using 1 byte
            finishOnComplete = (1 == in.readByte()); // read primitive boolean using 1 byte
            vrOnComplete = (1 == in.readByte()); // read primitive boolean using 1 byte
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(videoId);
            dest.writeString(videoTitle);
            dest.writeString(videoUrl);
            dest.writeString(videoPublishDate);
            dest.writeString(playLocation);
            dest.writeByte((byte) (hideMediaControls ? 1 : 0));
            dest.writeByte((byte) (portraitOnly ? 1 : 0));
            dest.writeByte((byte) (finishOnComplete ? 1 : 0));
            dest.writeByte((byte) (vrOnComplete ? 1 : 0));
        }

        /**
         * getParcelableExtra uses this creator to rebuild Extras in onCreate.
         */
        public static final Creator<Extras> CREATOR = new Creator<Extras>() {
            @Override
            public Extras createFromParcel(Parcel in) {
                return new Extras(in);
            }

            @Override
            public Extras[] newArray(int size) {
                return new Extras[size];
            }
        };

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies all nine fields so a caller can change a few and rebuild, as the lookup in
         * onCreate does.
         */
        public static Builder builder(Extras extras) {
            return new Builder(extras);
        }

        public static class Builder {
            String videoId;
            String videoTitle;
            String videoUrl;
            String videoPublishDate;
            String playLocation;
            boolean hideMediaControls = false;
            boolean portraitOnly = false;
            boolean finishOnComplete = false;
            boolean vrOnComplete = false;

            private Builder() {

            }

            private Builder(Extras extras) {
                this.videoId = extras.videoId;
                this.videoTitle = extras.videoTitle;
                this.videoUrl = extras.videoUrl;
                this.videoPublishDate = extras.videoPublishDate;
                this.playLocation = extras.playLocation;
                this.hideMediaControls = extras.hideMediaControls;
                this.portraitOnly = extras.portraitOnly;
                this.finishOnComplete = extras.finishOnComplete;
                this.vrOnComplete = extras.vrOnComplete;
            }

            public Extras build() {
                // At least one of ID or URL must be present. onCreate plays a URL directly and
                // otherwise looks the video up by ID.
                if (this.videoId == null && this.videoUrl == null) {
                    throw new IllegalStateException("Video ID & Video URL cannot be null at the same time.");
                }
                // Applied at build time, so call order does not matter. For example,
                // vrOnComplete(true).finishOnComplete(false) still produces finishOnComplete true.
                if (this.vrOnComplete) {
                    this.finishOnComplete = true;
                }
                return new Extras(this.videoId, this.videoTitle, this.videoUrl, this.videoPublishDate, this.playLocation,
                        this.hideMediaControls, this.portraitOnly, this.finishOnComplete, this.vrOnComplete);
            }

            public Builder videoId(String videoId) {
                this.videoId = videoId;
                return this;
            }

            public Builder videoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
                return this;
            }

            public Builder videoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
                return this;
            }

            public Builder videoPublishDate(String videoPublishDate) {
                this.videoPublishDate = videoPublishDate;
                return this;
            }

            public Builder playLocation(String location) {
                this.playLocation = location;
                return this;
            }

            public Builder hideMediaControls(boolean hideMediaControls) {
                this.hideMediaControls = hideMediaControls;
                return this;
            }

            public Builder portraitOnly(boolean portraitOnly) {
                this.portraitOnly = portraitOnly;
                return this;
            }

            public Builder finishOnComplete(boolean finish) {
                this.finishOnComplete = finish;
                return this;
            }

            public Builder vrOnComplete(boolean vr) {
                this.vrOnComplete = vr;
                return this;
            }


        }
    }

    /**
     * Position 0 clears every override on the text renderer and returns it to default track
     * selection. The renderer comes from the first option, because every option in the list shares
     * one renderer. Position n of 1 or more maps to option n-1; for example, position 2 with
     * option 1 at group 0, track 1 overrides that renderer to group 0, track 1.
     */
    public void handleCaptionsSelected(int which) {
        if (which == INDEX_NO_CAPTIONS) {
            int rendererIndex =captionsOptions.get(0).rendererIndex;
            trackSelector.clearSelectionOverrides(rendererIndex);
        }
        else {
            CaptionsOption option = captionsOptions.get(which - 1);
            int groupIndex = option.groupIndex;
            int trackIndex = option.trackIndex;
            int rendererIndex = option.rendererIndex;
            // The override is set against the same TrackGroupArray whose indices it uses, read
            // fresh from the current mapped track info.
            TrackGroupArray groups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
            DefaultTrackSelector.SelectionOverride override =
                    new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            trackSelector.setSelectionOverride(rendererIndex, groups, override);
        }
    }

    public void handleCaptionsButtonClick() {
        if (null == currentMappedTrackInfo) {
            return;
        }

        // Find the last renderer that handles text tracks
        int rendererIndex = -1;
        // The break only leaves the switch, so the loop keeps running and the last text renderer
        // with tracks wins. For example, with renderers video, audio, text and metadata at indices
        // 0 to 3, rendererIndex ends as 2.
        for (int i = 0; i < currentMappedTrackInfo.length; i++) {
            TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(i);

            if (trackGroups.length != 0) {
                switch (player.getRendererType(i)) {
                    case C.TRACK_TYPE_TEXT:
                        rendererIndex = i;
                        break;
                }
            }
        }

        // When no text renderer has tracks, no dialog is shown.
        if (rendererIndex == -1) {
            return;
        }

        TrackGroupArray groups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
        // Null when no override is set, in which case no option is marked as selected.
        DefaultTrackSelector.SelectionOverride selectedOverride = trackSelector.getSelectionOverride(rendererIndex, groups);

        ArrayList<CaptionsOption> options = new ArrayList<CaptionsOption>();
        for (int i = 0; i < groups.length; ++i) {
            TrackGroup trackGroup = groups.get(i);
            for (int j = 0; j < trackGroup.length; ++j) {
                Format format = trackGroup.getFormat(j);
                CaptionsOption option = new CaptionsOption();
                // Shows the format ID followed by its MIME type; for example, ID "1" with
                // "text/vtt" becomes "1 (text/vtt)".
                option.display = format.id + " (" + format.sampleMimeType + ")";
                option.rendererIndex = rendererIndex;
                option.groupIndex = i;
                option.trackIndex = j;
                option.selected = false;
                // Options are flattened group by group, then track by track. A track's dialog
                // position is its list position plus one.
                options.add(options.size(), option);

                // Only the overridden track of the overridden group is marked. When several are
                // marked, showCaptionsMenuDialog takes the last one as the default.
                if (selectedOverride != null) {
                    if (i == selectedOverride.groupIndex && selectedOverride.containsTrack(j)) {
                        option.selected = true;
                    }
                }
            }
        }
        // Stored so that handleCaptionsSelected can map the confirmed dialog position back to an
        // option.
        captionsOptions = options;
        showCaptionsMenuDialog();
    }

    private void showCaptionsMenuDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // First entry is the "no captions" default, options follow shifted by one
        ArrayList<CharSequence> captionsMenuContents = new ArrayList<>();
        captionsMenuContents.add(captionsMenuContents.size(), getString(R.string.video_captions_dialog_default));
        int defaultSelectedIndex = INDEX_NO_CAPTIONS;

        // The dialog's preselected entry is the last marked option, shifted by one. For example,
        // with three options and option 1 marked, defaultSelectedIndex becomes 2; with none
        // marked, it stays 0.
        for (int i=0; i < captionsOptions.size(); i++) {
            CaptionsOption option = captionsOptions.get(i);
            captionsMenuContents.add(captionsMenuContents.size(), option.display);
            if (option.selected) {
                defaultSelectedIndex = i + 1;
            }
        }

        CharSequence[] items = captionsMenuContents.toArray(new CharSequence[captionsMenuContents.size()]);
        builder.setTitle(getString(R.string.video_captions_dialog_title));
        // Taps are held locally and copied to the field only on OK. Cancel leaves the field as it
        // was, and the analytics calls read this same field for their captions flag.
        final int[] tappedIndex = {defaultSelectedIndex};
        // A tap only records the position; nothing changes until OK is pressed.
        builder.setSingleChoiceItems(items, defaultSelectedIndex, (dialog, which) -> {
            tappedIndex[0] = which;
        });
        builder.setPositiveButton(getString(R.string.video_captions_dialog_ok), (dialog, which) -> {
            captionsDialogSelectedIndex = tappedIndex[0];
            // The field is set before the selection is applied, so later analytics calls report
            // the new captions state.
            handleCaptionsSelected(captionsDialogSelectedIndex);
        });
        // The empty handler only dismisses the dialog, so both the field and the track selection
        // stay unchanged.
        builder.setNegativeButton(getString(R.string.video_captions_dialog_cancel), (dialog, which) -> {});

        final AlertDialog captionsMenuDialog = builder.create();


        captionsMenuDialog.show();
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // The captions button mirrors the playback controller, appearing and disappearing with it.
        if (null != captionsButton) {
            captionsButton.setVisibility(visibility);
        }
    }
}
