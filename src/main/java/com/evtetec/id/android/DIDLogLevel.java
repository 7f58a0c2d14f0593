package com.evtetec.id.android;

/**
 * Log severity levels. DIDLogger writes a message when the configured level's value is at least
 * the message's level value.
 */
public enum DIDLogLevel {
    DID_LOG_LEVEL_NONE(0),
    DID_LOG_LEVEL_ERROR(1),
    DID_LOG_LEVEL_WARN(2),
    DID_LOG_LEVEL_INFO(3),
    DID_LOG_LEVEL_DEBUG(4),
    DID_LOG_LEVEL_TRACE(5);

    private final int value;

    DIDLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
