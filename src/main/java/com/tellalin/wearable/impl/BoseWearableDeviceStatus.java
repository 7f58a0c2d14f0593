/*
 * Decodes a 16-bit device status word into bonding flags and a sensor suspension state. Bit 0
 * means pairing enabled, bit 1 pairing required, bit 2 paired and bit 3 sensors suspended, while
 * the bits from 12 upward carry the suspension reason. Every accessor derives its answer from the
 * stored short on each call.
 */
package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.BondingState;
import com.tellalin.wearable.services.wearablesensor.DeviceStatus;
import com.tellalin.wearable.services.wearablesensor.SensorsSuspensionReason;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

class BoseWearableDeviceStatus implements DeviceStatus {

    private final short mData;

    BoseWearableDeviceStatus(short data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public Set<BondingState> bondingState() {
        // Each set flag bit adds one state; for example, a word of 0x0006 gives REQUIRED and
        // PAIRED.
        EnumSet<BondingState> state = EnumSet.noneOf(BondingState.class);
        if (pairingRequired()) {
            state.add(BondingState.REQUIRED);
        }
        if (pairingEnabled()) {
            state.add(BondingState.ENABLED);
        }
        if (paired()) {
            state.add(BondingState.PAIRED);
        }
        return state;
    }

    @Override
    public boolean sensorsSuspended() {
        return bit(mData, 3);
    }

    @Nullable
    @Override
    public SensorsSuspensionReason sensorsSuspensionReason() {
        // The reason is only read while bit 3 is set; otherwise null is returned, whatever the
        // upper bits hold.
        if (!sensorsSuspended()) {
            return null;
        }
        // The short is promoted to int before shifting, so the reason is everything above bit 11;
        // for example, 0x2008 is suspended with reason fromData(2). If bit 15 is set, the shift
        // keeps the sign and the value is negative.
        int sensorSusp = (mData >> 0xc);
        return SensorsSuspensionReason.fromData(sensorSusp);
    }

    @Override
    public short rawValue() {
        return mData;
    }

    private boolean pairingEnabled() {
        return bit(mData, 0);
    }

    private boolean pairingRequired() {
        return bit(mData, 1);
    }

    private boolean paired() {
        return bit(mData, 2);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        if (pairingEnabled()) {
            builder.append("|pairing enabled");
        }

        if (pairingRequired()) {
            builder.append("|pairing required");
        }

        if (paired()) {
            builder.append("|paired");
        }

        if (sensorsSuspended()) {
            builder.append("|sensors suspended");
            final SensorsSuspensionReason reason = sensorsSuspensionReason();
            if (reason != null) {
                builder.append(" (");
                builder.append(reason.toString());
                builder.append(')');
            }
        }

        // Each flag is written with a leading '|', and a closing '|' is added only when something
        // was written: 0x0005 gives "|pairing enabled|paired|", and 0 gives an empty string.
        if (builder.length() > 0) {
            builder.append('|');
        }

        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;

        if (obj instanceof BoseWearableDeviceStatus) {
            BoseWearableDeviceStatus that = (BoseWearableDeviceStatus) obj;
            return this.mData == that.mData;
        }

        if (obj instanceof DeviceStatus) {
            DeviceStatus that = (DeviceStatus) obj;
            // Other implementations are matched on bonding state and the suspended flag only, so
            // the suspension reason and the unused bits are not compared.
            return this.bondingState().equals(that.bondingState()) &&
                this.sensorsSuspended() == that.sensorsSuspended();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mData);
    }

    private static boolean bit(short input, int bit) {
        return ((input >> bit) & 1) == 1;
    }
}
