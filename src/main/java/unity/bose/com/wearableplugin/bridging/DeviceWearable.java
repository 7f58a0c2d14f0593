package unity.bose.com.wearableplugin.bridging;

import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SensorType;

/**
 * A device as the plug-in lists it to Unity.
 */
public interface DeviceWearable {
    String getName();

    String getAddress();

    String getProductType();

    boolean getIsConnected();

    int getRSSI();

    /**
     * The sensor the next sensor configuration change is about.
     */
    void setNextSensorInput(SensorType sensorType);

    /**
     * The gesture the next gesture configuration change is about.
     */
    void setNextGestureInput(GestureType gestureType);
}
