/*
 * Adapts one connected wearable to the WearableDevice and ProductAuthenticator interfaces by
 * wrapping four services: device information, wearable sensor, focus and BMAP. init loads them in
 * a fixed order, caches each result in a field and attaches this object as each service's
 * listener. It then may start a periodic ping on a Handler. After that, service callbacks
 * overwrite the cached fields; data and update events reach listeners only while this app holds
 * focus, but errors, focus changes and authentication results are forwarded regardless. Every
 * write or authentication call goes to the device only with focus; without focus it is answered
 * locally with a noFocus failure through the callback a device reply would use.
 */
package com.tellalin.wearable.impl;

import android.os.Handler;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.BondingState;
import com.tellalin.blecore.Device;
import com.tellalin.blecore.DeviceIdentification;
import com.tellalin.blecore.Logger;
import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.blecore.deviceinformation.DeviceInformationService;
import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.WearableDeviceException;
import com.tellalin.wearable.focus.FocusService;
import com.tellalin.wearable.impl.bmap.BmapDeviceProperties;
import com.tellalin.wearable.impl.bmap.BmapServiceImpl;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.IntentValidator;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.bmap.BmapService;
import com.tellalin.wearable.services.bmap.CloudChallenge;
import com.tellalin.wearable.services.bmap.CncValue;
import com.tellalin.wearable.services.bmap.ProductIrk;
import com.tellalin.wearable.services.wearablesensor.DeviceStatus;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.tellalin.wearable.services.wearablesensor.WearableSensorService;
import com.tellalin.wearable.wearabledevice.DeviceProperties;
import com.tellalin.wearable.wearabledevice.MultiWearableDeviceListener;
import com.tellalin.wearable.wearabledevice.ProductAuthenticator;
import com.tellalin.wearable.wearabledevice.ProductAuthenticatorListener;
import com.tellalin.wearable.wearabledevice.WearableDevice;
import com.tellalin.wearable.wearabledevice.WearableDeviceListener;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * One object is the listener of all four services, and init hands back this same object as the
 * Device.
 */
class BoseWearableDevice implements WearableDevice, WearableSensorService.Listener,
        DeviceInformationService.Listener,
        FocusService.Listener, BmapService.Listener, ProductAuthenticator {

    /**
     * Services that must be found on the connected device: device information and the wearable
     * sensor service. The set is built once in the static block and returned as is by
     * IDENTIFICATION.
     */
    private static final Set<UUID> REQUIRED_SERVICES;

    static {
        REQUIRED_SERVICES = new HashSet<>(Arrays.asList(
                DeviceInformationService.IDENTIFICATION.identifier(),
                BoseWearableSensorService.IDENTIFICATION.identifier()
        ));
    }

    /**
     * Match rules: the device must advertise the wearable sensor service, no advertised service is
     * forbidden, advertisementFilter accepts any manufacturer data, and both REQUIRED_SERVICES
     * must be present after discovery.
     */
    static final DeviceIdentification IDENTIFICATION = new DeviceIdentification() {
        @Override
        public Set<UUID> requiredAdvertisedServiceUuids() {
            return Collections.singleton(BoseWearableSensorService.IDENTIFICATION.identifier());
        }

        @Override
        public Set<UUID> forbiddenAdvertisedServiceUuids() {
            return Collections.emptySet();
        }

        @Override
        public Set<UUID> requiredServiceUuids() {
            return REQUIRED_SERVICES;
        }

        @Override
        public boolean advertisementFilter(SparseArray<byte[]> bytes) {
            return true;
        }
    };

    /**
     * Passed to WearableSensorServiceLoader during init as a retry count of 3 and a delay of
     * INIT_RETRY_DELAY in INIT_RETRY_DELAY_UNIT, that is 1 second.
     */
    private static final int INIT_RETRIES = 3;

    private static final long INIT_RETRY_DELAY = 1;

    private static final TimeUnit INIT_RETRY_DELAY_UNIT = TimeUnit.SECONDS;

    /**
     * Handler.postDelayed takes milliseconds, so 25000 is 25 seconds between pings.
     */
    private static final long PING_INTERVAL = 25000;

    /**
     * Fans out device events to every WearableDeviceListener added through addListener.
     */
    private final MultiWearableDeviceListener mDeviceListener = new MultiWearableDeviceListener();

    /**
     * Fans out authentication replies to listeners added through addProductAuthenticatorListener.
     */
    private final MultiProductAuthenticatorListener mAuthListeners = new MultiProductAuthenticatorListener();

    private final String mDeviceName;

    /**
     * The creator supplies these services, and this object keeps them for its whole life; init
     * attaches this object to each of them as listener.
     */
    private final DeviceInformationService mDeviceInformationService;

    private final BoseWearableSensorService mWearableService;

    private final FocusService mFocusService;

    private final BmapServiceImpl mBmapService;

    /**
     * The cached state starts as EMPTY sentinels and is replaced by init and by service callbacks.
     * validateIntents compares against the sentinels by identity to tell whether init has filled
     * them.
     */
    private DeviceInformation mDeviceInformation = DeviceInformation.EMPTY;

    private WearableDeviceInformation mWearableDeviceInformation =
            WearableDeviceInformation.EMPTY;

    private SensorInformation mSensorInformation = SensorInformation.EMPTY;

    private SensorConfiguration mSensorConfiguration = SensorConfiguration.EMPTY;

    private GestureConfiguration mGestureConfiguration = GestureConfiguration.EMPTY;

    private DeviceProperties mDeviceProperties = DeviceProperties.EMPTY;

    /**
     * Last sensor suspension state seen in wearable device information; starts false and changes
     * only in onWearableDeviceInformationUpdated.
     */
    private boolean mSuspended;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this device, and the pinger runs there.
     */
    private final Handler mHandler = new Handler();

    /**
     * Each run requests the focus identifier data and posts itself again, so it repeats every
     * PING_INTERVAL until stopPing removes it.
     */
    private final Runnable mPinger = new Runnable() {
        @Override
        public void run() {
            // The UUID comes from the manual focus service class, but the request is sent through
            // the sensor service.
            mWearableService.requestData(BoseWearableFocusServiceManual.UUID_FOCUS_IDENTIFIER);
            mHandler.postDelayed(this, PING_INTERVAL);
        }
    };

    /**
     * Only stores the services; nothing is requested and no listener is attached until init runs.
     */
    BoseWearableDevice(DeviceInformationService deviceInformationService,
                       BoseWearableSensorService wearableService,
                       FocusService focusService,
                       BmapServiceImpl bmapService,
                       String name) {
        mDeviceName = name;
        mDeviceInformationService = deviceInformationService;
        mWearableService = wearableService;
        mFocusService = focusService;
        mBmapService = bmapService;
    }

    /**
     * Loads in sequence: device information, focus, wearable sensor data with retries, then BMAP
     * properties. onSuccessTask skips later steps when one fails, so the returned task fails with
     * that error, later services never get this listener, and the ping is not started. The same
     * token is handed to every step.
     */
    @Override
    @NonNull
    public Task<Device> init(@NonNull final CancellationToken token) {
        return mDeviceInformationService.requestData(token)
                .onSuccessTask(new SuccessContinuation<DeviceInformation, Void>() {
                    @NonNull
                    @Override
                    public Task<Void> then(final DeviceInformation result) {
                        // The listener is attached only after the first read succeeded, and the
                        // cache is then set from that read's result.
                        mDeviceInformationService.listener(BoseWearableDevice.this);
                        mDeviceInformation = result;

                        return new FocusServiceLoader(mFocusService).run(token);
                    }
                })
                .onSuccessTask(new SuccessContinuation<Void, WearableSensorServiceLoader>() {
                    @NonNull
                    @Override
                    public Task<WearableSensorServiceLoader> then(final Void result) {
                        // From here on, focus events from the focus service reach focusGained,
                        // focusLost and the request callbacks.
                        mFocusService.listener(BoseWearableDevice.this);

                        return new WearableSensorServiceLoader(mWearableService)
                                .run(INIT_RETRIES, INIT_RETRY_DELAY, INIT_RETRY_DELAY_UNIT, token);
                    }
                })
                .onSuccessTask(new SuccessContinuation<WearableSensorServiceLoader, DeviceProperties>() {
                    @NonNull
                    @Override
                    public Task<DeviceProperties> then(final WearableSensorServiceLoader result) {
                        // All four loader results are stored together. startPing later reads
                        // product info from mWearableDeviceInformation, so this step must run
                        // before it.
                        mWearableService.listener(BoseWearableDevice.this);
                        mWearableDeviceInformation = result.deviceInformation();
                        mSensorInformation = result.sensorInformation();
                        mSensorConfiguration = result.sensorConfiguration();
                        mGestureConfiguration = result.gestureConfiguration();

                        return new BmapServiceLoader(mBmapService).run(token);
                    }
                })
                .onSuccessTask(new SuccessContinuation<DeviceProperties, Device>() {
                    @NonNull
                    @Override
                    public Task<Device> then(final DeviceProperties result) {
                        mBmapService.listener(BoseWearableDevice.this);
                        mDeviceProperties = result;

                        // Runs last, after the wearable information is cached, because startPing
                        // chooses from its product info.
                        startPing();

                        return Tasks.forResult(BoseWearableDevice.this);
                    }
                });
    }

    /**
     * Stops the ping first, so the pinger issues no requests while services close. The wearable
     * and BMAP services are always closed; the focus service is closed only when it is the manual
     * implementation, the only type whose close is reachable here. If any close fails,
     * Tasks.whenAll fails, the continuation is skipped and the returned task fails too.
     */
    @Override
    public Task<Device> stop(final CancellationToken token) {
        stopPing();

        List<Task<Void>> tasks = new ArrayList<>();
        tasks.add(mWearableService.close(token));
        if (mFocusService instanceof BoseWearableFocusServiceManual) {
            tasks.add(((BoseWearableFocusServiceManual) mFocusService).close(token));
        }
        tasks.add(mBmapService.close(token));

        // On success the task resolves to this device, the same object init returned.
        return Tasks.whenAll(tasks).onSuccessTask(new SuccessContinuation<Void, Device>() {
            @NonNull
            @Override
            public Task<Device> then(@Nullable Void ignored) {
                return Tasks.forResult(BoseWearableDevice.this);
            }
        });
    }

    @Override
    @NonNull
    public Task<Set<BondingState>> bondingState(@NonNull final CancellationToken token) {
        final TaskCompletionSource<Set<BondingState>> complete =
                new TaskCompletionSource<>(token);

        mWearableService.listener(new BaseWearableSensorListener() {
            @Override
            public void onWearableDeviceInformationUpdated(@NonNull
                                                           WearableDeviceInformation information) {
                // The reply also refreshes the cached wearable information.
                mWearableDeviceInformation = information;

                Set<BondingState> bondingState =
                        information.deviceStatus().bondingState();

                Logger.d(Logger.Topic.DEVICE, "Wearable device bonding state: " + bondingState);

                complete.setResult(bondingState);
            }
        });
        // The request is sent only after the listener is in place, so the reply cannot arrive
        // before it is attached.
        mWearableService.requestData(BoseWearableSensorService.UUID_DEVICE_INFORMATION);

        return complete.getTask()
                .addOnCompleteListener(new OnCompleteListener<Set<BondingState>>() {
                    @Override
                    public void onComplete(@NonNull Task<Set<BondingState>> task) {
                        mWearableService.listener(null);
                    }
                });
    }

    @Override
    @NonNull
    public Task<Void> bondingModeReady(@NonNull final CancellationToken token) {
        return mWearableService.bondingModeReady(token);
    }

    @Override
    @NonNull
    public String name() {
        return mDeviceName;
    }

    @Override
    public void addListener(@NonNull final WearableDeviceListener listener) {
        mDeviceListener.addListener(listener);
    }

    @Override
    public boolean removeListener(@NonNull final WearableDeviceListener listener) {
        return mDeviceListener.removeListener(listener);
    }

    @Override
    public void focusGained() {
        Logger.d(Logger.Topic.SERVICE, "Focus gained");

        mDeviceListener.onFocusGained();
    }

    @Override
    public void focusLost() {
        Logger.d(Logger.Topic.SERVICE, "Focus lost");

        mDeviceListener.onFocusLost();
    }

    @Override
    public void focusRequestSucceeded() {
        mDeviceListener.onFocusRequestSucceeded();
    }

    @Override
    public void focusRequestFailed(@NonNull BoseWearableException e) {
        mDeviceListener.onFocusRequestFailed(e);
    }

    /**
     * Focus state lives in the focus service; every focus gate in this class reads it through this
     * method.
     */
    @Override
    public boolean hasFocus() {
        return mFocusService.hasFocus();
    }

    @Override
    public void requestFocus() {
        mFocusService.requestFocus();
    }

    @NonNull
    @Override
    public DeviceInformation deviceInformation() {
        return mDeviceInformation;
    }

    @Override
    public void refreshDeviceInformation() {
        // Uses a fresh token source that is never cancelled, and the returned task is dropped.
        mDeviceInformationService.requestData(new CancellationTokenSource().getToken());
    }

    @Override
    public boolean suspended() {
        return mSuspended;
    }

    @NonNull
    @Override
    public Result<Void> validateIntents(@NonNull SensorIntent intent,
                                        @NonNull GestureIntent gestureIntent) {
        // Both fields are read once into locals, so the check and the validation use the same
        // pair. Example: before init stores sensor and wearable information, at least one still
        // equals its EMPTY sentinel, and the result is a missingRequiredData failure without
        // calling IntentValidator.
        SensorInformation sensorInformation = mSensorInformation;
        WearableDeviceInformation wearableDeviceInformation = mWearableDeviceInformation;

        if (sensorInformation == SensorInformation.EMPTY ||
                wearableDeviceInformation == WearableDeviceInformation.EMPTY) {
            return Result.failure(BoseWearableException.missingRequiredData());
        }

        // Gestures are checked against the ones the device lists as available in its wearable
        // information.
        return IntentValidator.validate(intent, sensorInformation,
                gestureIntent, wearableDeviceInformation.availableGestures());
    }

    @NonNull
    @Override
    public WearableDeviceInformation wearableDeviceInformation() {
        return mWearableDeviceInformation;
    }

    @Override
    public void refreshWearableDeviceInformation() {
        mWearableService.requestData(BoseWearableSensorService.UUID_DEVICE_INFORMATION);
    }

    @NonNull
    @Override
    public SensorInformation sensorInformation() {
        return mSensorInformation;
    }

    @Override
    public void refreshSensorInformation() {
        mWearableService.requestData(BoseWearableSensorService.UUID_SENSOR_INFORMATION);
    }

    @NonNull
    @Override
    public SensorConfiguration sensorConfiguration() {
        return mSensorConfiguration;
    }

    @Override
    public void refreshSensorConfiguration() {
        mWearableService.requestData(BoseWearableSensorService.UUID_SENSOR_CONFIGURATION);
    }

    /**
     * Without focus nothing is written. The noFocus error goes out through
     * onSensorConfigurationError, which forwards errors without a focus check, so listeners still
     * hear of it.
     */
    @Override
    public void changeSensorConfiguration(@NonNull SensorConfiguration config) {
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Writing sensor configuration " + config.toString());

            mWearableService.write(config);
        } else {
            onSensorConfigurationError(WearableDeviceException.noFocus());
        }
    }

    @NonNull
    @Override
    public GestureConfiguration gestureConfiguration() {
        return mGestureConfiguration;
    }

    @Override
    public void refreshGestureConfiguration() {
        mWearableService.requestData(BoseWearableSensorService.UUID_GESTURE_CONFIGURATION);
    }

    @Override
    public void changeGestureConfiguration(@NonNull GestureConfiguration config) {
        // Same focus rule as changeSensorConfiguration; the noFocus error is reported through
        // onGestureConfigurationError.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Writing gesture configuration " + config.toString());

            mWearableService.write(config);
        } else {
            onGestureConfigurationError(WearableDeviceException.noFocus());
        }
    }

    @Override
    public void onDeviceInformationUpdated(DeviceInformation info) {
        // The cache is updated in every case; listeners hear of it only while focus is held.
        mDeviceInformation = info;

        if (hasFocus()) {
            mDeviceListener.onDeviceInfoRead(info);
        }
    }

    @Override
    public void onWearableDeviceInformationUpdated(@NonNull WearableDeviceInformation info) {
        mWearableDeviceInformation = info;

        if (hasFocus()) {
            mDeviceListener.onWearableDeviceInfoRead(info);
        }

        // Listeners are told only when the suspension state changes. mSuspended is updated even
        // without focus, so a change seen while focus is lost is not reported later. Example:
        // stored false, a reply with sensorsSuspended true while focus is held gives
        // onSensorsSuspended with the reason; a second true reply gives nothing.
        DeviceStatus status = info.deviceStatus();

        boolean suspended = status.sensorsSuspended();

        if (suspended != mSuspended) {
            mSuspended = suspended;

            if (hasFocus()) {
                if (mSuspended) {
                    mDeviceListener.onSensorsSuspended(status.sensorsSuspensionReason());
                } else {
                    mDeviceListener.onSensorsResumed();
                }
            }
        }
    }

    @Override
    public void onSensorInformationUpdated(SensorInformation info) {
        mSensorInformation = info;

        if (hasFocus()) {
            mDeviceListener.onSensorInfoRead(info);
        }
    }

    @Override
    public void onSensorConfiguration(@NonNull SensorConfiguration configuration) {
        Logger.d(Logger.Topic.SERVICE, "Received sensor configuration: " +
                configuration.toString());

        // After init, this is the only place the stored sensor configuration changes.
        mSensorConfiguration = configuration;

        if (hasFocus()) {
            mDeviceListener.onSensorConfigurationRead(mSensorConfiguration);
        }
    }

    @Override
    public void onSensorConfigurationChanged(@NonNull SensorConfiguration configuration) {
        Logger.d(Logger.Topic.SERVICE, "Sensor configuration successfully changed: " +
                configuration.toString());

        // Only notifies, with the configuration the device accepted. The stored configuration is
        // not replaced here; it changes through onSensorConfiguration.
        if (hasFocus()) {
            mDeviceListener.onSensorConfigurationChanged(configuration);
        }
    }

    @Override
    public void onSensorConfigurationError(@NonNull BoseWearableException error) {
        Logger.e(Logger.Topic.SERVICE, "Received sensor configuration error: " + error);

        // Errors are forwarded whether or not focus is held.
        mDeviceListener.onSensorConfigurationError(error);
    }

    @Override
    public void onSensorData(SensorValue value) {
        // Sensor samples are not cached; without focus they are dropped.
        if (hasFocus()) {
            mDeviceListener.onSensorDataRead(value);
        }
    }

    @Override
    public void onGestureConfiguration(@NonNull GestureConfiguration configuration) {
        Logger.d(Logger.Topic.SERVICE, "Received gesture configuration " + configuration.toString());

        // After init, the stored gesture configuration changes only here;
        // onGestureConfigurationChanged notifies but does not store.
        mGestureConfiguration = configuration;

        if (hasFocus()) {
            mDeviceListener.onGestureConfigurationRead(configuration);
        }
    }

    @Override
    public void onGestureConfigurationChanged(@NonNull GestureConfiguration configuration) {
        Logger.d(Logger.Topic.SERVICE, "Gesture configuration successfully changed: " +
                configuration.toString());

        if (hasFocus()) {
            mDeviceListener.onGestureConfigurationChanged(configuration);
        }
    }

    @Override
    public void onGestureConfigurationError(@NonNull BoseWearableException error) {
        Logger.e(Logger.Topic.SERVICE, "Received gesture configuration error: " + error);

        mDeviceListener.onGestureConfigurationError(error);
    }

    @Override
    public void onGestureInformation(@NonNull GestureInformation info) {

    }

    @Override
    public void onGestureData(@NonNull GestureData data) {
        Logger.d(Logger.Topic.SERVICE, "Received gesture data " + data.toString());

        if (hasFocus()) {
            mDeviceListener.onGestureDataRead(data);
        }
    }

    @Override
    public void onBmapVersion(@NonNull Result<String> result) {
        if (result.success()) {
            String bmapVersion = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received BMAP version: " + bmapVersion);

            // Each BMAP reply builds a new mDeviceProperties from a builder seeded with the
            // current properties plus the one new value, then sends the whole object to listeners
            // if focus is held. The BMAP callbacks below follow the same pattern, and a failure is
            // only logged and keeps the previous properties.
            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .protocolVersion(bmapVersion)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "BMAP version reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onAllFunctionBlocks(@NonNull Result<BitSet> result) {
        if (result.success()) {
            BitSet functionBits = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received all function blocks: " +
                    Util.bytesToHexString(functionBits.toByteArray()));

            // Only bit 18 of the function block set is used, as authenticationSupported.
            // BitSet.toByteArray is little-endian, so in the logged hex, bit 18 is the 0x04 bit of
            // the third byte (18 / 8 = 2, 18 % 8 = 2).
            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .authenticationSupported(functionBits.get(18))
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "All function block reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onGuid(@NonNull Result<String> result) {
        if (result.success()) {
            String guid = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received GUID: " + guid);

            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .guid(guid)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "GUID reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onProductName(@NonNull Result<String> result) {
        if (result.success()) {
            String productName = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received Product Name: " + productName);

            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .productName(productName)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "Product name reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onCnc(@NonNull Result<CncValue> result) {
        if (result.success()) {
            CncValue cnc = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received CNC: " + cnc);

            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .cnc(cnc)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "CNC reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onAnr(@NonNull Result<AnrInformation> result) {
        if (result.success()) {
            AnrInformation anrInformation = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received ANR: " + anrInformation);

            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .anr(anrInformation)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "ANR reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onBatteryLevel(@NonNull Result<Integer> result) {
        if (result.success()) {
            int level = result.value();
            Logger.d(Logger.Topic.SERVICE, "Received Battery level: " + level);

            mDeviceProperties = new BmapDeviceProperties.Builder(mDeviceProperties)
                    .batteryLevel(level)
                    .build();

            if (hasFocus()) {
                mDeviceListener.onDevicePropertiesRead(mDeviceProperties);
            }
        } else {
            Logger.e(Logger.Topic.SERVICE, "Battery level reading failed "
                    + result.error().getMessage());
        }
    }

    @Override
    public void onProductIrk(@NonNull Result<ProductIrk> result) {
    }

    @Override
    public void onRotatingPublicKey(@NonNull Result<Void> result) {
        // Authentication replies go to the authenticator listeners, not mDeviceListener, and
        // without a focus check.
        mAuthListeners.onRotatingPublicKey(result);
    }

    @Override
    public void onChallenge(@NonNull Result<CloudChallenge> result) {
        mAuthListeners.onChallenge(result);
    }

    @Override
    public void onEcdhePublicKey(@NonNull Result<Void> result) {
        mAuthListeners.onEcdhePublicKey(result);
    }

    @NonNull
    @Override
    public DeviceProperties deviceProperties() {
        return mDeviceProperties;
    }

    @Override
    public void refreshDeviceProperties() {
        // Requests six properties. Each reply arrives separately through its own callback, so
        // listeners get onDevicePropertiesRead once per successful reply while focus is held, each
        // time with the properties gathered so far. Function blocks are not requested here.
        mBmapService.bmapVersion();
        mBmapService.guid();
        mBmapService.productName();
        mBmapService.cnc();
        mBmapService.anr();
        mBmapService.batteryLevel();
    }

    @Override
    public void changeName(@NonNull String name) {
        // Without focus, the failure goes through onProductName, whose failure branch only logs it
        // and leaves mDeviceProperties unchanged, so no listener is called.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Changing product name to " + name);

            mBmapService.productName(name);
        } else {
            onProductName(Result.<String>failure(WearableDeviceException.noFocus()));
        }
    }

    @Override
    public void changeCnc(int value, boolean rebalance) {
        // rebalance is passed to the BMAP service unchanged. A no-focus failure is handled as in
        // changeName, through onCnc.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Changing CNC to " + value);

            mBmapService.cnc(value, rebalance);
        } else {
            onCnc(Result.<CncValue>failure(WearableDeviceException.noFocus()));
        }

    }

    @Override
    public void changeAnr(@NonNull AnrMode mode) {
        // Same focus rule; a no-focus failure goes through onAnr and is only logged.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Changing ANR to " + mode);

            mBmapService.anr(mode);
        } else {
            onAnr(Result.<AnrInformation>failure(WearableDeviceException.noFocus()));
        }
    }

    @Override
    public void addProductAuthenticatorListener(@NonNull ProductAuthenticatorListener listener) {
        mAuthListeners.addListener(listener);
    }

    @Override
    public boolean removeProductAuthenticatorListener(@NonNull ProductAuthenticatorListener
                                                              listener) {
        return mAuthListeners.removeListener(listener);
    }

    @Override
    public void rotatingPublicKey(@NonNull String key, @NonNull String guid, @NonNull String
            signature) {
        // Unlike changeName, a no-focus failure here does reach listeners, because
        // onRotatingPublicKey passes every result to mAuthListeners.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Setting rotating public key");

            mBmapService.rotatingPublicKey(key, guid, signature);
        } else {
            onRotatingPublicKey(Result.<Void>failure(WearableDeviceException.noFocus()));
        }
    }

    @Override
    public void challenge(@NonNull String guid, @NonNull String secret) {
        // Same gate; without focus the failure reaches the authenticator listeners through
        // onChallenge.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Challenge");

            mBmapService.challenge(guid, secret);
        } else {
            onChallenge(Result.<CloudChallenge>failure(WearableDeviceException.noFocus()));

        }
    }

    @Override
    public void ecdhePublicKey(@NonNull String key, @NonNull String signature) {
        // Same gate; without focus the failure reaches the authenticator listeners through
        // onEcdhePublicKey.
        if (hasFocus()) {
            Logger.d(Logger.Topic.SERVICE, "Setting ECDHE public key");

            mBmapService.ecdhePublicKey(key, signature);
        } else {
            onEcdhePublicKey(Result.<Void>failure(WearableDeviceException.noFocus()));
        }
    }

    private void startPing() {
        // productInfo may be null, and then no ping starts.
        ProductInfo productInfo = mWearableDeviceInformation.productInfo();

        // Only this product gets the periodic focus identifier read
        if (productInfo != null && productInfo.id() == 0x4024) {
            // The first run comes after one full interval, not at once.
            mHandler.postDelayed(mPinger, PING_INTERVAL);
        }
    }

    private void stopPing() {
        // Drops any pending run of mPinger. The runnable posts itself again only when it runs, so
        // no further pings follow.
        mHandler.removeCallbacks(mPinger);
    }
}
