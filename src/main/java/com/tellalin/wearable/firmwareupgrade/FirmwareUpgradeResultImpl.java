/*
 * Immutable answer to an upgrade check, pairing the version read from the device with downloaded
 * ProductMetadata. Every query reads the metadata's firmware list, which JsonProductMetadata keeps
 * sorted newest first, so the first entry is the upgrade target and per-version lookups scan the
 * list by exact version string.
 */
package com.tellalin.wearable.firmwareupgrade;

import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;

import java.util.List;

class FirmwareUpgradeResultImpl implements FirmwareUpgradeResult
{

    private final int mGeneration;
    private final String mCurrentVersion;
    private final ProductMetadata mMetadata;

    FirmwareUpgradeResultImpl(final int generation,
                              final String currentVersion,
                              final ProductMetadata metadata)
    {
        mGeneration = generation;
        mCurrentVersion = currentVersion;
        mMetadata = metadata;
    }

    @Override
    public boolean upgradeAvailable()
    {
        // null when the metadata lists no versions, which means no upgrade.
        final String latestVersion = upgradeVersion();
        if (latestVersion == null) {
            return false;
        }

        // Numeric comparison, so current 1.4.0 against latest 1.10.2 compares minor 4 < 10 and
        // reports an upgrade; an equal or newer device version reports none. Version.parse throws
        // NumberFormatException if either string has non-numeric parts.
        return Version.parse(mCurrentVersion).compareTo(Version.parse(latestVersion)) < 0;
    }

    @Override
    public int productGeneration()
    {
        return mGeneration;
    }

    @Override
    public String currentVersion()
    {
        return mCurrentVersion;
    }

    @Override
    public String upgradeVersion()
    {
        final List<FirmwareUpdate> firmwareUpdates = mMetadata.firmwareUpdates();

        // Index 0 is the highest version because parseVersions sorts the list descending.
        return !firmwareUpdates.isEmpty()
                ? firmwareUpdates.get(0).version()
                : null;
    }

    @Override
    public PairingInfo pairingInfo()
    {
        return mMetadata.pairingInfo();
    }

    @Override
    public SensorInformation versionSensorInformation(final String version)
    {
        final FirmwareUpdate update = updateForVersion(version);

        return update != null
                ? update.sensorInformation()
                : null;
    }

    @Override
    public GestureInformation versionGestureInformation(final String version)
    {
        final FirmwareUpdate update = updateForVersion(version);

        return update != null
                ? update.gestureInformation()
                : null;
    }

    /**
     * Matches on exact string equality, so "1.2" does not find an entry listed as "1.2.0"; version
     * must not be null. Returns null when nothing matches.
     */
    private FirmwareUpdate updateForVersion(final String version)
    {
        for (FirmwareUpdate update : mMetadata.firmwareUpdates()) {
            if (version.equals(update.version())) {
                return update;
            }
        }

        return null;
    }

}
