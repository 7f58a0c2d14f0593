/*
 * Autocomplete result list, defined as a typed ArrayList of WeatherAutoCompleteItem.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.ArrayList;

public class WeatherAutoCompleteFeedModel extends ArrayList<WeatherAutoCompleteItem> {
}
