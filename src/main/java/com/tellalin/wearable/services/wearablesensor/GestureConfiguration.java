package com.tellalin.wearable.services.wearablesensor;

import java.util.List;
import java.util.Set;

/**
 * Represents the gesture configuration.
 *
 * <p>Implementations of this interface are immutable.
 * </p>
 */
@SuppressWarnings("unused")
public interface GestureConfiguration {
    /**
     * A configuration object that contains no gestures.
     */
    GestureConfiguration EMPTY = new EmptyGestureConfiguration();

    /**
     * Returns an immutable list of all gestures supported by the device.
     *
     * @return an immutable list of gestures.
     */
    List<GestureType> allGestures();

    /**
     * Returns a gesture configuration with all gestures disabled.
     * @return a new GestureConfiguration with all gestures disabled.
     */
    GestureConfiguration disableAll();

    /**
     * Returns a gesture configuration with all gestures enabled.
     * @return a new GestureConfiguration with all gestures enabled.
     */
    GestureConfiguration enableAll();

    /**
     * Returns an immutable set of enabled gestures.
     *
     * @return an immutable set.
     */
    Set<GestureType> enabledGestures();

    /**
     * Returns a configuration with the given gesture enabled or disabled.
     *
     * @param gestureType the type of gesture to change.
     * @param enabled true to enable the gesture; false to disable the gesture.
     * @return a new GestureConfiguration object with the enabled state of the gesture set to the
     * value of {@code enabled}.
     */
    GestureConfiguration gestureEnabled(GestureType gestureType, boolean enabled);

    /**
     * Checks whether the gesture is enabled.
     *
     * @param gestureType the type of gesture to check.
     * @return true, if the given gesture is enabled; false, otherwise.
     */
    boolean gestureEnabled(GestureType gestureType);
}
