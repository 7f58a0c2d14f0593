package host;

import android.media.MediaPlayer;
import android.os.SystemClock;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's media player, the part of Android that plays any sound file it is
 * given: Robolectric's MediaPlayer refuses a source that no test has described. A source no test
 * describes plays here as a one-second sound, so the app's interface sounds play as on a device.
 * Registered for every run in robolectric.properties; a test's own description still wins.
 */
@Implements(MediaPlayer.class)
public class ShadowPlayingMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) {
            addMediaInfo(dataSource, new MediaInfo());
        }
        super.doSetDataSource(dataSource);
    }

    /**
     * A looping sound comes round again. Robolectric's player restarts it here and its event
     * handler then schedules the next round a second time, so each round doubles the rounds to
     * come; here the round only restarts its clock, and the handler schedules it once.
     */
    @Override
    public void doStart() {
        if (getState() == State.STARTED && isLooping()) {
            ReflectionHelpers.setField(ShadowMediaPlayer.class, this, "startTime", SystemClock.uptimeMillis());
            return;
        }
        super.doStart();
    }
}
