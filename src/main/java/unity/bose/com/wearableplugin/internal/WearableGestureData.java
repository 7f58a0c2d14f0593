package unity.bose.com.wearableplugin.internal;

import com.tellalin.wearable.services.wearablesensor.GestureType;

/**
 * A gesture handed to Unity: its id (GestureType value) and sample position.
 */
public class WearableGestureData {
    public int gestureId;
    public int timestamp;

    WearableGestureData(GestureType type, short timestamp) {
        this.gestureId = type.value();
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return GestureType.fromData((byte) gestureId) + " at " + timestamp;
    }
}
