/*
 * DataMap key names shared by the value objects, so the sending side and the reading side use the
 * same strings for each field.
 */
package com.rentefen.wear.common.data.constants;

public class DataItemKeys
{
	/**
	 * FactVO and WeatherVO both store their date under this key.
	 */
	public static final String DATE = "date";

	public static final String TEMPERATURE = "temperature";
	public static final String WEATHER_TYPE = "weather_type";
	public static final String ICON_ID = "icon_id";
	public static final String BACKGROUND_PATH = "background_path";
	public static final String QUOTE = "quote";

	public static final String THEME = "theme";

	public static final String FACT_DESCRIPTION = "fact_description";
	public static final String FACT_URI = "fact_uri";
	public static final String FACT_DATE = "fact_date";

	public static final String BACKGROUND = "background";

	/**
	 * WeatherVO.asDataMap fills this key with the time of the call, not with its own timestamp
	 * field.
	 */
	public static final String TIMESTAMP = "timestamp";

	public static final String DATA_TYPE = "dataType";
}
