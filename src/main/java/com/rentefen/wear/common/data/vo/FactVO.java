/*
 * Holds one fact as four strings and converts it to and from a DataMap. The two methods use the
 * same four keys, so a round trip keeps every field.
 */
package com.rentefen.wear.common.data.vo;

import com.google.android.gms.wearable.DataMap;
import com.rentefen.wear.common.data.constants.DataItemKeys;

public class FactVO
{
	public static final String TYPE = "FactVO";
	public String date;
	public String description;
	public String factDate;
	public String uri;

	/**
	 * Each field is read with getString, so a key that the sender did not put leaves that field
	 * null.
	 */
	public static FactVO DataMapToVO(DataMap dataMap)
	{
		FactVO ret =  new FactVO();
		ret.date = dataMap.getString(DataItemKeys.DATE);
		ret.factDate = dataMap.getString(DataItemKeys.FACT_DATE);
		ret.description = dataMap.getString(DataItemKeys.FACT_DESCRIPTION);
		ret.uri = dataMap.getString(DataItemKeys.FACT_URI);
		return ret;
	}

	public DataMap asDataMap()
	{
		DataMap dataMap = new DataMap();
		dataMap.putString(DataItemKeys.DATE, date);
		dataMap.putString(DataItemKeys.FACT_DATE, factDate);
		dataMap.putString(DataItemKeys.FACT_DESCRIPTION, description);
		dataMap.putString(DataItemKeys.FACT_URI, uri);
		return dataMap;
	}
}
