package com.evtetec.datg.groot

/**
 * A custom properties that is meant to be used with [Event] and its subclasses to add custom
 * properties to messaging dispatches.
 */
class EventProperties : LinkedHashMap<String, Any?> {

    /**
     * Instantiates an empty [EventProperties] object.
     */
    constructor()

    /**
     * Instantiates a non-empty [EventProperties] object with a [Map] of properties.
     */
    constructor(map: Map<String, Any?>) : super(map)
}
