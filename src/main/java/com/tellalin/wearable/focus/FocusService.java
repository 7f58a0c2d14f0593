package com.tellalin.wearable.focus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.wearable.BoseWearableException;

/**
 * A Bose Wearable service that implements the focus request and grant interface.
 * <p>
 * A client requests focus with {@link #requestFocus()} and is notified of focus changes
 * through the {@link Listener} set with {@link #listener(Listener)}.
 */
public interface FocusService {

    /**
     * Request focus for the current client.
     */
    void requestFocus();

    /**
     * The current focus mode that is supported by this focus service.
     * @return the current focus mode.
     */
    FocusMode mode();

    /**
     * Determine if the current client has focus.
     * @return true if focus has been granted to this client.
     */
    boolean hasFocus();

    /**
     * Is focus supported.
     * @return true if the connected device supports focus.
     */
    boolean isSupported();

    /**
     * Set the focus listener for the connected client.
     *
     * @param listener focus listener.
     */
    void listener(@Nullable Listener listener);

    /**
     * Listener for important focus events.
     */
    interface Listener {

        /**
         * Focus has been gained (client is now in focus).
         */
        void focusGained();

        /**
         * The current instance has lost focus
         */
        void focusLost();

        /**
         * The focus request has failed.
         *
         * @param exception exception object.
         */
        void focusRequestFailed(@NonNull BoseWearableException exception);

        /**
         * A focus request has succeeded.
         */
        void focusRequestSucceeded();
    }

    /**
     * Refresh the current focus identifier.
     */
    void refresh();
}
