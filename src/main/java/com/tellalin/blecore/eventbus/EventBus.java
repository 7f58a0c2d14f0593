/*
 * Process-wide singleton that delivers each emitted event synchronously, on the emitting thread,
 * to every registered listener in the order they were added.
 */
package com.tellalin.blecore.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simple event bus class for listening and emitting {@link Event events}.
 */
@SuppressWarnings("WeakerAccess")
public final class EventBus {

    public interface Listener {

        void onEvent(Event event);
    }

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    private final List<Listener> mListeners;

    private EventBus() {
        // The copy-on-write list lets listeners add or remove themselves during emit. Iteration
        // sees a snapshot, so such changes take effect from the next event.
        mListeners = new CopyOnWriteArrayList<>();
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public boolean removeListener(Listener listener) {
        return mListeners.remove(listener);
    }

    public void emit(Event event) {
        for (Listener listener : mListeners) {
            listener.onEvent(event);
        }
    }
}
