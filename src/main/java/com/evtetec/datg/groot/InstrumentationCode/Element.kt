package com.evtetec.datg.groot.InstrumentationCode

/**
 * The step within a [Component] an [com.evtetec.datg.groot.Oops] comes from. Parcelled by
 * ordinal, so new constants go at the end.
 */
enum class Element {
    CONFIG_INITIALIZATION,
    GEO_REQUEST,
    HARDWARE_GEO_CHECK,
    STARTUP_MESSAGES,
    STARTUP_UPDATE_AVAILABLE
}
