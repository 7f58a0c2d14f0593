/*
 * Gesture information listing no gestures; availableGestures() returns the shared immutable empty
 * list from Collections.
 */
package com.tellalin.wearable.services.wearablesensor;

import java.util.Collections;
import java.util.List;

class EmptyGestureInformation implements GestureInformation {
    @Override
    public List<GestureType> availableGestures() {
        return Collections.emptyList();
    }
}
