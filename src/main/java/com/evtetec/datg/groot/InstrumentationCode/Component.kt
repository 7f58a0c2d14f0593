package com.evtetec.datg.groot.InstrumentationCode

/**
 * The library part an [com.evtetec.datg.groot.Oops] comes from. Parcelled by ordinal, so new
 * constants go at the end.
 */
enum class Component {
    CONFIGURATION_MANAGER,
    NEBULA_GEO,
    NOVA_CORPS_GEO,
    NOVA_CORPS_STARTUP
}
