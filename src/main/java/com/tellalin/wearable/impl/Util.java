package com.tellalin.wearable.impl;

import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;

import java.util.EnumSet;
import java.util.Set;

/**
 * Parses the bitfields the device reports.
 */
final class Util {
    /**
     * Bits below this stand for device-specific gestures (ids from 0x80), bits from it for
     * device-agnostic ones (ids from 0xC0).
     */
    private static final int AGNOSTIC_GESTURE_BIT = 15;
    private static final int SPECIFIC_GESTURE_ID = 0x80;
    private static final int AGNOSTIC_GESTURE_ID = 0xC0;

    private Util() {
    }

    /**
     * The gestures whose bits are set; bits for unknown gestures are skipped.
     */
    static Set<GestureType> parseGestureType(int bitfield) {
        Set<GestureType> gestures = EnumSet.noneOf(GestureType.class);
        for (int bit = 0; bit < 32; bit++) {
            if ((bitfield >> bit & 1) == 1) {
                int id = bit < AGNOSTIC_GESTURE_BIT
                        ? SPECIFIC_GESTURE_ID + bit
                        : AGNOSTIC_GESTURE_ID + bit - AGNOSTIC_GESTURE_BIT;
                GestureType type = GestureType.fromData((byte) id);
                if (type != GestureType.UNKNOWN) {
                    gestures.add(type);
                }
            }
        }
        return gestures;
    }

    /**
     * The sample periods whose bits are set, bit i standing for SamplePeriod.values()[i].
     */
    static Set<SamplePeriod> parseSamplePeriod(short bitfield) {
        Set<SamplePeriod> periods = EnumSet.noneOf(SamplePeriod.class);
        SamplePeriod[] values = SamplePeriod.values();
        for (int bit = 0; bit < values.length; bit++) {
            if ((bitfield >> bit & 1) == 1) {
                periods.add(values[bit]);
            }
        }
        return periods;
    }
}
