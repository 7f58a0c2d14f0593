package unity.bose.com.wearableplugin.bridging;

import android.content.Context;

import com.tellalin.blecore.BluetoothManager;
import com.tellalin.wearable.BoseWearable;
import com.tellalin.wearable.impl.BoseWearableDeviceFactory;

import unity.bose.com.wearableplugin.proxy.BluetoothManagerProxy;

/**
 * The real SDK: a Bluetooth manager that finds and builds the SDK's devices, behind the
 * plug-in's proxy.
 */
public class BoseWearableSDK implements WearableSDK {
    /**
     * The manager keeps every sighting; the plug-in's device list applies Unity's RSSI threshold.
     */
    private static final int RSSI_CUTOFF = -127;

    private WearableBluetoothManager bluetoothManager;

    public void init(Context context) {
        BoseWearable.getInstance().configure(context);
        BluetoothManager manager = new BluetoothManager(context, RSSI_CUTOFF);
        manager.registerDeviceFactory(new BoseWearableDeviceFactory());
        bluetoothManager = new BluetoothManagerProxy(manager);
    }

    @Override
    public WearableBluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }
}
