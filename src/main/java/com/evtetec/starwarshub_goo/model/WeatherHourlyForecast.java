/*
 * Forecast for one hour made up of a time string, icon code and text, temperature and
 * precipitation probability.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherHourlyForecast {

    public String dateTime;
    public int weatherIcon;
    public String iconText;
    public WeatherValues temperature;
    public int precipitationProbability;

}
