// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one media source on a MediaPlayer and reports its states to the listeners, in the order
 * ExoPlayer does: timeline and tracks once prepared, then each state change.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final TrackSelector trackSelector;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final TrackSelectionArray trackSelections = new TrackSelectionArray();
    private boolean playWhenReady;
    private boolean prepared;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context.getApplicationContext();
        this.trackSelector = trackSelector;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            trackSelector.onPrepared(mp);
            for (EventListener listener : listeners) {
                listener.onLoadingChanged(false);
                listener.onTimelineChanged(new Timeline(getDuration()), null, 0);
                listener.onTracksChanged(trackSelector.getTrackGroups(), trackSelections);
            }
            if (playWhenReady) {
                mp.start();
            }
            setPlaybackState(STATE_READY);
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlaybackState(STATE_ENDED));
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            for (EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            reportError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra, null));
            return true;
        });
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void reportError(ExoPlaybackException error) {
        playbackState = STATE_IDLE;
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        try {
            // A second prepare calls setDataSource outside MediaPlayer's idle state, which throws
            // IllegalStateException and ends in onPlayerError; the library's player accepts a new
            // source.
            mediaPlayer.setDataSource(context, mediaSource.getUri());
            setPlaybackState(STATE_BUFFERING);
            for (EventListener listener : listeners) {
                listener.onLoadingChanged(true);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(new ExoPlaybackException("Unable to open " + mediaSource.getUri(), e));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                // Here, playing again after the end seeks to 0 and restarts; the library's player
                // stays in STATE_ENDED until it is seeked.
                if (playbackState == STATE_ENDED) {
                    mediaPlayer.seekTo(0);
                    playbackState = STATE_READY;
                }
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // Listeners hear every call, even when playWhenReady is unchanged, whereas the library
        // reports only changes.
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Seeks before prepare are dropped and windowIndex is ignored, whereas the library keeps a
        // pending seek position.
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    @Override
    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getRendererType(int index) {
        return trackSelector.getRendererType(index);
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    /**
     * The view's surface, or null when it is gone.
     */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void release() {
        mediaPlayer.release();
        prepared = false;
    }
}
