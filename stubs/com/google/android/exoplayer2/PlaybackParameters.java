// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
