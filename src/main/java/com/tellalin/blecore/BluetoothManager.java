/*
 * Discovers BLE peripherals through an unfiltered low-latency scan and reports them to a single
 * scan listener. It keeps only results that pass the RSSI cutoff and that a registered factory
 * supports, and reports each device as removed once it has gone unseen for the chosen timeout.
 * Scan records are cached per address so instantiateDevice can later hand them to the factories
 * when a GATT connection becomes a Device. The address of the last device whose session opened is
 * persisted in default shared preferences and restored at construction, so that device can be
 * recreated without a fresh scan record. Only one scan runs at a time, and startScanning is meant
 * to be paired with stopScanning.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.ArrayMap;

import com.tellalin.blecore.eventbus.Event;
import com.tellalin.blecore.eventbus.EventBus;
import com.tellalin.blecore.eventbus.SessionOpenedEvent;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Class for encapsulating Bluetooth functionality.
 */
public class BluetoothManager {
    private static final String TAG = BluetoothManager.class.getSimpleName();
    /**
     * Key under which the last connected address is saved in default shared preferences.
     */
    private static final String MOST_RECENTLY_CONNECTED_DEVICE = "last-device";

    /**
     * Created with the constructing thread's looper, so removal timers run on that thread; the
     * object must be built on a thread that has a looper.
     */
    private final Handler mHandler = new Handler();

    private final List<DeviceFactory> mDeviceFactories = new LinkedList<>();
    /**
     * Every device seen by the scanner or restored at construction, keyed by Bluetooth address;
     * nothing in this class removes entries, so a device that timed out stays known.
     */
    private final Map<String, DiscoveredDevice> mDeviceMap = new ArrayMap<>();
    private final Map<String, Session> mSessionMap = new ArrayMap<>();

    /**
     * Latest scan record per address, read by instantiateDevice; a device with no record here can
     * only become a Device if it is the most recently connected one.
     */
    private final Map<String, ScanRecord> mScanRecords = new HashMap<>();
    /**
     * Pending removal runnable per address; resetTimer reuses an existing one, so there is at most
     * one per device.
     */
    private final Map<String, Runnable> mResetTimers = new ArrayMap<>();
    private final ScanCallback mScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, final ScanResult scanResult) {
            final ScanRecord scanRecord = scanResult.getScanRecord();
            // The cutoff is inclusive: with a cutoff of -80, a result at -85 dBm is dropped and
            // one at -80 passes. The listener is read once into a local so the null check and the
            // call see the same value.
            if (scanRecord != null && scanResult.getRssi() >= mRssiCutoff) {
                ScanListener listener = mScanListener;
                String address = scanResult.getDevice().getAddress();

                DiscoveredDevice discoveredDevice = mDeviceMap.get(address);
                // Known devices, including the one restored at construction, are updated without
                // asking the factories again.
                if (discoveredDevice != null ) {
                    Logger.d(Logger.Topic.DISCOVERY, "Updated address: " + address + " name: " + scanRecord.getDeviceName() + " rssi: " + scanResult.getRssi());
                    discoveredDevice.update(scanResult);
                    mScanRecords.put(address, scanRecord);
                    if (listener != null) {
                        listener.onDeviceFound(discoveredDevice);
                    }
                    // Each sighting pushes the removal report back by the full timeout.
                    resetTimer(discoveredDevice);
                } else {
                    // Unknown devices are added only when some factory supports their
                    // advertisement; with no factories registered, nothing new is ever added.
                    if (!discoveredDeviceMatches(scanRecord)) {
                        return;
                    }
                    mScanRecords.put(address, scanRecord);
                    Logger.d(Logger.Topic.DISCOVERY, "Added address: " + address + " name: " + scanRecord.getDeviceName() + " rssi: " + scanResult.getRssi());
                    discoveredDevice = new DiscoveredDevice(scanResult);
                    mDeviceMap.put(address, discoveredDevice);
                    if (listener != null) {
                        listener.onDeviceFound(discoveredDevice);
                    }
                    resetTimer(discoveredDevice);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (results == null) {
                return;
            }
            // batch results are handled one by one like single results
            for (int i = 0; i < results.size(); i++) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, results.get(i));
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.e(Logger.Topic.DISCOVERY, "OnScanFailed " + errorCode);
            ScanListener listener = mScanListener;
            if (listener != null) {
                listener.onError(ScanError.fromErrorCode(errorCode));
            }
            // Clearing the listener lets a later startScanning proceed; the state receiver is
            // unregistered so that startScanning creates one for the next listener.
            if (mBluetoothStateReceiver != null) {
                mContext.unregisterReceiver(mBluetoothStateReceiver);
                mBluetoothStateReceiver = null;
            }
            mScanListener = null;
        }
    };

    private final Context mContext;
    private final android.bluetooth.BluetoothManager mBtManager;
    /**
     * Inclusive minimum RSSI in dBm for a scan result to count.
     */
    private final int mRssiCutoff;
    /**
     * Null until a saved address is restored or a session opens; also null when the opened
     * session's address is not in the device map.
     */
    private DiscoveredDevice mMostRecentlyConnectedDevice;

    /**
     * Milliseconds a device may go unseen; set by each startScanning call and used by every later
     * resetTimer.
     */
    private long mRemoveTimeout;
    /**
     * Acts as the scan-in-progress flag checked by startScanning; cleared by stopScanning and
     * onScanFailed.
     */
    private ScanListener mScanListener;
    private BroadcastReceiver mBluetoothStateReceiver;

    /**
     * @param context    an Android context
     * @param rssiCutoff the signal strength cutoff for presence detection.
     *                   Scan results with signal strength below the cutoff are ignored.
     */
    public BluetoothManager(Context context, int rssiCutoff) {
        mContext = context;
        mRssiCutoff = rssiCutoff;
        mBtManager = (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lastAddress = prefs.getString(MOST_RECENTLY_CONNECTED_DEVICE, null);
        if (lastAddress != null) {
            // The restored device has no scan record, so it is tracked in the map but can only
            // become a Device through the recreate path in instantiateDevice.
            android.bluetooth.BluetoothDevice btDevice = mBtManager.getAdapter().getRemoteDevice(lastAddress);
            DiscoveredDevice discoveredDevice = new DiscoveredDevice(btDevice);
            mDeviceMap.put(lastAddress, discoveredDevice);
            mMostRecentlyConnectedDevice = discoveredDevice;
        }
        // Each opened session makes its device the most recently connected one and saves its
        // address with apply(), which writes asynchronously. This class never removes the
        // listener.
        EventBus.getInstance().addListener(new EventBus.Listener() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof SessionOpenedEvent) {
                    String address = ((SessionOpenedEvent) event).deviceAddress();
                    mMostRecentlyConnectedDevice = deviceByAddress(address);
                    prefs.edit().putString(MOST_RECENTLY_CONNECTED_DEVICE, address).apply();
                }
            }
        });
    }

    /**
     * @param deviceFactory register a DeviceFactory with this BluetoothManager.
     *                      The DeviceFactory will then be consulted by the device discovery mechanism
     */
    public void registerDeviceFactory(DeviceFactory deviceFactory) {
        mDeviceFactories.add(deviceFactory);
    }

    /**
     *
     * @param bluetoothDevice the Bluetooth device to instantiate
     * @param serializedGatt  the GATT connection handed to the device factories
     * @return a device corresponding to bluetoothDevice, or null if no such device could be found.
     */
    Device instantiateDevice(SerializedGatt serializedGatt, BluetoothDevice bluetoothDevice) throws DeviceException {

        final String address =  bluetoothDevice.getAddress();
        final ScanRecord scanRecord = mScanRecords.get(address);
        if (scanRecord == null) {
            // Without a scan record, only the last connected device is tried, through
            // recreateDevice, so it can be reconnected without a fresh scan.
            if (mMostRecentlyConnectedDevice != null && bluetoothDevice.equals(mMostRecentlyConnectedDevice.bluetoothDevice())) {
                for (DeviceFactory deviceFactory : mDeviceFactories) {
                    Device device = deviceFactory.recreateDevice(serializedGatt, bluetoothDevice);
                    if (device != null) {
                        return device;
                    }
                }
            }
            LogInstrumentation.e(TAG, "Could not find scan record for "+address);
            return null;
        }
        // Factories are asked in registration order and the first non-null Device wins, so an
        // earlier factory shadows later ones for devices both accept.
        for (DeviceFactory deviceFactory : mDeviceFactories) {
            Device device = deviceFactory.createDevice(serializedGatt, bluetoothDevice, scanRecord);
            if (device != null) {
                return device;
            }
        }
        LogInstrumentation.e(TAG, "Could not instantiate device"+address);
        return null;
    }

    /**
     * @param duration how long a discovered device may go unseen before it is reported as removed
     * @param unit     the units with which to interpret the given timeout
     * @param listener a ScanListener
     */
    public void startScanning(long duration, TimeUnit unit, final ScanListener listener) {
        final BluetoothAdapter adapter = mBtManager.getAdapter();
        final BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        // The adapter is checked before an existing scan, so a second call while Bluetooth is off
        // reports BLUETOOTH_DISABLED rather than ALREADY_STARTED.
        if (!adapter.isEnabled() || bluetoothLeScanner == null) {
            Logger.e(Logger.Topic.DISCOVERY, "Bluetooth is disabled");
            listener.onError(ScanError.BLUETOOTH_DISABLED);
            return;
        }

        if (mScanListener != null) {
            Logger.e(Logger.Topic.DISCOVERY, "Scan already in progress");
            listener.onError(ScanError.ALREADY_STARTED);
            return;
        }

        // The receiver closes over this call's listener. It is only created when none exists, and
        // stopScanning and onScanFailed clear it so the next scan gets a fresh one.
        if (mBluetoothStateReceiver == null) {
            mBluetoothStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                        int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        switch (bluetoothState) {
                            case BluetoothAdapter.STATE_OFF:
                                Logger.d(Logger.Topic.DISCOVERY, "Bluetooth turned off");
                                // stopScanning runs first, so the listener is cleared and the
                                // receiver unregistered before the error is reported.
                                stopScanning();
                                listener.onError(ScanError.BLUETOOTH_DISABLED);
                                break;
                        }
                    }
                }
            };
            mContext.registerReceiver(mBluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        // For example, 30 with SECONDS gives 30000 ms.
        mRemoveTimeout = unit.toMillis(duration);
        mScanListener = listener;
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        Logger.d(Logger.Topic.DISCOVERY, "Scan for peripherals");
        // No filters are passed, so every advertisement reaches mScanCallback and the RSSI cutoff
        // and the factories do all the filtering.
        bluetoothLeScanner.startScan(null, settings, mScanCallback);
    }

    /**
     * Stop the active scan, if there is one.
     */
    public void stopScanning() {
        Logger.d(Logger.Topic.DISCOVERY, "Stopping scan");
        if (mBluetoothStateReceiver != null) {
            mContext.unregisterReceiver(mBluetoothStateReceiver);
            mBluetoothStateReceiver = null;
        }
        // Pending removal timers are cancelled, so no onDeviceRemoved arrives after the scan
        // stops; known devices stay in the map.
        for (Runnable r : mResetTimers.values()) {
            mHandler.removeCallbacks(r);
        }
        mResetTimers.clear();

        mScanListener = null;
        // the scanner may be null, e.g. while Bluetooth is off
        BluetoothLeScanner bluetoothScanner = mBtManager.getAdapter().getBluetoothLeScanner();
        if (bluetoothScanner != null) {
            bluetoothScanner.stopScan(mScanCallback);
        } else {
            Logger.d(Logger.Topic.DISCOVERY, "Bluetooth scanner is null");
        }
    }

    /**
     * @return whether bluetooth is enabled
     */
    public boolean bluetoothEnabled() {
        return mBtManager.getAdapter().isEnabled();
    }

    /**
     * @param deviceAddress the address of a device
     * @return the device with that Bluetooth address, or null if the device is not known
     */
    public DiscoveredDevice deviceByAddress(String deviceAddress) {
        return mDeviceMap.get(deviceAddress);
    }

    /**
     * Either the device restored at construction or the device of the last opened session; may be
     * null.
     */
    public DiscoveredDevice mostRecentlyConnectedDevice() {
        return mMostRecentlyConnectedDevice;
    }

    /**
     * @param device the device for which to get a session
     * @return a Session corresponding to the given device
     */
    public Session session(DiscoveredDevice device) {
        // Sessions are cached per address, so repeated calls for the same device return the same
        // session until removeSession drops it.
        final String address = device.bluetoothDevice().getAddress();
        Session session = mSessionMap.get(address);
        if (session == null) {
            session = new BtSession(mContext, this, device.bluetoothDevice());
            mSessionMap.put(address, session);
        }
        return session;
    }

    /**
     * Removes the given session from the session list.
     *
     * @param session the session to remove
     */
    public void removeSession(Session session) {
        // Removal goes through the values view because the caller holds the session, not its
        // address; only the first equal entry is removed.
        mSessionMap.values().remove(session);
    }

    /**
     * An existing timer is cancelled and reposted, so removal fires only after mRemoveTimeout ms
     * with no sighting. For example, with a 30 s timeout, sightings at 0 s and 20 s report removal
     * at 50 s.
     */
    private void resetTimer(final DiscoveredDevice device) {
        final String address = device.bluetoothDevice().getAddress();
        Runnable timer = mResetTimers.get(address);
        if (timer != null) {
            mHandler.removeCallbacks(timer);
        } else {
            timer = new Runnable() {
                @Override
                public void run() {
                    ScanListener listener = mScanListener;
                    if (listener != null) {
                        listener.onDeviceRemoved(device);
                    }
                    // The runnable drops itself from the map so the next sighting creates a new
                    // one.
                    mResetTimers.remove(address);
                }
            };
            mResetTimers.put(address, timer);
        }
        mHandler.postDelayed(timer, mRemoveTimeout);
    }

    private boolean discoveredDeviceMatches(ScanRecord scanRecord) {
        for (DeviceFactory deviceFactory : mDeviceFactories) {
            if (deviceFactory.supportsDevice(scanRecord)) {
                return true;
            }
        }
        return false;
    }
}
