package com.tellalin.wearable.sensordata;

import java.util.Objects;

/**
 * An immutable representation of a quaternion: x * i + y * j + z * k + w.
 */
public class Quaternion {

    private final double mX, mY, mZ, mW;

    public Quaternion(double x, double y, double z, double w) {
        mX = x;
        mY = y;
        mZ = z;
        mW = w;
    }

    /**
     * The I part.
     */
    public double x() {
        return mX;
    }

    /**
     * The J part.
     */
    public double y() {
        return mY;
    }

    /**
     * The K part.
     */
    public double z() {
        return mZ;
    }

    /**
     * The scalar part.
     */
    public double w() {
        return mW;
    }

    /**
     * @return the rotation (angle in radians) along the x-axis from an initial position of [1,0,0,0] (euler).
     */
    public double xRotation() {
        // Uses atan2, which keeps the full range -π..π. For the identity quaternion (0,0,0,1) this
        // returns 0.
        final double w = mW, x = mX, y = mY, z = mZ;
        return Math.atan2(2 * (w * x + y * z), 1 - 2 * (x * x + y * y));
    }

    /**
     * @return the rotation (angle in radians) along the y-axis from an initial position of [1,0,0,0] (euler).
     */

    public double yRotation() {
        final double w = mW, x = mX, y = mY, z = mZ;
        // Rounding or non-unit input can push sinp past ±1. Clamping it to ±π/2 keeps asin from
        // returning NaN.
        final double sinp = 2 * (w * y - z * x);
        return Math.abs(sinp) >= 1
                ? Math.copySign(Math.PI/2, sinp)
                : Math.asin(sinp);
    }

    /**
     * @return the rotation (angle in radians) along the z-axis from an initial position of [1,0,0,0] (euler).
     */
    public double zRotation() {
        final double w = mW, x = mX, y = mY, z = mZ;
        return Math.atan2(2 * (w * z + x * y), 1 - 2 * (y * y + z * z));
    }

    @Deprecated
    public double pitch() {
        // Shifts xRotation by π and wraps the result back into (-π, π]. For example, 0 becomes π
        // and π/2 becomes -π/2.
        double xRotation = xRotation() + Math.PI;
        return xRotation > Math.PI ? xRotation - 2 * Math.PI : xRotation;
    }

    @Deprecated
    public double roll() {
        return -1 * yRotation();
    }

    @Deprecated
    public double yaw() {
        return -1 * zRotation();
    }

    public Quaternion inverted() {
        // Negates only the vector part, giving the conjugate. This equals the inverse only for
        // unit quaternions.
        return new Quaternion(mX * -1, mY * -1, mZ * -1, mW);
    }

    @Override
    public String toString() {
        return "Quaternion{" +
                "X=" + mX +
                ", Y=" + mY +
                ", Z=" + mZ +
                ", W=" + mW +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Quaternion that = (Quaternion) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Double.compare(that.mX, mX) == 0 &&
                Double.compare(that.mY, mY) == 0 &&
                Double.compare(that.mZ, mZ) == 0 &&
                Double.compare(that.mW, mW) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mX, mY, mZ, mW);
    }

    /**
     * Constructs a new Quaternion that represents the multiplication of two provided Quaternions.
     */
    public static Quaternion multiply(Quaternion first, Quaternion second) {
        // Hamilton product of first × second. Order matters: swapping the arguments flips the sign
        // of the cross terms.
        final double x0 = first.mX, y0 = first.mY, z0 = first.mZ, w0 = first.mW;
        final double x1 = second.mX, y1 = second.mY, z1 = second.mZ, w1 = second.mW;

        return new Quaternion(
                w0 * x1 + x0 * w1 + y0 * z1 - z0 * y1,
                w0 * y1 - x0 * z1 + y0 * w1 + z0 * x1,
                w0 * z1 + x0 * y1 - y0 * x1 + z0 * w1,
                w0 * w1 - x0 * x1 - y0 * y1 - z0 * z1
        );
    }
}
