/*
 * The single callback through which the simulation delivers a gesture and its timestamp.
 */
package unity.bose.com.wearableplugin.simulation;

import com.tellalin.wearable.services.wearablesensor.GestureType;

/**
 * Receives simulated gestures.
 */
public interface SimulatedGestureListener {
    void input(GestureType type, int timestamp);
}
