// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * A selection override picks one MediaPlayer track of a renderer; clearing it deselects the track.
 */
public class DefaultTrackSelector extends MappingTrackSelector {
    private final SparseArray<SelectionOverride> overrides = new SparseArray<>();
    private final SparseArray<TrackGroupArray> overriddenGroups = new SparseArray<>();
    private final Parameters parameters = new Parameters();

    public static final class Parameters {
    }

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }

        public boolean containsTrack(int track) {
            for (int t : tracks) {
                if (t == track) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The factory is ignored here, while ExoPlayer's selector builds its adaptive selections with
     * it.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    private int trackIndex(TrackGroupArray groups, SelectionOverride override) {
        return Integer.parseInt(groups.get(override.groupIndex).getFormat(override.tracks[0]).id);
    }

    /**
     * Unlike ExoPlayer, this override takes effect at once through MediaPlayer.selectTrack, using
     * only its first track; if it is set before onPrepared, it is just stored.
     */
    public void setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
        overrides.put(rendererIndex, override);
        overriddenGroups.put(rendererIndex, groups);
        if (mediaPlayer != null) {
            mediaPlayer.selectTrack(trackIndex(groups, override));
        }
    }

    public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
        return overriddenGroups.get(rendererIndex) == groups ? overrides.get(rendererIndex) : null;
    }

    public void clearSelectionOverrides(int rendererIndex) {
        SelectionOverride override = overrides.get(rendererIndex);
        if (override != null && mediaPlayer != null) {
            mediaPlayer.deselectTrack(trackIndex(overriddenGroups.get(rendererIndex), override));
        }
        overrides.remove(rendererIndex);
        overriddenGroups.remove(rendererIndex);
    }
}
