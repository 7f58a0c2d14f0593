/*
 * Describes the simulated device with fixed product data: product "Simulated", variant "Device",
 * zero ids and versions, an empty device status and no gestures. The only part that varies is the
 * sensor set given to the constructor, which drives availableSensors and maxActiveSensors.
 */
package com.tellalin.wearable.simulated;

import androidx.annotation.NonNull;

import com.tellalin.wearable.services.wearablesensor.DeviceStatus;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SimulatedWearableDeviceInformation implements WearableDeviceInformation {

    @NonNull
    private final ProductInfo mProductInfo = new ProductInfo() {
        @Override
        public String idName() {
            return "Simulated";
        }

        @Override
        public String variantName() {
            return "Device";
        }

        @Override
        public int id() {
            return 0;
        }

        @Override
        public int variant() {
            return 0;
        }
    };

    @NonNull
    private final Set<SensorType> mSensors;

    SimulatedWearableDeviceInformation(List<SensorType> sensors) {
        // Copying into a HashSet drops duplicates and the list order, so a list with ACCELEROMETER
        // twice counts once.
        mSensors = new HashSet<>(sensors);
    }

    @NonNull
    @Override
    public ProductInfo productInfo() {
        return mProductInfo;
    }

    @Override
    public int majorVersion() {
        return 0;
    }

    @Override
    public int minorVersion() {
        return 0;
    }

    @Override
    public int maxActiveSensors() {
        // Every available sensor may be active at once, so the limit equals the set size, for
        // example 3 when three sensors were found.
        return mSensors.size();
    }

    @Override
    public int maxPayload() {
        // No real link limits the payload, so the largest short, 32767, is reported.
        return Short.MAX_VALUE;
    }

    @Override
    public int transmissionPeriod() {
        return 0;
    }

    @NonNull
    @Override
    public DeviceStatus deviceStatus() {
        return DeviceStatus.EMPTY;
    }

    @NonNull
    @Override
    public Set<SensorType> availableSensors() {
        // Returns the stored set itself rather than a copy.
        return mSensors;
    }

    @NonNull
    @Override
    public Set<GestureType> availableGestures() {
        return Collections.emptySet();
    }
}
