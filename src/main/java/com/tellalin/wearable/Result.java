/*
 * Wraps either a value or a Throwable; the two factories are the only way to build one, and
 * success() decides which case holds by checking the error alone.
 */
package com.tellalin.wearable;

/**
 * Outcome of an operation: a value on success, or the error that stopped it.
 */
public final class Result<T> {
    private final T mValue;
    private final Throwable mError;

    private Result(T value, Throwable error) {
        mValue = value;
        mError = error;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value, null);
    }

    public static <T> Result<T> failure(Throwable error) {
        return new Result<>(null, error);
    }

    public boolean success() {
        // A success may still carry a null value, e.g. Result.success(null) for a Void operation.
        return mError == null;
    }

    public T value() {
        return mValue;
    }

    public Throwable error() {
        return mError;
    }

    @Override
    public String toString() {
        return success() ? "Success(" + mValue + ")" : "Failure(" + mError + ")";
    }
}
