/*
 * Bridges a Unity caller to a wearable SDK through one shared instance. The caller initializes it
 * with a real or simulated SDK, scans for devices, opens or reconnects a session, then polls
 * integer status codes and drains buffered data. Sensor readings and gestures arrive on a listener
 * registered in attachToSession, are rescaled and sign-flipped, and are buffered in fixed-capacity
 * stores that WearableGetSensorFrames and WearableGetGestureData read and clear. Sensor and
 * gesture changes are built on the cached lastConfig and lastGestureConfig, sent to the device,
 * and tracked as Pending, Success or Failed. Device getters return a fixed fallback when there is
 * no session or device.
 */
package unity.bose.com.wearableplugin;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.tellalin.wearable.BoseWearable;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.QuaternionAccuracy;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.bmap.CncValue;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.wearabledevice.WearableDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unity.bose.com.wearableplugin.bridging.BoseWearableSDK;
import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableSDK;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.internal.ConfigurationStatus;
import unity.bose.com.wearableplugin.internal.DeviceList;
import unity.bose.com.wearableplugin.internal.FrameList;
import unity.bose.com.wearableplugin.internal.GestureList;
import unity.bose.com.wearableplugin.internal.SensorId;
import unity.bose.com.wearableplugin.internal.SensorRate;
import unity.bose.com.wearableplugin.internal.WearableGestureData;
import unity.bose.com.wearableplugin.internal.WearableGestureDataStore;
import unity.bose.com.wearableplugin.internal.WearableLog;
import unity.bose.com.wearableplugin.internal.WearableSensorDataStore;
import unity.bose.com.wearableplugin.internal.WearableSensorFrame;
import unity.bose.com.wearableplugin.internal.WearableSensorQuaternion;
import unity.bose.com.wearableplugin.internal.WearableSensorVector;
import unity.bose.com.wearableplugin.internal.WearableSessionStatus;
import unity.bose.com.wearableplugin.listeners.SensorAndGestureListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;
import unity.bose.com.wearableplugin.simulation.SimulatedWearableSDK;
import unity.bose.com.wearableplugin.unity.ConnectionStatus;
import unity.bose.com.wearableplugin.unity.UnityPermission;
import unity.bose.com.wearableplugin.unity.UnityService;
import unity.bose.com.wearableplugin.unity.UnitySessionCompletionListener;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceConfiguration;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceList;
import unity.bose.com.wearableplugin.unity.UnityWearableFirmwareUpgradeInformation;

/**
 * One shared instance, from GetInstance, keeps the scan list, session, status codes and stores
 * between calls. The SDK field is static, so it is shared by every caller of the class.
 */
public class WearablePlugin {

    /**
     * Standard gravity in m/s²; each accelerometer axis is multiplied by it, so a reading of 1.0
     * on x is stored as about 9.80665.
     */
    private static final double G2_ACCEL = 9.80665016174316406;
    /**
     * Passed as the first argument to startScanning on every device search.
     */
    private static final int WEARABLE_DEVICE_REMOVAL_INTERVAL = 15;
    /**
     * Capacities for the stores that are created anew on each session open or reconnect.
     */
    private static final int WEARABLE_SENSOR_DATA_STORE_CAPACITY = 1024;
    private static final int WEARABLE_GESTURE_DATA_STORE_CAPACITY = 256;
    /**
     * Holds the last result built by WearableGetDeviceConfiguration.
     */
    private static UnityWearableDeviceConfiguration fullConfiguration = null;
    /**
     * The GestureType value that maps to bit 0 of the available-gestures bitfield.
     */
    private static int SPECIFIC_GESTURE_START = GestureType.DOUBLE_TAP.value();
    /**
     * First GestureType value counted as agnostic; gestures with lower values are counted from
     * SPECIFIC_GESTURE_START instead.
     */
    private static int AGNOSTIC_GESTURE_START = GestureType.INPUT.value();
    /**
     * Bit where agnostic gestures begin, so the gesture whose value equals AGNOSTIC_GESTURE_START
     * sets bit 15.
     */
    private static int AGNOSTIC_GESTURE_BITFIELD_START = 15;
    /**
     * Option indexes the caller passes to WearableSelectFirmwareUpdateOption.
     */
    private static final int WEARABLE_UPGRADE_FIRMWARE_BUTTON_INDEX = 0;
    private static final int WEARABLE_CONTINUE_BUTTON_INDEX = 1;

    private Activity activity;
    private Context context;

    /**
     * Set once by WearableInitialize; scanning, session and cancel calls go through it, so
     * WearableInitialize must run before them.
     */
    private static WearableSDK sdk;
    private static WearablePlugin instance = new WearablePlugin();

    public static WearablePlugin GetInstance()
    {
        return instance;
    }

    /**
     * Devices found by the current scan; WearableOpenSession and WearableCancelConnection look
     * devices up here by uid.
     */
    private DeviceList discoveredDevices = new DeviceList();
    /**
     * Uid of the last open request, kept even when that device was not found, so
     * WearableCancelConnection can name it.
     */
    private String deviceToConnectUid = null;
    /**
     * Becomes true after the first location permission dialog; from then on the settings page is
     * opened unless a rationale can be shown.
     */
    private boolean locationPermissionRequested = false;

    public WearableSession session;

    /**
     * These status fields are exposed to the caller as integer codes through the getters below.
     */
    public WearableSessionStatus status = WearableSessionStatus.CLOSED;
    public ConnectionStatus connectionStatus = ConnectionStatus.Disconnected;
    public String statusError = null;



    /**
     * Replaced on each open or reconnect and null before the first one, which the frame and
     * gesture getters check for.
     */
    private WearableSensorDataStore sensorStore;
    private WearableGestureDataStore gestureStore;

    /**
     * Last rate chosen through WearableEnableSensor, stored even when no session is open.
     */
    private SensorRate rate = null;
    /**
     * Working copies of the device configuration: each change starts from them and overwrites them
     * at once, and the session listener replaces them with what the device reports.
     */
    private SensorConfiguration lastConfig = null;
    private GestureConfiguration lastGestureConfig = null;

    /**
     * Set to Pending when WearableSetDeviceConfiguration sends a change; the session listener sets
     * Success or Failed.
     */
    private ConfigurationStatus sensorConfigurationStatus = ConfigurationStatus.Idle;
    private ConfigurationStatus gestureConfigurationStatus = ConfigurationStatus.Idle;

    public FirmwareUpgradeResult firmwareUpgradeResult;

    /**
     * The API check runs before any field is set, so on older Android nothing is stored and sdk
     * stays null. With simulation on, the real SDK is never created or initialized. Logging is
     * switched off at the end, overriding any earlier WearableSetLoggingEnabled call.
     */
    public void WearableInitialize(Activity activity, Context context, boolean simulation)
    {
        //Only instantiate once
        if(sdk != null) return;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("BoseWearable-Android requires API level 26 or higher");
        }

        this.activity = activity;
        this.context = context;
        if(simulation)
        {
            sdk = new SimulatedWearableSDK();
        }
        else
        {
            BoseWearableSDK realSDK = new BoseWearableSDK();
            realSDK.init(this.context);
            sdk = realSDK;
        }
        WearableLog.setLogLevel(false);
    }

    /**
     * Call after WearableInitialize to override the logging it turns off.
     */
    public void WearableSetLoggingEnabled(boolean enabled)
    {
        WearableLog.setLogLevel(enabled);
    }

    /**
     * The bitfields are decoded as in sensorIntentFromBitfields and gestureIntentFromBitfield and
     * handed to the scan, which reports changes through the listener below.
     */
    public void WearableStartDeviceSearch(int selectedSensors, int selectedSensorRate, int selectedGestures, int rssiThreshold)
    {
        // Clearing first keeps devices from an earlier scan out of the list, and the threshold is
        // in place before the first discovery arrives.
        discoveredDevices.removeAllDevices();
        discoveredDevices.setRSSIThreshold(rssiThreshold);
        //Assumes scan succeeds
        connectionStatus = ConnectionStatus.Searching;
        sdk.getBluetoothManager().startScanning(WEARABLE_DEVICE_REMOVAL_INTERVAL, sensorIntentFromBitfields(selectedSensors, selectedSensorRate), gestureIntentFromBitfield(selectedGestures), new WearableScanListener() {
            @Override
            public void onDiscovery(DeviceWearable device) {
                // Devices without an address are skipped here and on removal.
                if (device.getAddress() != null) {
                    discoveredDevices.add(device);
                }
            }

            @Override
            public void onUpdate(DeviceWearable device) {
                if (device != null) {
                    // Updates are applied only for non-null devices.
                    discoveredDevices.update(device);
                }
            }

            @Override
            public void onRemove(DeviceWearable device) {
                if (device.getAddress() != null) {
                    WearableLog.v("Device no longer available: " + device.getAddress() + " (" + device.getName() + ")");
                    discoveredDevices.remove(device);
                }
            }
        });
    }

    public UnityWearableDeviceList WearableGetDiscoveredDevices()
    {
        return discoveredDevices.getDeviceListForUnity();
    }

    /**
     * Sets Disconnected whatever the status was before.
     */
    public void WearableStopDeviceSearch() {
        sdk.getBluetoothManager().stopScanning();
        connectionStatus = ConnectionStatus.Disconnected;
    }

    /**
     * Unlike WearableOpenSession this needs no scan and leaves status and statusError unchanged;
     * the result comes back through the same kind of completion listener.
     */
    public void WearableReconnectToLastDevice(int selectedSensors, int selectedSensorRate, int selectedGestures)
    {
        SensorIntent sensorIntent = sensorIntentFromBitfields(selectedSensors, selectedSensorRate);
        GestureIntent gestureIntent = gestureIntentFromBitfield(selectedGestures);
        // New stores as for an opened session, so the reconnected session has somewhere to put
        // its frames and gestures.
        sensorStore = new WearableSensorDataStore(WEARABLE_SENSOR_DATA_STORE_CAPACITY);
        gestureStore = new WearableGestureDataStore(WEARABLE_GESTURE_DATA_STORE_CAPACITY);
        sdk.getBluetoothManager().reconnectToLastDevice(sensorIntent, gestureIntent, new UnitySessionCompletionListener(this));
        connectionStatus = ConnectionStatus.Connecting;
    }

    /**
     * Records the uid before the lookup so a later cancel targets the same device. On an unknown
     * uid it returns without touching the stores or any status.
     */
    public void WearableOpenSession(String uuid)
    {
        DeviceWearable device = discoveredDevices.getDevice(uuid);
        deviceToConnectUid = uuid;
        if (device == null) return;

        // Fresh stores drop any frames or gestures left from an earlier session.
        sensorStore = new WearableSensorDataStore(WEARABLE_SENSOR_DATA_STORE_CAPACITY);
        gestureStore = new WearableGestureDataStore(WEARABLE_GESTURE_DATA_STORE_CAPACITY);

        status = WearableSessionStatus.OPENING;
        statusError = null;
        connectionStatus = ConnectionStatus.Connecting;

        // The outcome is reported through the completion listener, which is given this plugin.
        sdk.getBluetoothManager().session(device, new UnitySessionCompletionListener(this));
    }

    /**
     * Also reached from the firmware continue option. Marks the session open and connected, then
     * registers one listener on the device; if the session has no wearable device, it still counts
     * as connected but no data or configuration callbacks arrive.
     */
    public void attachToSession(WearableSession session)
    {
        status = WearableSessionStatus.OPEN;
        this.session = session;
        connectionStatus = ConnectionStatus.Connected;

        // Adding Listener for any changes in sensor data
        WearableDevice wearable = this.session.getWearableDevice();
        if (wearable != null) {
            wearable.addListener(new SensorAndGestureListener() {

                @Override
                public void onSensorConfigurationChanged(SensorConfiguration configuration) {
                    // The configuration callbacks record the outcome for the status getters and
                    // replace the cached configuration with the one the device reports, then pass
                    // the event on.
                    sensorConfigurationStatus = ConfigurationStatus.Success;
                    lastConfig = configuration;
                    super.onSensorConfigurationChanged(configuration);
                }

                @Override
                public void onSensorConfigurationError(BoseWearableException exception) {
                    sensorConfigurationStatus = ConfigurationStatus.Failed;
                    super.onSensorConfigurationError(exception);
                }

                @Override
                public void onGestureConfigurationChanged(GestureConfiguration configuration) {
                    gestureConfigurationStatus = ConfigurationStatus.Success;
                    lastGestureConfig = configuration;
                    super.onGestureConfigurationChanged(configuration);
                }

                @Override
                public void onGestureConfigurationError(BoseWearableException exception) {
                    gestureConfigurationStatus = ConfigurationStatus.Failed;
                    super.onGestureConfigurationError(exception);
                }

                @Override
                public void onGestureReceived(int samplePosition, GestureType type) {
                    // The sample position is narrowed to a short for the store.
                    gestureStore.addGesture(type, (short)samplePosition);
                }

                //Monitors vector type readings from sensor
                @Override
                public void onVectorSensorDataRead(short samplePosition, SensorType sensorType, double[] data, VectorAccuracy accuracy) {
                    switch (sensorType) {
                        case ACCELEROMETER:
                            WearableSensorVector vector = new WearableSensorVector();
                            // Scales x, y and z by standard gravity and negates y and z, so (1, 1,
                            // 0) is stored as about (9.81, -9.81, 0).
                            vector.setVector(data[0]*G2_ACCEL, -data[1]*G2_ACCEL, -data[2]*G2_ACCEL);
                            vector.setAccuracy(accuracy);
                            sensorStore.addAccelerometerReading(vector, samplePosition);
                            break;
                        case GYROSCOPE:
                            WearableSensorVector gvector = new WearableSensorVector();
                            // Converts degrees to radians and negates x: 180 on x becomes about
                            // -3.1416 and 90 on y about 1.5708.
                            gvector.setVector(-Math.toRadians(data[0]), Math.toRadians(data[1]), Math.toRadians(data[2]));
                            gvector.setAccuracy(accuracy);
                            sensorStore.addGyroscopeReading(gvector, samplePosition);
                            break;
                        // Other vector sensor types are dropped.
                        default:
                            break;
                    }
                }
                //Monitors quaternion type readings from the sensor
                @Override
                public void onQuaternionSensorDataRead(short samplePosition, SensorType sensorType, double[] data, QuaternionAccuracy accuracy) {
                    WearableSensorQuaternion quaternion = new WearableSensorQuaternion();
                    // Negates the first, second and fourth components and keeps the third.
                    quaternion.setQuaternion(-data[0], -data[1], data[2], -data[3]);
                    // The estimated accuracy is converted from radians to degrees, so 0.1 becomes
                    // about 5.73; with no accuracy it is stored as positive infinity.
                    quaternion.setAccuracy(Math.toDegrees(accuracy != null ? accuracy.estimatedAccuracy() : Double.POSITIVE_INFINITY));
                    switch (sensorType) {
                        case ROTATION_VECTOR:
                            // Both rotation types go to the same store method, told apart by
                            // SensorId; other quaternion types are dropped.
                            sensorStore.addRotationReading(quaternion, samplePosition, SensorId.Rotation);
                            break;
                        case GAME_ROTATION_VECTOR:
                            sensorStore.addRotationReading(quaternion, samplePosition, SensorId.Game_Rotation_Vector);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Wraps the current firmwareUpgradeResult, which is null until something sets it.
     */
    public UnityWearableFirmwareUpgradeInformation WearableGetFirmwareUpdateInformation()
    {
        return new UnityWearableFirmwareUpgradeInformation(firmwareUpgradeResult);
    }

    /**
     * Index 0 fails the connection and closes the session. Index 1 continues only when an update
     * is optional, fails with an error when one is required, and does nothing in any other status.
     * Other indexes are ignored.
     */
    public void WearableSelectFirmwareUpdateOption(int index)
    {
        if(index == WEARABLE_UPGRADE_FIRMWARE_BUTTON_INDEX)
        {
            connectionStatus = ConnectionStatus.Failed;
            session.close();
        }
        else if(index == WEARABLE_CONTINUE_BUTTON_INDEX)
        {
            if(connectionStatus == ConnectionStatus.FirmwareUpdateAvailable)
            {
                // Continuing attaches the existing session as if it had just opened.
                attachToSession(session);
            }
            else if(connectionStatus == ConnectionStatus.FirmwareUpdateRequired)
            {
                connectionStatus = ConnectionStatus.Failed;
                statusError = "Firmware update required.";
            }
        }
    }

    /**
     * Each status is returned as its enum's integer code.
     */
    public int WearableGetSessionStatus() { return status.getValue(); }

    public String WearableGetLastSessionError() { return statusError; }

    public int WearableGetConnectionStatus() { return connectionStatus.getValue(); }

    /**
     * Location is checked against ACCESS_FINE_LOCATION using the context from WearableInitialize.
     */
    public boolean WearableGetPermissionGranted(int plugInt)
    {
        UnityPermission permission = UnityPermission.fromInteger(plugInt);
        // An unknown number is reported as granted, like every permission but Location.
        if (permission == null) return true;
        switch(permission)
        {
            case Location:
                return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            default:
                return true;
        }
    }

    /**
     * Bluetooth reads the default adapter's enabled flag; Location asks the system location
     * manager whether location is switched on.
     */
    public boolean WearableGetServiceAvailable(int plugInt)
    {
        UnityService service = UnityService.fromInteger(plugInt);
        // An unknown number is reported as available, like every service but Bluetooth and Location.
        if (service == null) return true;
        switch (service)
        {
            case Bluetooth:
                return BluetoothAdapter.getDefaultAdapter().isEnabled();
            case Location:
                LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
                return LocationManagerCompat.isLocationEnabled(lm);
            default:
                return true;
        }
    }

    /**
     * Does nothing when the permission is already granted or is not Location.
     */
    public void WearableRequestPermission(int plugInt)
    {
        UnityPermission permission = UnityPermission.fromInteger(plugInt);
        if (permission == null) return;
        switch (permission) {
            case Location:
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // On the first request, or when a rationale can be shown, the system permission
                    // dialog is requested. Otherwise the user is sent to this app's settings page.
                    // Both paths use the same request code.
                    if (!locationPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionRequested = true;
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9999);
                    } else {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        ActivityCompat.startActivityForResult(activity, intent, 9999, null);
                    }
                }
                break;
        }
    }

    /**
     * Only opens the system settings screen; it neither waits for nor reports the user's choice.
     */
    public void WearableRequestService(int plugInt)
    {
        UnityService service = UnityService.fromInteger(plugInt);
        if (service == null) return;
        switch(service)
        {
            case Bluetooth:
                Intent btIntent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                // context may be the application's, which can start an activity only in a new task.
                btIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(btIntent);
                break;
            case Location:
                Intent lIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lIntent);
                break;
        }
    }

    /**
     * Uses the uid saved by the last WearableOpenSession call.
     */
    public void WearableCancelConnection()
    {
        DeviceWearable device = discoveredDevices.getDevice(deviceToConnectUid);
        sdk.getBluetoothManager().cancelSession(device);
        // Cancelled makes the completion listener ignore a session that still completes.
        connectionStatus = ConnectionStatus.Cancelled;
    }

    /**
     * Returns false when there is no session; status, connectionStatus and the cached
     * configurations are left as they were.
     */
    public boolean WearableCloseSession()
    {
        if(session != null)
        {
            session.close();
            session = null;
            return true;
        }
        return false;
    }

    /**
     * The arrays are positional: sensors[i] is SensorType.values()[i + 1], skipping the first
     * constant, and gestures[i] is GestureType.values()[i + 2], skipping the first two. A null or
     * empty array leaves that part of the configuration alone.
     */
    public void WearableSetDeviceConfiguration(boolean[] sensors, boolean[] gestures, int sensorRateIndex)
    {
        WearableDevice device = session.getWearableDevice();
        if (sensors != null && sensors.length > 0) {
            SensorConfiguration updateSensorConfiguration = lastConfig != null ? lastConfig : device.sensorConfiguration();
            // sensorRateIndex picks a SamplePeriod by declaration order, applied to every enabled
            // sensor; an index out of range throws.
            SamplePeriod period = SamplePeriod.values()[sensorRateIndex];
            // Stops at whichever ends first, the array or the constants after the first: four
            // entries set constants 1 to 4.
            for(int i = 0; i + 1 < SensorType.values().length && i < sensors.length; i++)
            {
                SensorType samplable = SensorType.values()[i + 1];
                if(sensors[i] == true)
                {
                    updateSensorConfiguration = updateSensorConfiguration.enableSensor(samplable, period);
                    // A DeviceWearable acts on the sensor named before each change (as in
                    // updateSensor), so each enabled sensor is named and sent on its own.
                    if(device instanceof DeviceWearable)
                    {
                        ((DeviceWearable)device).setNextSensorInput(samplable);
                        device.changeSensorConfiguration(updateSensorConfiguration);
                    }
                }
                else
                {
                    // Disabling only changes the local copy; it reaches the device inside a later
                    // send.
                    updateSensorConfiguration = updateSensorConfiguration.disableSensor(samplable);
                }
            }

            // Pending is reported by WearableGetDeviceSensorConfigurationStatus until the listener
            // records the device's answer.
            sensorConfigurationStatus = ConfigurationStatus.Pending;
            // Other device types get one send carrying every enable and disable together.
            if(!(device instanceof DeviceWearable))
            {
                device.changeSensorConfiguration(updateSensorConfiguration);
            }
            // Cached before the device confirms, so the next change builds on it.
            lastConfig = updateSensorConfiguration;
        }

        if (gestures != null && gestures.length > 0) {
            // Starts from the cached gesture configuration when there is one.
            GestureConfiguration updateGestureConfiguration = lastGestureConfig != null ? lastGestureConfig : session.getWearableDevice().gestureConfiguration();

            for (int i = 0; i + 2 < GestureType.values().length && i < gestures.length; i++) {
                // Only gestures the device lists as available are changed; others keep their
                // setting whatever the array says.
                Set<GestureType> gestureTypes = device.wearableDeviceInformation().availableGestures();
                if (gestureTypes.contains(GestureType.values()[i + 2])) {
                    updateGestureConfiguration = updateGestureConfiguration.gestureEnabled(GestureType.values()[i + 2], gestures[i]);
                }
            }

            // Pending until the listener reports success or failure.
            gestureConfigurationStatus = ConfigurationStatus.Pending;
            device.changeGestureConfiguration(updateGestureConfiguration);
            lastGestureConfig = updateGestureConfiguration;
        }
    }

    /**
     * With no session or device it returns an empty configuration and leaves the caches alone.
     * Otherwise it fills empty caches from the device, so later changes start there, and reports
     * the cached settings rather than a fresh read.
     */
    public UnityWearableDeviceConfiguration WearableGetDeviceConfiguration()
    {
        if (session == null || session.getWearableDevice() == null) {
            return new UnityWearableDeviceConfiguration(new ArrayList<>(), SensorConfiguration.EMPTY, new HashSet<>(), GestureConfiguration.EMPTY);
        }

        if (lastConfig == null) {
            lastConfig = session.getWearableDevice().sensorConfiguration();
        }

        if (lastGestureConfig == null) {
            lastGestureConfig = session.getWearableDevice().gestureConfiguration();
        }

        List<SensorType> available = session.getWearableDevice().sensorInformation().availableSensors();
        Set<GestureType> avaiableGestures = session.getWearableDevice().wearableDeviceInformation().availableGestures();
        fullConfiguration = new UnityWearableDeviceConfiguration(available, lastConfig, avaiableGestures, lastGestureConfig);
        return fullConfiguration;
    }

    public int WearableGetDeviceSensorConfigurationStatus()
    {
        return sensorConfigurationStatus.getValue();
    }

    public int WearableGetDeviceGestureConfigurationStatus()
    {
        return gestureConfigurationStatus.getValue();
    }

    /**
     * Both indexes select constants by declaration order. The rate is stored even without a
     * session, while the sensor change needs one.
     */
    public void WearableEnableSensor(int sensorEnumIndex, int sensorRate)
    {
        rate = SensorRate.values()[sensorRate];
        if(session != null)
        {
            SensorId sensor = SensorId.values()[sensorEnumIndex];
            WearableLog.d("Enabled " + sensor + " at " + rate);
            updateSensor(sensor, rate);
        }
    }

    public void WearableDisableSensor(int sensorEnumIndex)
    {
        if(session != null)
        {
            SensorId sensor = SensorId.values()[sensorEnumIndex];
            updateSensor(sensor, null);
        }
    }

    /**
     * The byte is decoded with GestureType.fromData, not by declaration order as the bitfield
     * methods do.
     */
    public void WearableSetGestureEnabled(byte gestureEnumInByte, boolean enabled)
    {
        if(session != null)
        {
            GestureType gesture = GestureType.fromData(gestureEnumInByte);
            enableGesture(gesture, enabled);
        }
    }

    /**
     * Hands over the buffered frames and clears the store, so each frame is returned once; before
     * any session store exists it returns a FrameList built from null.
     */
    @SuppressWarnings("ConstantConditions")
    public FrameList WearableGetSensorFrames()
    {
        if(sensorStore != null)
        {
            WearableSensorFrame[] frames = sensorStore.getFrameSensor();
            sensorStore.clear();
            return new FrameList(frames);
        }
        return new FrameList(null);
    }

    /**
     * Same read-then-clear pattern as the sensor frames.
     */
    public GestureList WearableGetGestureData()
    {
        if(gestureStore != null)
        {
            WearableGestureData[] data = gestureStore.getGestureData();
            gestureStore.clear();
            return new GestureList(data);
        }
        return new GestureList(null);
    }

    /**
     * Returns an empty string when there is no device.
     */
    public String WearableGetDeviceAddress()
    {
        if(session == null || session.getWearableDevice() == null) return "";
        return session.getWearableDevice().deviceProperties().guid();
    }

    /**
     * 0 means no product information is available.
     */
    public int WearableGetDeviceProductID()
    {
        if(session == null || session.getWearableDevice() == null || session.getWearableDevice().wearableDeviceInformation().productInfo() == null) return 0;
        return session.getWearableDevice().wearableDeviceInformation().productInfo().id();
    }

    public int WearableGetDeviceVariantID()
    {
        if(session == null || session.getWearableDevice() == null || session.getWearableDevice().wearableDeviceInformation().productInfo() == null) return 0;
        return session.getWearableDevice().wearableDeviceInformation().productInfo().variant();
    }

    /**
     * "0.0.0" is returned when the device information can't be read.
     */
    public String WearableGetDeviceFirmwareVersion()
    {
        if(session == null || session.getWearableDevice() == null || session.getWearableDevice().deviceInformation() == null) return "0.0.0";
        return session.getWearableDevice().deviceInformation().firmwareRevision();
    }

    /**
     * 0xFF means no mode is known, either without a device or without noise reduction information.
     */
    public int WearableGetDeviceCurrentActiveNoiseReductionMode()
    {
        if(session == null || session.getWearableDevice() == null) return 0xFF;
        AnrInformation ani = session.getWearableDevice().deviceProperties().anr();
        if(ani != null)
        {
            return ani.current().value();
        }
        return 0xFF;
    }

    /**
     * Each supported mode sets the bit at its value: modes with values 1 and 3 give 0b1010, which
     * is 10. Returns 0 for no device or no modes.
     */
    public int WearableGetDeviceAvailableActiveNoiseReductionModes()
    {
        int retval = 0;
        if(session == null || session.getWearableDevice() == null) return retval;

        AnrInformation ani = session.getWearableDevice().deviceProperties().anr();
        if(ani != null)
        {
            for(AnrMode mode : ani.supported())
            {
                retval |= 1 << mode.value();
            }
        }
        return retval;
    }

    /**
     * The int is cast to byte before AnrMode.parse, so only its low eight bits count: 257 parses
     * as 1.
     */
    public void WearableSetDeviceActiveNoiseReductionMode(int index)
    {
        if(session == null || session.getWearableDevice() == null) return;
        session.getWearableDevice().changeAnr(AnrMode.parse((byte) index));
    }

    /**
     * 0 is returned when there is no device or no controllable noise cancellation values.
     */
    public int WearableGetDeviceCurrentControllableNoiseCancellationLevel()
    {
        if(session == null || session.getWearableDevice() == null) return 0;
        CncValue cnc = session.getWearableDevice().deviceProperties().cnc();
        if(cnc != null)
        {
            return cnc.currentStep();
        }
        return 0;
    }

    /**
     * false is returned when there is no device or no controllable noise cancellation values.
     */
    public boolean WearableGetDeviceControllableNoiseCancellationEnabled()
    {
        if(session == null || session.getWearableDevice() == null) return false;
        CncValue cnc = session.getWearableDevice().deviceProperties().cnc();
        if(cnc != null)
        {
            return cnc.enabled();
        }
        return false;
    }

    public int WearableGetDeviceTotalControllableNoiseCancellationLevels()
    {
        if(session == null || session.getWearableDevice() == null) return 0;
        CncValue cnc = session.getWearableDevice().deviceProperties().cnc();
        if(cnc != null)
        {
            return cnc.steps();
        }
        return 0;
    }

    /**
     * Does nothing when there is no device.
     */
    public void WearableSetDeviceControllableNoiseCancellationLevel(int level, boolean enabled)
    {
        if(session == null || session.getWearableDevice() == null) return;
        session.getWearableDevice().changeCnc(level, enabled);
    }

    /**
     * Bit n is set for each available sensor whose value is n, so values 0 and 2 give 5.
     */
    public int WearableGetDeviceAvailableSensors()
    {
        int retval = 0;
        if(session == null || session.getWearableDevice() == null) return retval;

        for(SensorType type : session.getWearableDevice().wearableDeviceInformation().availableSensors())
        {
            retval |= 1 << type.value();
        }
        return retval;
    }

    public int WearableGetDeviceAvailableGestures()
    {
        //Specific gestures start at bit 0, agnostic gestures at AGNOSTIC_GESTURE_BITFIELD_START
        int retval = 0;
        if(session == null || session.getWearableDevice() == null) return retval;

        Set<GestureType> types = session.getWearableDevice().wearableDeviceInformation().availableGestures();
        // Walks every known gesture type in order and keeps only those the device lists.
        for(GestureType type : GestureType.values())
        {
            if(!types.contains(type)) continue;
            int curVal = 0;
            // SPECIFIC_GESTURE_START + 2 sets bit 2; AGNOSTIC_GESTURE_START + 1 sets bit 16.
            if(type.value() < AGNOSTIC_GESTURE_START)
            {
                curVal = type.value() - SPECIFIC_GESTURE_START;
            }
            else
            {
                curVal = AGNOSTIC_GESTURE_BITFIELD_START + (type.value() - AGNOSTIC_GESTURE_START);
            }
            retval |= 1 << curVal;
        }
        return retval;
    }

    /**
     * Raw status word, or 0 when there is no device.
     */
    public int WearableGetDeviceStatus()
    {
        if(session == null || session.getWearableDevice() == null) return 0;
        return session.getWearableDevice().wearableDeviceInformation().deviceStatus().rawValue();
    }

    /**
     * -1 tells the caller there is no device, apart from any value the device reports.
     */
    public int WearableGetTransmissionPeriod()
    {
        if(session == null || session.getWearableDevice() == null) return -1;
        return session.getWearableDevice().wearableDeviceInformation().transmissionPeriod();
    }

    public int WearableGetMaximumPayloadPerTransmissionPeriod()
    {
        if(session == null || session.getWearableDevice() == null) return -1;
        return session.getWearableDevice().wearableDeviceInformation().maxPayload();
    }

    public int WearableGetMaximumActiveSensors()
    {
        if(session == null || session.getWearableDevice() == null) return 0;
        return session.getWearableDevice().wearableDeviceInformation().maxActiveSensors();
    }

    /**
     * Uses the same bitfield layout as WearableStartDeviceSearch and returns false when there is
     * no device.
     */
    public boolean WearableValidateAppIntents(int selectedSensors, int selectedRate, int selectedGestures)
    {
        if(session == null || session.getWearableDevice() == null) return false;

        SensorIntent sensorIntent = sensorIntentFromBitfields(selectedSensors, selectedRate);
        GestureIntent gestureIntent = gestureIntentFromBitfield(selectedGestures);
        if(session.getWearableDevice().validateIntents(sensorIntent, gestureIntent).success()) return true;
        return false;
    }

    /**
     * Goes straight to the wearable library's analytics singleton rather than through sdk, so it
     * runs whatever the simulation flag was.
     */
    public void WearableSetAppFocusChanged(boolean foreground)
    {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            // do nothing
        }
        else {
            if (foreground) {
                BoseWearable.getInstance().analytics().appForegrounded();
            } else {
                BoseWearable.getInstance().analytics().appBackgrounded();
            }
        }
    }

    /**
     * Maps the caller's sensor ids to SDK sensor types; any other id gives UNKNOWN.
     */
    private SensorType fromSensorId(SensorId id){
        switch (id){
            case Accelerometer:
                return SensorType.ACCELEROMETER;
            case Gyroscope:
                return SensorType.GYROSCOPE;
            case Rotation:
                return SensorType.ROTATION_VECTOR;
            case Game_Rotation_Vector:
                return SensorType.GAME_ROTATION_VECTOR;
        }
        return SensorType.UNKNOWN;
    }

    /**
     * Bit i of selectedSensors selects SensorType.values()[i] for i from 1, so bit 0 is ignored;
     * bit i of selectedRate selects SamplePeriod.values()[i]. Sensors 0b110 with rate 0b1 give
     * constants 1 and 2 with the first period.
     */
    private SensorIntent sensorIntentFromBitfields(int selectedSensors, int selectedRate)
    {
        HashSet<SensorType> sensors = new HashSet<>();
        for(int i = 1; i < SensorType.values().length; i++)
        {
            if((1 << i & selectedSensors) != 0)
            {
                sensors.add(SensorType.values()[i]);
            }
        }

        HashSet<SamplePeriod> rates = new HashSet<>();
        for(int i = 0; i < SamplePeriod.values().length; i++)
        {
            if((1 << i & selectedRate) != 0)
            {
                rates.add(SamplePeriod.values()[i]);
            }
        }
        return new SensorIntent(sensors, rates);
    }

    /**
     * Bit i - 2 selects GestureType.values()[i], so bit 0 is the third constant and 0b101 selects
     * the third and fifth.
     */
    private GestureIntent gestureIntentFromBitfield(int selectedGestures)
    {
        HashSet<GestureType> gestures = new HashSet<>();
        for(int i = 2; i < GestureType.values().length; i++)
        {
            if((1 << (i - 2) & selectedGestures) != 0)
            {
                gestures.add(GestureType.values()[i]);
            }
        }
        return new GestureIntent(gestures);
    }

    /**
     * A null rate disables the sensor. The change starts from the cache and updates it before
     * sending; unlike WearableSetDeviceConfiguration it does not set the status to Pending.
     */
    private void updateSensor(SensorId sensorId, SensorRate rate) {
        WearableDevice wearable = session.getWearableDevice();

        if (wearable != null) {
            SensorType sensorType = fromSensorId(sensorId);
            SensorConfiguration updateSensorConfiguration = this.lastConfig != null ? this.lastConfig : wearable.sensorConfiguration();
            if (rate != null) {
                updateSensorConfiguration = updateSensorConfiguration.enableSensor(sensorType, rate.getAsSamplePeriod());
            } else {
                updateSensorConfiguration = updateSensorConfiguration.disableSensor(sensorType);
            }
            this.lastConfig = updateSensorConfiguration;
            // A DeviceWearable is told which sensor changes before the configuration is sent.
            if(wearable instanceof DeviceWearable)
            {
                ((DeviceWearable)wearable).setNextSensorInput(sensorType);
            }
            wearable.changeSensorConfiguration(updateSensorConfiguration);
        }
    }

    /**
     * Same pattern for one gesture, without the availability check that
     * WearableSetDeviceConfiguration makes.
     */
    private void enableGesture(GestureType gestureType, boolean enabled)
    {
        WearableDevice wearable = session.getWearableDevice();
        if (wearable != null) {
            GestureConfiguration updateGestureConfiguration = lastGestureConfig != null ? lastGestureConfig : wearable.gestureConfiguration();
            updateGestureConfiguration = updateGestureConfiguration.gestureEnabled(gestureType, enabled);
            this.lastGestureConfig = updateGestureConfiguration;

            if(wearable instanceof DeviceWearable)
            {
                ((DeviceWearable)wearable).setNextGestureInput(gestureType);
            }
            wearable.changeGestureConfiguration(updateGestureConfiguration);
        }
    }
}
