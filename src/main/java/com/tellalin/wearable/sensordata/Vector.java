/*
 * Immutable triple of doubles with value equality.
 */
package com.tellalin.wearable.sensordata;

import java.util.Objects;

/**
 * A three-component sensor vector.
 */
public class Vector {

    private final double mX, mY, mZ;

    public Vector(double x, double y, double z) {
        mX = x;
        mY = y;
        mZ = z;
    }

    public double x() {
        return mX;
    }

    public double y() {
        return mY;
    }

    public double z() {
        return mZ;
    }

    @Override
    public String toString() {
        return "(" + mX + ", " + mY + ", " + mZ + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a Vector never equals an instance of a
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;
        Vector that = (Vector) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how hashCode hashes the boxed values.
        return Double.compare(that.mX, mX) == 0 && Double.compare(that.mY, mY) == 0
                && Double.compare(that.mZ, mZ) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mX, mY, mZ);
    }
}
