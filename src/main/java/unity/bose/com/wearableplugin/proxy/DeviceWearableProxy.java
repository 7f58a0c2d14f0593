package unity.bose.com.wearableplugin.proxy;

import com.tellalin.blecore.Device;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.wearabledevice.WearableDevice;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

/**
 * Wraps the device of an open session. The session has a device only while it is open, so the
 * wrapped device may be null; then no name, address or product type is known.
 */
public class DeviceWearableProxy extends Proxy<Device> implements DeviceWearable {

    DeviceWearableProxy(Device target) {
        super(target);
    }

    @Override
    public String getName() {
        return target instanceof WearableDevice ? ((WearableDevice) target).name() : null;
    }

    @Override
    public String getAddress() {
        return target instanceof WearableDevice ? ((WearableDevice) target).deviceProperties().guid() : null;
    }

    @Override
    public String getProductType() {
        if (!(target instanceof WearableDevice)) {
            return null;
        }
        ProductInfo productInfo = ((WearableDevice) target).wearableDeviceInformation().productInfo();
        return productInfo != null ? productInfo.variantName() : null;
    }

    @Override
    public boolean getIsConnected() {
        return target != null;
    }

    /**
     * A session's device has no scan result, so no signal strength is known.
     */
    @Override
    public int getRSSI() {
        return 0;
    }

    /**
     * Injected input has no effect on a real device.
     */
    @Override
    public void setNextSensorInput(SensorType sensorType) {

    }

    @Override
    public void setNextGestureInput(GestureType gestureType) {

    }
}
