package unity.bose.com.wearableplugin.internal;

import com.tellalin.wearable.services.wearablesensor.SamplePeriod;

/**
 * Sensor update rates as Unity numbers them, in the order of SamplePeriod.
 */
public enum SensorRate {
    _320_MS(SamplePeriod._320_MS),
    _160_MS(SamplePeriod._160_MS),
    _80_MS(SamplePeriod._80_MS),
    _40_MS(SamplePeriod._40_MS),
    _20_MS(SamplePeriod._20_MS);

    private final SamplePeriod samplePeriod;

    SensorRate(SamplePeriod samplePeriod) {
        this.samplePeriod = samplePeriod;
    }

    public SamplePeriod getAsSamplePeriod() {
        return samplePeriod;
    }
}
