/*
 * Receives notice that a session requires bonding or that bonding is in progress.
 */
package com.tellalin.blecore;

@SuppressWarnings("WeakerAccess")
public interface SessionBondingDelegate {
    void bondingRequired(final Session session);
    void bondingInProgress(final Session session);
}
