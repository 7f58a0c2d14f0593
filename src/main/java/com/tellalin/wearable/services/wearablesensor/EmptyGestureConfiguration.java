/*
 * Gesture configuration with no gestures: queries return empty collections or false, and every
 * change request returns this same instance, so chained edits stay empty.
 */
package com.tellalin.wearable.services.wearablesensor;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * An empty configuration object.
 */
class EmptyGestureConfiguration implements GestureConfiguration {
    @Override
    public List<GestureType> allGestures() {
        return Collections.emptyList();
    }

    @Override
    public Set<GestureType> enabledGestures() {
        return Collections.emptySet();
    }

    @Override
    public GestureConfiguration disableAll() {
        return this;
    }

    @Override
    public GestureConfiguration enableAll() {
        return this;
    }

    /**
     * Both arguments are ignored, so enabling a gesture here never shows up in enabledGestures().
     */
    @Override
    public GestureConfiguration gestureEnabled(GestureType gestureType, boolean enabled) {
        return this;
    }

    @Override
    public boolean gestureEnabled(GestureType gestureType) {
        return false;
    }
}
