/*
 * Half-day detail made up of an icon code, icon text and precipitation probability.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherDayInfo {

    public int icon;
    public String iconText;
    public int precipitationProbability;
}
