package com.tellalin.wearable.impl;

/**
 * Turns a raw sensor reading into a scaled value.
 */
interface ScaleFunction {
    double scale(short data);
}
