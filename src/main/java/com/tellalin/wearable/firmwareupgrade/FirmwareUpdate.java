/*
 * One firmware version from product metadata: its version string plus sensor and gesture
 * information for that version.
 */
package com.tellalin.wearable.firmwareupgrade;

import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;

interface FirmwareUpdate
{

    String version();

    SensorInformation sensorInformation();

    GestureInformation gestureInformation();

}
