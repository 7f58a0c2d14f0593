/*
 * Holds a value as the present case of Optional.
 */
package com.evtetec.datg.drax

data class Present<out T>(val value: T) : Optional<T>()
