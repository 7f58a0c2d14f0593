/*
 * Callback that Countdown invokes on its own thread when a countdown expires.
 */
package com.evtetec.starwarshub_goo.analytics;

public interface CountdownListener {
    public void onCountdownExpired();
}
