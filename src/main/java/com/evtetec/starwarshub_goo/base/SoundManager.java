/*
 * Plays interface sounds from the app's assets through Android MediaPlayer and attaches click
 * sounds to views. Non-looping sounds reuse players: getMediaPlayer takes an idle one from
 * mediaPlayerQueue or makes a new one and records it in mediaPlayerPlaying. When playback ends,
 * the completion listener set in playSoundFromFilename hands the player to releaseMediaPlayer,
 * which keeps at most five idle players. A separate static player loops the ambient track. Most
 * asset names depend on the theme id read from UserManager through forTheme. The ListView and
 * CarouselView listeners delay the press-down click by 100 ms through QueueService and share the
 * fields cancelButtonDown, playedButtonDown and scrollState.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.views.CarouselView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoundManager {
    /**
     * Log tag for every message this class writes.
     */
    static final String ME = "SoundManager";

    Map<String, Integer> soundIds = new HashMap<String, Integer>();

    /**
     * Static, so it is shared by every SoundManager instance; it is null whenever no ambient loop
     * has been set up or stopBackgroundSound has released it.
     */
    private static MediaPlayer backgroundPlayer;

    /**
     * Idle players ready for reuse; releaseMediaPlayer stops adding to it once it holds five.
     */
    Queue<MediaPlayer> mediaPlayerQueue = new LinkedList<MediaPlayer>();
    /**
     * Players handed out by getMediaPlayer and not yet returned through completion or an error.
     */
    List<MediaPlayer> mediaPlayerPlaying = new LinkedList<MediaPlayer>();

    /**
     * Makes the AudioManager setup in getMediaPlayer run only on the first call for this instance.
     */
    boolean audioManagerInit = false;

    private Context context;
    private UserManager userManager;
    private QueueService queueService;

    @Inject
    public SoundManager(@AppContext Context context, UserManager userManager, QueueService queueService) {
        this.context = context;
        this.userManager = userManager;
        this.queueService = queueService;
    }

    /**
     * Returns a pooled or new player and records it as playing. A reused player is not reset here;
     * playSoundFromFilename resets it before setting a new data source.
     */
    private MediaPlayer getMediaPlayer() {
        // This runs once, before the first player is handed out: it turns the speakerphone off and
        // puts the audio mode into communication.
        if (!audioManagerInit) {
            audioManagerInit = true;

            AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            am.setSpeakerphoneOn(false);
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }

        // poll returns null on an empty queue, so a new player is built only when no idle one
        // exists.
        MediaPlayer mediaPlayer = mediaPlayerQueue.poll();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    LogInstrumentation.d(ME, "MediaPlayer Error: " + what + ": " + extra);
                    // A player that fails is dropped from the playing list and reset; the
                    // completion listener then returns it to the pool.
                    if (mediaPlayerPlaying.contains(mediaPlayer)) {
                        mediaPlayerPlaying.remove(mediaPlayer);
                    }
                    mediaPlayer.reset();
                    return false; // Give onCompletionListener shot
                }
            });
        }

        // Both reused and new players are recorded, so releaseMediaPlayer can remove them again.
        mediaPlayerPlaying.add(mediaPlayer);

        return mediaPlayer;
    }

    /**
     * Takes the player off the playing list and pools it. With five players already idle, the
     * sixth returned player is released instead, so the pool never grows past five.
     */
    private void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayerPlaying.contains(mediaPlayer)) {
            mediaPlayerPlaying.remove(mediaPlayer);
        }
        if (mediaPlayerQueue.size() < 5) {
            mediaPlayerQueue.add(mediaPlayer);
        } else {
            mediaPlayer.release();
        }
    }

    private int getTheme() {
        return userManager.getThemeId();
    }

    /**
     * Picks droid for AppThemeDroid, dark for AppThemeDark and light for any other theme id,
     * including unknown ones.
     */
    private String forTheme(String light, String dark, String droid) {
        switch (getTheme()) {
            case R.style.AppThemeDroid:
                return droid;
            case R.style.AppThemeDark:
                return dark;
            default:
                return light;
        }
    }

    /**
     * Does nothing when no ambient player exists. stop is called only while playing, and an
     * IllegalStateException from it is only logged. The player is then reset, released and nulled,
     * so the next playBackgroundSound builds a fresh one.
     */
    public void stopBackgroundSound() {
        if (backgroundPlayer == null)
            return;
        if (backgroundPlayer.isPlaying()) {
            try {
                backgroundPlayer.stop();
            } catch (IllegalStateException e) {
                LogInstrumentation.v(ME, "Tried to stop uninitialized MediaPlayer");
            }
        }

        backgroundPlayer.reset();
        backgroundPlayer.release();
        backgroundPlayer = null;
    }

    /**
     * Skipped entirely when the user has turned sound effects off, the same flag that gates
     * playSoundEffect. Any earlier ambient player is released without stop before the asset for
     * the current theme is opened.
     */
    public void playBackgroundSound() {
        if (userManager.isSoundEffectsTurnedOff())
            return;

        if (backgroundPlayer != null) {
            backgroundPlayer.release();
            backgroundPlayer = null;
        }

        backgroundPlayer = new MediaPlayer();
        String soundFileName = ambientLoopSoundString();
        try {
            AssetFileDescriptor descriptor = context.getAssets().openFd(soundFileName);
            try {
                // The asset descriptor points into the app package file, so the start offset and
                // length select just this asset's bytes.
                backgroundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(
                        ), descriptor.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource succeeds.
                descriptor.close();
            }
            backgroundPlayer.setLooping(true);
            // prepare is synchronous, so start runs only once the player is ready. On any
            // exception the trace is printed and backgroundPlayer keeps the unstarted player,
            // which stopBackgroundSound can still release.
            backgroundPlayer.prepare();
            backgroundPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaPlayer playSoundEffect(String soundFileName) // Sound effects fail silently if turned off
    {
        if (userManager.isSoundEffectsTurnedOff())
            return null;

        // Returns the started player, or null when the asset could not be opened.
        return playSoundFromFilename(soundFileName, null, false);
    }

    /**
     * Unlike playSoundEffect, none of the playSoundFromFilename overloads checks the sound-effects
     * setting.
     */
    public void playSoundFromFilename(final String soundFileName) {
        playSoundFromFilename(soundFileName, null, false);
    }

    public MediaPlayer playSoundFromFilename(
            final String soundFileName, final MediaPlayer.OnCompletionListener listener) {
        return playSoundFromFilename(soundFileName, listener, false);
    }

    /**
     * Looping sounds get their own new player outside the pool and the playing list; other sounds
     * use getMediaPlayer. The method returns the started player, or null on an IOException such as
     * a missing asset. Other exceptions from the MediaPlayer calls are not caught here.
     */
    public MediaPlayer playSoundFromFilename(
            final String soundFileName,
            final MediaPlayer.OnCompletionListener listener,
            boolean loop) {
        try {
            LogInstrumentation.d(ME, "playSound: " + "'" + soundFileName + "'");

            MediaPlayer mediaPlayer;
            if (loop) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer = getMediaPlayer();
            }
            try {
                // A pooled player still holds its previous data source, and setDataSource needs a
                // reset player. If reset throws, the player is released and replaced by a new one
                // that is not on the playing list.
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                LogInstrumentation.d(ME, "Illegal state when resetting MediaPlayer", e);
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            {
                AssetFileDescriptor descriptor = context.getAssets().openFd(soundFileName);
                try {
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(
                            ), descriptor.getLength());
                } finally {
                    descriptor.close();
                }
                // setLooping is set on every use, so a pooled player never keeps an earlier
                // looping setting.
                mediaPlayer.setLooping(loop);
                mediaPlayer.prepare();

                // This replaces any completion listener left from the player's previous use, so
                // only the current caller's listener runs.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if (listener != null) {
                            listener.onCompletion(mediaPlayer);
                        }
                        // The caller's listener runs first, so it sees the player before the
                        // player goes back to the pool.
                        releaseMediaPlayer(mediaPlayer);
                    }
                });
                mediaPlayer.start();

                return mediaPlayer;
            }
        } catch (IOException e) {
            LogInstrumentation.d(ME, "playSound", e);
            return null;
        }
    }

    // Sounds
    public String ambientLoopSoundString() {
        return forTheme(
                "interface/lightside_amb4_01.aac",
                "interface/darkside_amb4_01.aac",
                "interface/droid_amb4_01.aac");
    }

    /**
     * Each playX method plays the asset named by a matching method. Themed names go through
     * forTheme, and the rest use one file for every theme.
     */
    public void playButtonPressDown() {
        playSoundEffect(buttonPressDownSoundString());
    }

    private String buttonPressDownSoundString() {
        return forTheme(
                "interface/click_options_07.mp3",
                "interface/click_options_08.mp3",
                "interface/click_options_15.mp3");
    }

    public void playButtonPressUp() {
        playSoundEffect(buttonPressUpSoundString());
    }

    String buttonPressUpSoundString() {
        return forTheme(
                "interface/click_options_20.mp3",
                "interface/click_options_12.mp3",
                "interface/click_options_18.mp3");
    }

    public void playNewsRotation() {
        playSoundEffect(newsRotationSoundString());
    }

    String newsRotationSoundString() {
        return forTheme(
                "interface/latest_news_rotation_2_01.mp3",
                "interface/latest_news_rotation_5_01.mp3",
                "interface/latest_news_rotation_3_01.mp3");
    }

    public void playDashOpen() {
        playSoundEffect(dashOpenSoundString());
    }

    String dashOpenSoundString() {
        return forTheme(
                "interface/light_side_launch_01.mp3",
                "interface/dark_side_load_screen_01.mp3",
                "interface/droid_load_screen_01.mp3");
    }

    public void playDashBack() {
        playSoundEffect(dashBackSoundString());
    }

    String dashBackSoundString() {
        return forTheme(
                "interface/click_options_15.mp3",
                "interface/click_options_04.mp3",
                "interface/click_options_23.mp3");
    }

    public void playWeatherOpen() {
        playSoundEffect(weatherOpenSoundString());
    }

    String weatherOpenSoundString() {
        return "interface/transition_options_01.mp3";
    }

    public void playHistoryOpen() {
        playSoundEffect(historyOpenSoundString());
    }

    String historyOpenSoundString() {
        return "interface/transition_options_08.mp3";
    }

    public void playFeatureOpen() {
        playSoundEffect(featureOpenSoundString());
    }

    public void playFeatureDelete() {
        playSoundEffect(featureDeleteSoundString());
    }

    String featureDeleteSoundString() {
        return "interface/click_options_10.mp3";
    }

    String featureOpenSoundString() {
        return forTheme(
                "interface/transition_options_06.mp3",
                "interface/transition_options_05.mp3",
                "interface/click_options_15.mp3");
    }

    public void playShare() {
        playSoundEffect(shareSoundString());
    }

    String shareSoundString() {
        return "interface/click_options_22.mp3";
    }

    public void playProfileOpen() {
        playSoundEffect(profileOpenSoundString());
    }

    String profileOpenSoundString() {
        return forTheme(
                "interface/click_options_11.mp3",
                "interface/click_options_03.mp3",
                "interface/click_options_17.mp3");
    }

    public void playInfoOpen() {
        playSoundEffect(infoOpenSoundString());
    }

    String infoOpenSoundString() {
        return "interface/click_options_01.mp3";
    }

    public void playCountdownTap() {
        playSoundEffect(countdownTapSoundString());
    }

    String countdownTapSoundString() {
        return "interface/click_options_06.mp3";
    }

    public void playFeedSettings() {
        playSoundEffect(feedSettingsSoundString());
    }

    String feedSettingsSoundString() {
        return "interface/click_options_05.mp3";
    }

    public void playWeatherPlanetInfo() {
        playSoundEffect(weatherPlanetInfoSoundString());
    }

    String weatherPlanetInfoSoundString() {
        return "interface/transition_options_04.mp3";
    }

    public void playGrab() {
        playSoundEffect(soundGrabSoundString());
    }

    String soundGrabSoundString() {
        return "interface/click_options_02.mp3";
    }

    public void playFavoriteDrop() {
        playSoundEffect(soundDropSoundString());
    }

    String soundDropSoundString() {
        return "interface/favoritedrop.mp3";
    }

    public void playFavoriteOpen() {
        playSoundEffect(soundFavoriteOpenSoundString());
    }

    String soundFavoriteOpenSoundString() {
        return "interface/favoriteopen.mp3";
    }

    public void playDelete() {
        playSoundEffect(soundDeleteSoundString());
    }

    String soundDeleteSoundString() {
        return "interface/transition_options_10.mp3";
    }

    /**
     * Unlike the other play methods, this returns the player, or null when sound effects are off
     * or the asset failed to open.
     */
    public MediaPlayer playHyperlaunch() {
        return playSoundEffect("interface/app_hyper_launch_01.mp3");
    }

    /**
     * Replaces any touch listener already on v. ACTION_DOWN is compared with the raw action, while
     * CANCEL and UP are compared after ACTION_MASK strips the pointer-index bits. Cancel and up
     * both play the press-up click. Returning false lets the view still handle the touch, so
     * clicks keep working.
     */
    public void attachButtonSounds(final View v) {
        v.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            playButtonPressDown();
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent
                                .ACTION_CANCEL) {
                            playButtonPressUp();
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            playButtonPressUp();
                        }
                        return false;
                    }
                });
    }

    /**
     * Set by a cancel or a scroll-state change so the pending delayed press-down click is skipped.
     */
    private boolean cancelButtonDown;
    /**
     * Records that the delayed press-down step ran, so the press-up click only follows a handled
     * press-down.
     */
    private boolean playedButtonDown;
    /**
     * Last scroll state reported by the ListView; 0 is AbsListView's idle state.
     */
    private int scrollState;

    /**
     * Replaces the list's touch and scroll listeners. Example: a finger goes down and the list
     * starts scrolling within 100 ms, so onScrollStateChanged sets cancelButtonDown. The delayed
     * runnable then returns early, playedButtonDown stays false, and lifting the finger plays
     * nothing. A tap on an idle list plays the down click after 100 ms and the up click on
     * release.
     */
    public void attachButtonSounds(final ListView lv) {
        lv.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            // Each new touch clears both flags left over from the previous
                            // gesture.
                            cancelButtonDown = false;
                            playedButtonDown = false;
                            queueService.dispatchDelayedInMain(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cancelButtonDown) {
                                                return;
                                            }
                                            cancelButtonDown = false;
                                            // This is set even when the list is scrolling and no
                                            // click plays; the scrollState check at ACTION_UP then
                                            // keeps the up click silent.
                                            playedButtonDown = true;
                                            if (scrollState == 0) {
                                                playButtonPressDown();
                                            }
                                        }
                                    }, 100);
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent
                                .ACTION_CANCEL) {
                            cancelButtonDown = true;
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            if (playedButtonDown && scrollState == 0) {
                                playButtonPressUp();
                            }
                            playedButtonDown = false;
                        }
                        return false;
                    }
                });
        lv.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            AbsListView absListView, int scrollStateP) {
                        // Any state change, including a return to idle, cancels a pending
                        // press-down click.
                        cancelButtonDown = true;
                        scrollState = scrollStateP;
                    }

                    @Override
                    public void onScroll(
                            AbsListView absListView,
                            int i,
                            int i2,
                            int i3) {
                    }
                });
    }

    /**
     * Works like the ListView version, but the swipe check happens when the delayed runnable runs.
     * playedButtonDown becomes true only when the down click actually plays, so the up click needs
     * no further scroll check.
     */
    public void attachButtonSounds(final CarouselView carouselView) {
        carouselView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            cancelButtonDown = false;
                            playedButtonDown = false;
                            queueService.dispatchDelayedInMain(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cancelButtonDown) {
                                                return;
                                            }
                                            cancelButtonDown = false;
                                            if (!carouselView.isActivelySwiping()) {
                                                playedButtonDown = true;
                                                playButtonPressDown();
                                            }
                                        }
                                    }, 100);
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent
                                .ACTION_CANCEL) {
                            cancelButtonDown = true;
                        } else if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            if (playedButtonDown) {
                                playButtonPressUp();
                            }
                            playedButtonDown = false;
                        }
                        return false;
                    }
                });
    }
}
