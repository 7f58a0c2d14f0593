package com.evtetec.datg.drax

/**
 * An immutable object that may contain a non-null reference
 * to another object. Each instance of this type either:
 *
 *
 *  contains a non-null reference to another object (`Present`)
 *  or
 *  contains nothing (`Absent`)
 *
 *
 * Instances are created with `Optional.fromNullable()`.
 */
sealed class Optional<out T> {
    companion object {
        /**
         * Only null becomes Absent; any non-null value is wrapped.
         */
        fun <T> fromNullable(value: T?): Optional<T> = if (value != null) Present(value) else emptyOptional()
    }
}

class Absent<T> : Optional<T>()

fun <T> emptyOptional(): Optional<T> {
    /**
     * Each call builds a new Absent, so test with is, not identity or equality.
     */
    return Absent()
}
