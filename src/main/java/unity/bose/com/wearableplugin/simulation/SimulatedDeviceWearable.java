/*
 * A fake wearable implementing both the plugin's DeviceWearable and the library's WearableDevice,
 * so sessions and plugin code can use it in place of a real device. Four simulated sensors and one
 * gesture source each forward their output to a single registered SensorAndGestureListener, and
 * their output is dropped while none is set. Configuration works by toggling: setNextSensorInput
 * or setNextGestureInput picks which source the next changeSensorConfiguration or
 * changeGestureConfiguration call switches on or off, and the configuration argument itself is
 * ignored. Most library queries return EMPTY values, null tasks or fixed answers.
 */
package unity.bose.com.wearableplugin.simulation;

import com.tellalin.blecore.BondingState;
import com.tellalin.blecore.Device;
import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.tellalin.wearable.wearabledevice.DeviceProperties;
import com.tellalin.wearable.wearabledevice.WearableDevice;
import com.tellalin.wearable.wearabledevice.WearableDeviceListener;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import java.util.Random;
import java.util.Set;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.internal.WearableSensorStatus;
import unity.bose.com.wearableplugin.listeners.SensorAndGestureListener;

public class SimulatedDeviceWearable implements DeviceWearable, WearableDevice {
    private Random random = new Random();
    /**
     * The suffix is a random number from 0 to 1999, so two instances can share a name.
     */
    private String name = "Sim Device "+random.nextInt(2000);
    /**
     * Stays null until setNextSensorInput; while null, changeSensorConfiguration changes nothing.
     */
    private SensorType sensorType = null;
    private GestureType gestureType = null;
    private DeviceProperties deviceProperties = DeviceProperties.EMPTY;

    /**
     * Per-source toggle state; all start false, so the first configuration call for a source turns
     * it on.
     */
    private boolean accelEnabled = false;
    private boolean gyroscopeEnabled = false;

    private boolean rotationEnabled = false;
    private boolean gameRotationEnabled = false;

    private boolean doubleTapEnabled = false;

    private SensorAndGestureListener listener;

    /**
     * Each sensor callback tags the data with its own sensor type and ignores the status; vector
     * sensors report MEDIUM accuracy, while the quaternion sensors below pass null accuracy.
     */
    private SimulatedVectorSensor accelerometer = new SimulatedVectorSensor(new SimulatedSensorListener() {
        @Override
        public void sensorUpdate(short timestamp, double[] data, WearableSensorStatus status) {
            if (listener != null) {
                listener.onVectorSensorDataRead(timestamp, SensorType.ACCELEROMETER, data, VectorAccuracy.MEDIUM);
            }
        }
    });
    private SimulatedVectorSensor gyroscope = new SimulatedVectorSensor(new SimulatedSensorListener() {
        @Override
        public void sensorUpdate(short timestamp, double[] data, WearableSensorStatus status) {
            if (listener != null) {
                listener.onVectorSensorDataRead(timestamp, SensorType.GYROSCOPE, data, VectorAccuracy.MEDIUM);
            }
        }
    });
    private SimulatedQuaternionSensor rotation = new SimulatedQuaternionSensor(new SimulatedSensorListener() {
        @Override
        public void sensorUpdate(short timestamp, double[] data, WearableSensorStatus status) {
            if (listener != null) {
                listener.onQuaternionSensorDataRead(timestamp, SensorType.ROTATION_VECTOR, data, null);
            }
        }
    });
    private SimulatedQuaternionSensor gameRotation = new SimulatedQuaternionSensor(new SimulatedSensorListener() {
        @Override
        public void sensorUpdate(short timestamp, double[] data, WearableSensorStatus status) {
            if (listener != null) {
                listener.onQuaternionSensorDataRead(timestamp, SensorType.GAME_ROTATION_VECTOR, data, null);
            }
        }
    });

    /**
     * The listener receives the arguments in the order axis, type, the reverse of this callback's
     * order.
     */
    private SimulatedGestureInput inputSim = new SimulatedGestureInput(GestureType.DOUBLE_TAP, new SimulatedGestureListener() {
        @Override
        public void input(GestureType type, int axis) {
            if (listener != null) {
                listener.onGestureReceived(axis, type);
            }
        }
    });

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return "SIMULATED-DEVICE";
    }

    @Override
    public String getProductType() {
        return "Simulator";
    }

    @Override
    public boolean getIsConnected() {
        // Always false, even while a simulated session is open.
        return false;
    }

    @Override
    public int getRSSI() {
        // A random value from -99 to 0.
        return -random.nextInt(100);
    }

    @Override
    public void setNextSensorInput(SensorType sensorType) {
        this.sensorType = sensorType;
    }

    @Override
    public void setNextGestureInput(GestureType gestureType) {
        this.gestureType = gestureType;
    }

    @Override
    public boolean hasFocus() {
        // Always reports focus, and requestFocus has nothing to do.
        return true;
    }

    @Override
    public void requestFocus() {

    }

    @Override
    public Task<Device> init(CancellationToken ct) {
        return null;
    }

    @Override
    public boolean suspended() {
        return false;
    }

    @Override
    public void refreshDeviceInformation() {

    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public void changeName(String newName) {

    }

    @Override
    public void changeAnr(AnrMode mode) {

    }

    @Override
    public void changeCnc(int level, boolean cnc) {

    }

    @Override
    public void addListener(WearableDeviceListener deviceListener) {
        // Only one listener is kept and a new call replaces it; a listener that is not a
        // SensorAndGestureListener fails the cast with a ClassCastException.
        listener = (SensorAndGestureListener)deviceListener;
    }

    @Override
    public boolean removeListener(WearableDeviceListener deviceListener) {
        // Compared by identity: removing any other listener leaves the current one in place and
        // returns false.
        if (listener == deviceListener) {
            listener = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public DeviceProperties deviceProperties() {
        return deviceProperties;
    }

    @Override
    public void refreshDeviceProperties() {

    }

    @Override
    public Task<Set<BondingState>> bondingState(CancellationToken cancellationToken) {
        return null;
    }

    @Override
    public Task<Void> bondingModeReady(CancellationToken cancellationToken) {
        return null;
    }

    @Override
    public DeviceInformation deviceInformation() {
        // SessionProxy reads the firmware revision from this EMPTY information when it wraps the
        // device.
        return DeviceInformation.EMPTY;
    }

    @Override
    public WearableDeviceInformation wearableDeviceInformation() {
        return WearableDeviceInformation.EMPTY;
    }

    @Override
    public void refreshSensorInformation() {

    }

    @Override
    public void refreshWearableDeviceInformation() {

    }

    @Override
    public Result<Void> validateIntents(SensorIntent sensorIntent, GestureIntent gestureIntent) {
        // Always succeeds, so SessionProxy's intent check passes for the simulated device whatever
        // intents are requested.
        return Result.success(null);
    }

    @Override
    public SensorInformation sensorInformation() {
        return SensorInformation.EMPTY;
    }

    @Override
    public SensorConfiguration sensorConfiguration() {
        return SensorConfiguration.EMPTY;
    }

    @Override
    public void refreshSensorConfiguration() {

    }

    @Override
    public void changeSensorConfiguration(SensorConfiguration sensorConfiguration) {
        // Example: after setNextSensorInput(ACCELEROMETER), the first call stops the
        // accelerometer, sets its flag to true and applies the 80 ms sample period; a second call
        // stops it again and sets the flag to false, leaving no rate set. Types other than these
        // four sensors change nothing.
        if (sensorType == SensorType.ACCELEROMETER) {
            accelerometer.stopListeningForUpdates();
            accelEnabled = !accelEnabled;
            if (accelEnabled) {
                accelerometer.setUpdateRate(SamplePeriod._80_MS.milliseconds());
            }
        } else if (sensorType == SensorType.GYROSCOPE) {
            gyroscope.stopListeningForUpdates();
            gyroscopeEnabled = !gyroscopeEnabled;
            if (gyroscopeEnabled) {
                gyroscope.setUpdateRate(SamplePeriod._80_MS.milliseconds());
            }
        }
        else if (sensorType == SensorType.ROTATION_VECTOR) {
            rotation.stopListeningForUpdates();
            rotationEnabled = !rotationEnabled;
            if (rotationEnabled) {
                rotation.setUpdateRate(SamplePeriod._80_MS.milliseconds());
            }
        }
        else if (sensorType == SensorType.GAME_ROTATION_VECTOR) {
            gameRotation.stopListeningForUpdates();
            gameRotationEnabled = !gameRotationEnabled;
            if (gameRotationEnabled) {
                gameRotation.setUpdateRate(SamplePeriod._80_MS.milliseconds());
            }
        }
    }

    @Override
    public GestureConfiguration gestureConfiguration() {
        return GestureConfiguration.EMPTY;
    }

    @Override
    public void refreshGestureConfiguration() {

    }

    @Override
    public void changeGestureConfiguration(GestureConfiguration gestureConfiguration) {
        // Each call toggles DOUBLE_TAP like the sensors above: the first call starts simulated
        // gestures once a second and the second stops them. Other types do nothing.
        if (gestureType == GestureType.DOUBLE_TAP) {
            doubleTapEnabled = !doubleTapEnabled;
            if (doubleTapEnabled) {
                inputSim.startSimulatingGestures(1000);
            } else {
                inputSim.stop();
            }
        }
    }

    @Override
    public Task<Device> stop(CancellationToken cancellationToken) {
        return null;
    }
}
