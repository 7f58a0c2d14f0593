package com.evtetec.starwarshub_goo.model;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Model for holding region data from the config.
 *
 */
public class RegionConfigModel {

	public RegionConfig[] regions;
	/**
	 * Each map keeps one entry per key; a later region with the same mcc, name or code replaces an
	 * earlier one.
	 */
	private Map<Integer, RegionConfig> complianceItemsByMcc = new HashMap<Integer, RegionConfig>();
	private Map<String, RegionConfig> complianceItemsByRegionName = new HashMap<String, RegionConfig>();
	private Map<String, RegionConfig> complianceItemsByRegionCode = new HashMap<String, RegionConfig>();
	/**
	 * Set only after all three maps are filled. After that the regions array is never read again,
	 * so later changes to it are not seen.
	 */
	private boolean mapsInitialized = false;

	/**
	 * Initializes the various hashmaps, indexing them on mcc, region name and region code.
	 */
	private void initializeMap() {
		// Throws NullPointerException if regions is still null. All three lookups build the maps
		// on first use, whichever is called first.
		for (int i = 0; i < regions.length; i++) {
			RegionConfig regionalComplianceItem = regions[i];
			complianceItemsByRegionCode.put(regionalComplianceItem.code, regionalComplianceItem);
			complianceItemsByRegionName.put(regionalComplianceItem.name, regionalComplianceItem);
			complianceItemsByMcc.put(regionalComplianceItem.mcc, regionalComplianceItem);
		}
		mapsInitialized = true;
	}

	/**
	 * Gets the region config for a region name.
	 *
	 * @param regionName the user-facing name for the region.
	 * @return RegionConfig the region config object for the name; otherwise, null.
	 */
	public RegionConfig getRegionConfigForName(String regionName) {
		if (!mapsInitialized) {
			initializeMap();
		}
		return complianceItemsByRegionName.get(regionName);
	}

	/**
	 * Gets the region config for a region code.
	 *
	 * @param regionCode the code for the region.
	 * @return RegionConfig the region config object for the code; otherwise, null.
	 */
	public RegionConfig getRegionConfigForCode(String regionCode) {
		if (!mapsInitialized) {
			initializeMap();
		}
		return complianceItemsByRegionCode.get(regionCode);
	}

	/**
	 * Gets the region config for an mcc code.
	 *
	 * @param mcc the mcc code for the region.
	 * @return RegionConfig the region config object for the code; otherwise, null.
	 */
	public RegionConfig getRegionConfigForMcc(int mcc) {
		if (!mapsInitialized) {
			initializeMap();
		}
		return complianceItemsByMcc.get(mcc);
	}
}
