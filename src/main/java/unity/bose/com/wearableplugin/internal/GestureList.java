package unity.bose.com.wearableplugin.internal;

/**
 * Gestures handed to Unity in one read; built from null it holds none.
 */
public class GestureList {
    private final WearableGestureData[] data;

    public GestureList(WearableGestureData[] data) {
        this.data = data != null ? data : new WearableGestureData[0];
    }

    public int GetCount() {
        return data.length;
    }

    public WearableGestureData GetGesture(int index) {
        return data[index];
    }
}
