/*
 * Accuracy levels for simulated readings. random picks one uniformly from a shared Random.
 */
package unity.bose.com.wearableplugin.internal;

import java.util.Random;

/**
 * Accuracy status of a simulated sensor reading.
 */
public enum WearableSensorStatus {
    Unreliable,
    Low,
    Medium,
    High;

    private static final Random RANDOM = new Random();

    public static WearableSensorStatus random() {
        WearableSensorStatus[] values = values();
        // nextInt(length) yields 0 to 3, so any constant can be returned.
        return values[RANDOM.nextInt(values.length)];
    }
}
