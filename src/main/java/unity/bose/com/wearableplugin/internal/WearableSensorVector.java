package unity.bose.com.wearableplugin.internal;

import com.tellalin.wearable.sensordata.VectorAccuracy;

/**
 * A vector reading handed to Unity; accuracy is the VectorAccuracy ordinal, 0 when unknown.
 */
public class WearableSensorVector {
    public double x;
    public double y;
    public double z;
    public int accuracy;

    public void setVector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setAccuracy(VectorAccuracy accuracy) {
        this.accuracy = accuracy != null ? accuracy.ordinal() : 0;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "(%.3f, %.3f, %.3f)", x, y, z);
    }
}
