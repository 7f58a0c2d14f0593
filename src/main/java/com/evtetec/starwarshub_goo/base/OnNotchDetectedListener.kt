package com.evtetec.starwarshub_goo.base

/** Notified when a display notch is detected. */
fun interface OnNotchDetectedListener {
    /**
     * Declared as a fun interface so a lambda can be passed as the listener.
     */
    fun onNotchDetected()
}
