/*
 * Current weather snapshot: icon code and text, a day flag, observation time as a string,
 * temperatures, pressure, humidity, wind and gust, visibility, UV index and one-hour
 * precipitation.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherCurrentCondition {


    public int weatherIcon;
    public String weatherText;
    public boolean dayTime;
    public String localObservationDateTime;
    public WeatherValues realFeelTemperature;
    public WeatherValues temperature;
    public WeatherValues pressure;
    public int relativeHumidity;
    public WeatherWind wind;
    public WeatherWindGust windGust;
    public WeatherValues visibility;
    public int uvIndex;
    public String uvIndexText;
    public WeatherValues precip1h;




}
