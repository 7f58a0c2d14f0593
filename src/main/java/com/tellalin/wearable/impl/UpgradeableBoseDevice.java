/*
 * Recognizes, from advertisement data, a device that must update its firmware, and represents it
 * as a Device that never initializes. The IDENTIFICATION filter requires one advertised service,
 * rejects advertisements carrying the sensor service's identifier, and checks the
 * manufacturer-specific data for either of two keys. The constructor repeats that key check to
 * choose a generation number, and init reports that number inside its failure.
 */
package com.tellalin.wearable.impl;

import android.util.SparseArray;

import com.tellalin.blecore.BondingState;
import com.tellalin.blecore.Device;
import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.DeviceIdentification;
import com.tellalin.blecore.util.Util;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

class UpgradeableBoseDevice implements Device {

    private static final Set<UUID> REQUIRED_UUIDS = Collections.singleton(Util.btUuid("FEBE"));

    private static final Set<UUID> FORBIDDEN_UUIDS = Collections.singleton(BoseWearableSensorService.IDENTIFICATION.identifier());

    /**
     * Builds the manufacturer data key from two bytes read as a little-endian short, so the first
     * byte put becomes the low byte of the key looked up in the SparseArray.
     */
    private static final int CELINE_CODE = ByteBuffer.allocate(2)
            .put((byte) 0x01)
            .put((byte) 0x16)
            .order(ByteOrder.LITTLE_ENDIAN ).getShort(0);

    private static final int GOODYEAR_CODE = ByteBuffer.allocate(2)
            .put((byte) 0x03)
            .put((byte) 0x0F)
            .order(ByteOrder.LITTLE_ENDIAN ).getShort(0);

    static final DeviceIdentification IDENTIFICATION = new DeviceIdentification() {

        @Override
        public Set<UUID> requiredAdvertisedServiceUuids() {
            return REQUIRED_UUIDS;
        }

        @Override
        public Set<UUID> forbiddenAdvertisedServiceUuids() {
            return FORBIDDEN_UUIDS;
        }

        @Override
        public Set<UUID> requiredServiceUuids() {
            return Collections.emptySet();
        }

        @Override
        public boolean advertisementFilter(SparseArray<byte[]> manufacturerSpecificData) {
            // Null data never matches; otherwise either key is enough.
            return manufacturerSpecificData != null && (isCeline(manufacturerSpecificData) || isGoodYear(manufacturerSpecificData));
        }
    };

    private final int mGeneration;

    UpgradeableBoseDevice(SparseArray<byte[]> manufacturerSpecificData) {
        if (manufacturerSpecificData == null) {
            throw new IllegalArgumentException();
        }

        // The CELINE key is tested first, so data holding both keys yields generation 1; data
        // holding neither is rejected just like null.
        if (isCeline(manufacturerSpecificData)) {
            mGeneration = 1;
        } else if (isGoodYear(manufacturerSpecificData)) {
            mGeneration = 2;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Task<Device> init(CancellationToken token) {
        // Initialization always fails, and the firmware-update error carries the generation chosen
        // in the constructor.
        return Tasks.forException(DeviceException.firmwareUpdateRequired(mGeneration));
    }

    @Override
    public Task<Device> stop(CancellationToken token) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Set<BondingState>> bondingState(CancellationToken token) {
        return Tasks.forResult(Collections.emptySet());
    }

    @Override
    public Task<Void> bondingModeReady(CancellationToken token) {
        // Bonding can never succeed here, while stop succeeds with null and the bonding state is
        // an empty set.
        return Tasks.forException(DeviceException.bondingFailed());
    }

    private static boolean isCeline(SparseArray<byte[]> manufacturerSpecificData) {
        return manufacturerSpecificData.size() > 0 && manufacturerSpecificData.get(CELINE_CODE) != null;
    }

    private static boolean isGoodYear(SparseArray<byte[]> manufacturerSpecificData) {
        return manufacturerSpecificData.size() > 0 && manufacturerSpecificData.get(GOODYEAR_CODE) != null;
    }
}
