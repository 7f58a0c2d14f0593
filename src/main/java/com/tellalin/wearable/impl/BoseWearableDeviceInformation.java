/*
 * Reads a fixed big-endian record of at least 19 bytes that describes the wearable device, and
 * exposes each field through the WearableDeviceInformation accessors. Byte 0 is the major version,
 * byte 1 the minor version, bytes 2–3 the product id, byte 4 the variant, bytes 5–8 a sensor
 * bitmask, bytes 9–12 a gesture bitmask, byte 13 the transmission period, bytes 14–15 the max
 * payload, byte 16 the max active sensors and bytes 17–18 the device status. Every accessor
 * decodes on demand with absolute gets, so the buffer position never moves and calls can come in
 * any order.
 */
package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.wearable.services.wearablesensor.DeviceStatus;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

class BoseWearableDeviceInformation implements WearableDeviceInformation {

    /**
     * Covers offsets 0 through 18. The constructor rejects shorter input and accepts longer input,
     * whose tail the accessors never read.
     */
    private static final int SIZE = 19;

    private final ByteBuffer mData;

    BoseWearableDeviceInformation(@NonNull byte[] data) {
        if (data.length < SIZE) {
            throw new IllegalArgumentException(
                "Invalid wearable device information data (expected minimum length: " +
                    SIZE + " real length: " + data.length);
        }
        // wrap does not copy, so later changes to the caller's array show up in every accessor and
        // in equals and hashCode.
        mData = ByteBuffer.wrap(data);
    }

    @Override
    public int majorVersion() {
        return mData.get(0);
    }

    @Override
    public int minorVersion() {
        return mData.get(1);
    }

    @Override
    public ProductInfo productInfo() {
        final short productIdentifier = mData.getShort(2);
        final byte variantIdentifier = mData.get(4);
        return new BoseWearableProductInfo(productIdentifier, variantIdentifier);
    }

    @NonNull
    @Override
    public Set<SensorType> availableSensors() {
        EnumSet<SensorType> set = EnumSet.noneOf(SensorType.class);
        int availSensors = mData.getInt(5);
        // Only bits 0 to 6 are examined; for example, a mask of 0x05 yields SensorType.fromData(0)
        // and fromData(2).
        for (byte i = 0; i <= 6; i++) {
            if (bit(availSensors, i)) {
                set.add(SensorType.fromData(i));
            }
        }
        return set;
    }

    @NonNull
    @Override
    public Set<GestureType> availableGestures() {
        int availGestures = mData.getInt(9);
        return Util.parseGestureType(availGestures);
    }

    @Override
    public int transmissionPeriod() {
        // Single bytes and shorts are returned sign-extended, so a stored byte of 0x80 reads back
        // as -128.
        final byte txPeriod = mData.get(13);
        return txPeriod;
    }

    @Override
    public int maxPayload() {
        final short maxPayload = mData.getShort(14);
        return maxPayload;
    }

    @Override
    public int maxActiveSensors() {
        final byte maxActiveSensors = mData.get(16);
        return maxActiveSensors;
    }

    @NonNull
    @Override
    public DeviceStatus deviceStatus() {
        final short deviceStatus = mData.getShort(17);
        return new BoseWearableDeviceStatus(deviceStatus);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;

        if (obj instanceof BoseWearableDeviceInformation) {
            BoseWearableDeviceInformation that = (BoseWearableDeviceInformation) obj;
            // ByteBuffer equality compares all remaining bytes, including any beyond offset 18, so
            // two records that differ only in trailing bytes are unequal here.
            return this.mData.equals(that.mData);
        }

        if (obj instanceof WearableDeviceInformation) {
            WearableDeviceInformation that = (WearableDeviceInformation) obj;
            // Against another implementation, the decoded fields are compared one by one instead
            // of the raw bytes.
            return this.majorVersion() == that.majorVersion() &&
                this.minorVersion() == that.minorVersion() &&
                Objects.equals(this.productInfo(), that.productInfo()) &&
                this.availableSensors().equals(that.availableSensors()) &&
                this.availableGestures().equals(that.availableGestures()) &&
                this.transmissionPeriod() == that.transmissionPeriod() &&
                this.maxPayload() == that.maxPayload() &&
                this.maxActiveSensors() == that.maxActiveSensors() &&
                Objects.equals(this.deviceStatus(), that.deviceStatus());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }

    private static boolean bit(int input, int bit) {
        return ((input >> bit) & 1) == 1;
    }
}
