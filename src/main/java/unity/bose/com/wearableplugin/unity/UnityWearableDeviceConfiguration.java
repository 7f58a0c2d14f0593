/*
 * Flattens the SDK's sensor and gesture configuration into arrays and an index that Unity can
 * read. Each slot is true only when its item is both available and enabled. The constructor skips
 * the enum constants Unity cannot choose, so each array starts at Unity's first choice.
 */
package unity.bose.com.wearableplugin.unity;

import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import java.util.List;
import java.util.Set;

/**
 * The device's configuration in the shape WearableSetDeviceConfiguration takes: sensors[i] tells
 * whether SensorType.values()[i + 1] is available and enabled, gestures[i] the same for
 * GestureType.values()[i + 2], and sensorRateIndex is the SamplePeriod index of the enabled
 * sensors, or -1 when none is enabled.
 */
public class UnityWearableDeviceConfiguration {
    public final boolean[] sensors;
    public final boolean[] gestures;
    public final int sensorRateIndex;

    public UnityWearableDeviceConfiguration(List<SensorType> availableSensors,
                                            SensorConfiguration sensorConfiguration,
                                            Set<GestureType> availableGestures,
                                            GestureConfiguration gestureConfiguration) {
        SensorType[] sensorTypes = SensorType.values();
        // One slot fewer than there are SensorType constants, leaving out UNKNOWN; five constants
        // give four slots, with slot 0 for ACCELEROMETER.
        sensors = new boolean[sensorTypes.length - 1];
        for (int i = 0; i < sensors.length; i++) {
            SensorType type = sensorTypes[i + 1];
            sensors[i] = availableSensors.contains(type) && sensorConfiguration.sensorIsEnabled(type);
        }

        GestureType[] gestureTypes = GestureType.values();
        // Two fewer than there are GestureType constants, leaving out UNKNOWN and INPUT; three
        // constants give a single slot, for DOUBLE_TAP.
        gestures = new boolean[gestureTypes.length - 2];
        for (int i = 0; i < gestures.length; i++) {
            GestureType type = gestureTypes[i + 2];
            gestures[i] = availableGestures.contains(type) && gestureConfiguration.gestureEnabled(type);
        }

        SamplePeriod period = sensorConfiguration.enabledSensorsSamplePeriod();
        // A null period gives -1; otherwise the value is the ordinal, so _80_MS gives 2.
        sensorRateIndex = period != null ? period.ordinal() : -1;
    }
}
