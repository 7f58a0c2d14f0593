// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows the player's video on a SurfaceView; a tap shows MediaController controls, whose play,
 * pause and seek go through the control dispatcher.
 */
public class SimpleExoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final MediaController controller;
    private SimpleExoPlayer player;
    private ControlDispatcher controlDispatcher;
    private PlaybackControlView.VisibilityListener visibilityListener;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        // The visibility listener hears VISIBLE or GONE from MediaController's show and hide, not
        // from ExoPlayer's own control view.
        controller = new MediaController(context) {
            @Override
            public void show(int timeout) {
                super.show(timeout);
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChange(View.VISIBLE);
                }
            }

            @Override
            public void hide() {
                super.hide();
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChange(View.GONE);
                }
            }
        };
        controller.setMediaPlayer(new MediaController.MediaPlayerControl() {
            @Override public void start() { controlDispatcher.dispatchSetPlayWhenReady(player, true); }
            @Override public void pause() { controlDispatcher.dispatchSetPlayWhenReady(player, false); }
            @Override public int getDuration() { return player == null ? 0 : (int) Math.max(0, player.getDuration()); }
            @Override public int getCurrentPosition() { return player == null ? 0 : (int) player.getCurrentPosition(); }
            // Seeks always go to window 0, where ExoPlayer's controls use the current window
            // index.
            @Override public void seekTo(int pos) { controlDispatcher.dispatchSeekTo(player, 0, pos); }
            @Override public boolean isPlaying() { return player != null && player.getPlayWhenReady(); }
            @Override public int getBufferPercentage() { return 0; }
            @Override public boolean canPause() { return true; }
            @Override public boolean canSeekBackward() { return true; }
            @Override public boolean canSeekForward() { return true; }
            @Override public int getAudioSessionId() { return 0; }
        });
        controller.setAnchorView(this);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        // A surface created after this call reaches the player through surfaceCreated instead.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher;
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void hideController() {
        controller.hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps toggle the controller only once both a player and a dispatcher are set, and every
        // touch event is consumed.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && player != null && controlDispatcher != null) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
