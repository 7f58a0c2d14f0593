// Stand-in for ExoPlayer 2.8 (only 2.14 and later are served, without this API): playback is
// handed to android.media.MediaPlayer; only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import android.media.MediaFormat;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps MediaPlayer's tracks to three renderers: video, audio and text, each track its own group.
 */
public abstract class MappingTrackSelector extends TrackSelector {
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    protected MediaPlayer mediaPlayer;
    private MappedTrackInfo mappedTrackInfo;

    public static final class MappedTrackInfo {
        public final int length;
        private final TrackGroupArray[] trackGroups;

        MappedTrackInfo(TrackGroupArray[] trackGroups) {
            this.trackGroups = trackGroups;
            this.length = trackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }
    }

    /**
     * ExoPlayer maps tracks against renderer capabilities, but this stub builds the groups from
     * MediaPlayer.getTrackInfo, one track per group, with the track's index as the Format id that
     * DefaultTrackSelector parses back, and it drops tracks of any other type.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        List<List<TrackGroup>> groups = new ArrayList<>();
        for (int ignored : RENDERER_TYPES) {
            groups.add(new ArrayList<>());
        }
        MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
        for (int i = 0; tracks != null && i < tracks.length; i++) {
            MediaFormat format = tracks[i].getFormat();
            // Without a MIME key, the track's language goes into the Format in its place.
            String mime = format != null && format.containsKey(MediaFormat.KEY_MIME)
                    ? format.getString(MediaFormat.KEY_MIME) : tracks[i].getLanguage();
            TrackGroup group = new TrackGroup(new Format(String.valueOf(i), mime));
            switch (tracks[i].getTrackType()) {
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                    groups.get(0).add(group);
                    break;
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                    groups.get(1).add(group);
                    break;
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
                case MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE:
                    groups.get(2).add(group);
                    break;
            }
        }
        TrackGroupArray[] arrays = new TrackGroupArray[RENDERER_TYPES.length];
        for (int i = 0; i < arrays.length; i++) {
            arrays[i] = new TrackGroupArray(groups.get(i).toArray(new TrackGroup[0]));
        }
        mappedTrackInfo = new MappedTrackInfo(arrays);
    }

    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        List<TrackGroup> all = new ArrayList<>();
        for (int r = 0; mappedTrackInfo != null && r < mappedTrackInfo.length; r++) {
            TrackGroupArray array = mappedTrackInfo.getTrackGroups(r);
            for (int g = 0; g < array.length; g++) {
                all.add(array.get(g));
            }
        }
        return new TrackGroupArray(all.toArray(new TrackGroup[0]));
    }

    @Override
    public int getRendererType(int rendererIndex) {
        return RENDERER_TYPES[rendererIndex];
    }
}
