/*
 * Outcome of a firmware check: the device's current version and generation, the newest listed
 * version, pairing info, and sensor and gesture information looked up per version string.
 */
package com.tellalin.wearable.firmwareupgrade;

import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;

public interface FirmwareUpgradeResult
{

    boolean upgradeAvailable();

    int productGeneration();

    String currentVersion();

    String upgradeVersion();

    PairingInfo pairingInfo();

    SensorInformation versionSensorInformation(String version);

    GestureInformation versionGestureInformation(String version);

}
