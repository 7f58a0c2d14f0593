/*
 * Immutable wrapper around a single double accuracy estimate, with value-based equality.
 */
package com.tellalin.wearable.sensordata;

import java.util.Objects;

public class QuaternionAccuracy {

    private final double mValue;

    public QuaternionAccuracy(double value) {
        this.mValue = value;
    }

    /**
     * @return An estimated accuracy of the quaternion.
     */
    public double estimatedAccuracy() {
        return mValue;
    }

    @Override
    public String toString() {
        // Prints the bare number, e.g. 0.5 gives "0.5".
        return String.valueOf(mValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuaternionAccuracy that = (QuaternionAccuracy) o;

        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches the boxed
        // hash from Objects.hash.
        return Double.compare(that.mValue, mValue) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mValue);
    }
}
