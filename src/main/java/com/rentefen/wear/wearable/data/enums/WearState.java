package com.rentefen.wear.wearable.data.enums;

/**
 * What the watch face shows: one of its screens, or the configuration activity.
 */
public enum WearState {
    HOME,
    WEATHER,
    FACT,
    CONFIG
}
