/*
 * Wraps a device found by a BLE scan as a plugin DeviceWearable, reading name, address, product
 * string and signal strength from it on each call. The connection flag is not taken from the
 * device: it is false until setConnected changes it.
 */
package unity.bose.com.wearableplugin.proxy;

import com.tellalin.blecore.DiscoveredDevice;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SensorType;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;

public class DiscoveredDeviceWearableProxy extends Proxy<DiscoveredDevice> implements DeviceWearable {
    private boolean isConnected = false;

    /**
     * Package-private, so wrappers are only created inside this package, as BluetoothManagerProxy
     * does for each scan event.
     */
    DiscoveredDeviceWearableProxy(DiscoveredDevice target) {
        super(target);
    }

    @Override
    public String getName() {
        return target.name();
    }

    @Override
    public String getAddress() {
        return target.bluetoothDevice().getAddress();
    }

    @Override
    public String getProductType() {
        // The product type is the string form of the underlying Bluetooth device, not a product
        // identifier.
        return target.bluetoothDevice().toString();
    }

    @Override
    public boolean getIsConnected() {
        return isConnected;
    }

    /**
     * Both next-input setters have no effect on a discovered device; only the simulated device
     * uses them.
     */
    @Override
    public void setNextSensorInput(SensorType sensorType) {

    }

    @Override
    public void setNextGestureInput(GestureType gestureType) {

    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    @Override
    public int getRSSI() {
        return target.rssi();
    }
}
