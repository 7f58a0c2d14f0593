/*
 * Returns the raw reading widened to double, so 1000 becomes 1000.0.
 */
package com.tellalin.wearable.impl;

/**
 * Leaves readings unscaled.
 */
class IdentityScaleFunction implements ScaleFunction {
    @Override
    public double scale(short data) {
        return data;
    }
}
