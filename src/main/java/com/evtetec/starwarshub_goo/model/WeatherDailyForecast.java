/*
 * Forecast for one date with high and low temperatures, sunrise and sunset strings, and separate
 * day and night details.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherDailyForecast {


    public String date;
    public WeatherValues tempHigh;
    public WeatherValues tempLow;
    public String sunrise;
    public String sunset;
    public WeatherDayInfo dayInfo;
    public WeatherDayInfo nightInfo;

}
