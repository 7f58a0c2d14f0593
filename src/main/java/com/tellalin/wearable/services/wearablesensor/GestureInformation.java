package com.tellalin.wearable.services.wearablesensor;

import java.util.List;

/**
 * Reported through Listener.onGestureInformation once the device sends its gesture list.
 */
public interface GestureInformation {
    /**
     * An empty gesture information object.
     */
    GestureInformation EMPTY = new EmptyGestureInformation();

    /**
     * Indicates the gesture types that the device can detect.
     *
     * @return an immutable list of gestures the system recognizes.
     */
    List<GestureType> availableGestures();
}
