/*
 * Holds two ordered bounds checked at construction, tests membership with compareTo, and bases
 * equality and hashing on the bounds.
 */
package com.tellalin.wearable.impl;

/**
 * A closed range from lower to upper.
 */
public class Range<T extends Comparable<? super T>> {
    private final T mLower;
    private final T mUpper;

    /**
     * @throws IllegalArgumentException when a bound is null or lower is above upper
     */
    public Range(T lower, T upper) {
        if (lower == null || upper == null) {
            throw new IllegalArgumentException("Range bounds must not be null");
        }
        // Equal bounds are allowed, giving a range of one value.
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("Lower bound " + lower + " is above upper bound " + upper);
        }
        mLower = lower;
        mUpper = upper;
    }

    public T lower() {
        return mLower;
    }

    public T upper() {
        return mUpper;
    }

    public boolean contains(T value) {
        // Both ends are inclusive: Range(1, 5) contains 1 and 5 but not 0 or 6.
        return mLower.compareTo(value) <= 0 && mUpper.compareTo(value) >= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range)) return false;
        Range<?> that = (Range<?>) o;
        return mLower.equals(that.mLower) && mUpper.equals(that.mUpper);
    }

    @Override
    public int hashCode() {
        // For Integer bounds, Range(1, 5) hashes to 31 * 1 + 5 = 36.
        return 31 * mLower.hashCode() + mUpper.hashCode();
    }

    @Override
    public String toString() {
        return "[" + mLower + ", " + mUpper + "]";
    }
}
