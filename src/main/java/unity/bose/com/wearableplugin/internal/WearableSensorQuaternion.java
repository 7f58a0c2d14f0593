/*
 * A mutable holder for a quaternion (x, y, z, w) and an accuracy value, filled through its setters
 * or its public fields.
 */
package unity.bose.com.wearableplugin.internal;

/**
 * A rotation reading handed to Unity, with its estimated accuracy in degrees.
 */
public class WearableSensorQuaternion {
    public double x;
    public double y;
    public double z;
    public double w;
    public double accuracy;

    public void setQuaternion(double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public String toString() {
        // Accuracy is left out. The US locale keeps the decimal point a dot.
        return String.format(java.util.Locale.US, "(%.3f, %.3f, %.3f, %.3f)", x, y, z, w);
    }
}
