/*
 * A bounded first-in, first-out queue of gestures that producers add to and Unity reads as a
 * snapshot array. Every method synchronizes on the store, so adds and reads from different threads
 * never interleave.
 */
package unity.bose.com.wearableplugin.internal;

import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.util.ArrayDeque;

/**
 * Keeps gestures until Unity reads them. Past capacity the oldest gesture is dropped.
 */
public class WearableGestureDataStore {
    private final int capacity;
    private final ArrayDeque<WearableGestureData> gestures = new ArrayDeque<>();

    public WearableGestureDataStore(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void addGesture(GestureType type, short timestamp) {
        // With capacity 3 and three gestures held, a fourth evicts the oldest, leaving the newest
        // three.
        if (gestures.size() >= capacity) {
            gestures.pollFirst();
        }
        gestures.addLast(new WearableGestureData(type, timestamp));
    }

    public synchronized WearableGestureData[] getGestureData() {
        // Reading copies the gestures without removing them; only clear empties the store.
        return gestures.toArray(new WearableGestureData[0]);
    }

    public synchronized void clear() {
        gestures.clear();
    }
}
