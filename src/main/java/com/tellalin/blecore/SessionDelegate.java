/*
 * Receives a session's connected, closed-by-reference-id and error events.
 */
package com.tellalin.blecore;

public interface SessionDelegate {
    void sessionConnected(final Session session);
    void sessionClosed(final int referenceId);
    void sessionError(final DeviceException error);
}
