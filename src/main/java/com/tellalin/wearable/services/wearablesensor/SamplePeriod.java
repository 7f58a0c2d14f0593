package com.tellalin.wearable.services.wearablesensor;

import java.util.EnumSet;
import java.util.Set;

/**
 * Sensor sample periods. Bit i of a device's or Unity's period bitfield stands for values()[i].
 */
public enum SamplePeriod {
    _320_MS((short) 320),
    _160_MS((short) 160),
    _80_MS((short) 80),
    _40_MS((short) 40),
    _20_MS((short) 20);

    private final short mMillis;

    SamplePeriod(short millis) {
        mMillis = millis;
    }

    public short milliseconds() {
        return mMillis;
    }

    /**
     * @throws IllegalArgumentException when no period has that length
     */
    public static SamplePeriod fromMillis(short millis) {
        for (SamplePeriod period : values()) {
            if (period.mMillis == millis) {
                return period;
            }
        }
        throw new IllegalArgumentException("No sample period of " + millis + " ms");
    }

    /**
     * Every period, in a new set the caller may change.
     */
    public static Set<SamplePeriod> all() {
        return EnumSet.allOf(SamplePeriod.class);
    }
}
