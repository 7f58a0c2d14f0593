/*
 * Carries a background image Asset and its path, converting to and from a DataMap under the
 * BACKGROUND_PATH and BACKGROUND keys.
 */
package com.rentefen.wear.common.data.vo;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.rentefen.wear.common.data.constants.DataItemKeys;

public class BackgroundVO
{
	public static final String TYPE = "BackgroundVO";
	public String backgroundPath;
	public Asset background;

	/**
	 * A key that is missing from the map leaves the matching field null. Put the asset into a map
	 * with asDataMap, and DataMapToVO reads it back from that map.
	 */
	public static BackgroundVO DataMapToVO(DataMap dataMap)
	{
		final BackgroundVO ret = new BackgroundVO();
		ret.backgroundPath = dataMap.getString(DataItemKeys.BACKGROUND_PATH);
		ret.background = dataMap.getAsset(DataItemKeys.BACKGROUND);

		return ret;
	}

	public DataMap asDataMap()
	{
		DataMap ret = new DataMap();

		ret.putString(DataItemKeys.BACKGROUND_PATH,backgroundPath);
		ret.putAsset(DataItemKeys.BACKGROUND, background);

		return ret;
	}
}
