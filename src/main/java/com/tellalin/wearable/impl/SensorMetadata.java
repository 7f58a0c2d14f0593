package com.tellalin.wearable.impl;

import com.tellalin.wearable.services.wearablesensor.SensorType;

/**
 * What is needed to decode sensor data: each sensor's sample length and scaling.
 */
interface SensorMetadata {
    /**
     * Bytes of one sample of the sensor with this id, after its id and timestamp; -1 when the
     * sensor is unknown.
     */
    byte sampleLength(byte sensorType);

    ScaleFunction scaleFunction(SensorType sensorType);
}
