/*
 * Wraps a theme id as a single int, stored under the THEME key of a DataMap.
 */
package com.rentefen.wear.common.data.vo;

import com.google.android.gms.wearable.DataMap;
import com.rentefen.wear.common.data.constants.DataItemKeys;

public class ThemeVO
{
	public static final String TYPE = "ThemeVO";
	public int themeId;
	/**
	 * A map without a THEME entry gives themeId 0, because DataMap.getInt returns 0 for a missing
	 * key.
	 */
	public static ThemeVO DataMapToVO(DataMap dataMap)
	{
		return new ThemeVO(dataMap.getInt(DataItemKeys.THEME));
	}

	public ThemeVO(int theme)
	{
		themeId = theme;
	}

	public DataMap asDataMap()
	{
		DataMap dataMap = new DataMap();
		dataMap.putInt(DataItemKeys.THEME, themeId);
		return dataMap;
	}
}
