package com.tellalin.wearable.services.bmap;

import java.util.List;

/**
 * The device's ANR state: the active mode plus the modes it accepts.
 */
public interface AnrInformation {

    /**
     * Denotes the current ANR mode/level.
     *
     * @see BmapService#anr(AnrMode)
     */
    AnrMode current();

    /**
     * Provides the supported ANR modes for the particular device.
     *
     * @see BmapService
     */
    List<AnrMode> supported();
}
