// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2.trackselection;

/**
 * MediaPlayer picks its tracks itself, so no selection is held here.
 */
public final class TrackSelectionArray {
    public TrackSelection[] getAll() {
        return new TrackSelection[0];
    }
}
