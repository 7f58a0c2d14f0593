// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    /**
     * The player's media is prepared: its tracks can be read and chosen.
     */
    public abstract void onPrepared(MediaPlayer mediaPlayer);

    public abstract TrackGroupArray getTrackGroups();

    public abstract int getRendererType(int rendererIndex);
}
