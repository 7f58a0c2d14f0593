package com.tellalin.blecore.eventbus;

/**
 * Marker for what the EventBus carries.
 */
public interface Event {
}
