/*
 * Data layer paths, each built by appending a segment to the base path.
 */
package com.rentefen.wear.common.data.constants;

public final class DataLayerPaths
{
	public static final String PATH = "/starwarswatchface";
	public static final String BASE_PATH = PATH;
	/**
	 * For example, FACTS resolves to "/starwarswatchface/data/facts". A DataMessageClient whose
	 * path is DATA_PATH matches all four child paths, because it filters by substring.
	 */
	public static final String DATA_PATH = BASE_PATH + "/data";
	public static final String FACTS = DATA_PATH + "/facts";
	public static final String WEATHER = DATA_PATH + "/weather";
	public static final String THEME = DATA_PATH + "/theme";
	public static final String BACKGROUNDS = DATA_PATH + "/backgrounds";
	public static final String MESSAGES_PATH = BASE_PATH + "/messages";
}
