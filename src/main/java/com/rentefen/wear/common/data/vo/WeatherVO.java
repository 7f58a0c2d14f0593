/*
 * Weather snapshot that converts to and from a DataMap. Seven keys travel through the conversion:
 * date, temperature, type, icon id, background path, quote and timestamp. The id and metrics
 * fields are not written by asDataMap and are not read by DataMapToVO.
 */
package com.rentefen.wear.common.data.vo;

import com.google.android.gms.wearable.DataMap;
import com.rentefen.wear.common.data.constants.DataItemKeys;

public class WeatherVO
{
	public static final String TYPE = "WeatherVO";
	public long timestamp;
	public String date;
	public float temperature;
	public String weatherType;
	public int iconId;
	public String backgroundPath;
	public String quote;
	public int id;
	public String metrics;

	/**
	 * Keys that are missing come back as null for strings and 0 for the numeric fields.
	 */
	public static WeatherVO DataMapToVO(DataMap dataMap)
	{
		WeatherVO weatherVO = new WeatherVO();
		weatherVO.date = dataMap.getString(DataItemKeys.DATE);
		weatherVO.temperature =  dataMap.getFloat(DataItemKeys.TEMPERATURE);
		weatherVO.weatherType =  dataMap.getString(DataItemKeys.WEATHER_TYPE);
		weatherVO.iconId = dataMap.getInt(DataItemKeys.ICON_ID);
		weatherVO.backgroundPath = dataMap.getString(DataItemKeys.BACKGROUND_PATH);
		weatherVO.quote = dataMap.getString(DataItemKeys.QUOTE);
		weatherVO.timestamp = dataMap.getLong(DataItemKeys.TIMESTAMP);

		return weatherVO;
	}

	public DataMap asDataMap()
	{
		DataMap dataMap = new DataMap();
		dataMap.putString(DataItemKeys.DATE, date);
		dataMap.putFloat(DataItemKeys.TEMPERATURE, temperature);
		dataMap.putString(DataItemKeys.WEATHER_TYPE, weatherType);
		dataMap.putInt(DataItemKeys.ICON_ID, iconId);
		dataMap.putString(DataItemKeys.BACKGROUND_PATH, backgroundPath);
		dataMap.putString(DataItemKeys.QUOTE, quote);
		// The time is taken at call time, so two maps built from the same weather still differ.
		// DataMapToVO then reads back this send time, not the value the sender held in its
		// timestamp field.
		dataMap.putLong(DataItemKeys.TIMESTAMP, System.currentTimeMillis());
		return dataMap;
	}
}
