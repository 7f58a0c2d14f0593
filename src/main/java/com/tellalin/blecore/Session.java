/*
 * Contract for a device connection session: opening and closing, delegates for session and bonding
 * events, connection priority, and service refresh.
 */
package com.tellalin.blecore;

public interface Session {
    Device device();

    SessionDelegate callback();
    void callback(final SessionDelegate callback);

    SessionBondingDelegate bondingDelegate();
    void bondingDelegate(final SessionBondingDelegate delegate);

    void open();
    void open(final int referenceId);

    void close();

    void requestConnectionPriority(final int connectionPriority);

    void refreshServices();
}
