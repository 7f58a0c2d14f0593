package unity.bose.com.wearableplugin.internal;

import com.tellalin.wearable.services.wearablesensor.GestureType;

/**
 * A gesture handed to Unity: its id (the GestureType value read unsigned, so DOUBLE_TAP is 0x80)
 * and sample position.
 */
public class WearableGestureData {
    public int gestureId;
    public int timestamp;

    WearableGestureData(GestureType type, short timestamp) {
        this.gestureId = type.value() & 0xFF;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return GestureType.fromData((byte) gestureId) + " at " + timestamp;
    }
}
