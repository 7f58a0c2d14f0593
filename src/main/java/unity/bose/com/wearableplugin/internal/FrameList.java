package unity.bose.com.wearableplugin.internal;

/**
 * Sensor frames handed to Unity in one read; built from null it holds none.
 */
public class FrameList {
    private final WearableSensorFrame[] frames;

    public FrameList(WearableSensorFrame[] frames) {
        this.frames = frames != null ? frames : new WearableSensorFrame[0];
    }

    public int GetCount() {
        return frames.length;
    }

    public WearableSensorFrame GetFrame(int index) {
        return frames[index];
    }
}
