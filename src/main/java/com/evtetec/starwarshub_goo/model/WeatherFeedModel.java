/*
 * Weather response that combines location, current condition, planet data, and hourly and daily
 * forecasts.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.Random;

public class WeatherFeedModel {

    public String code;
    public String message;
    public WeatherLocation location;
    public WeatherCurrentCondition currentCondition;
    public WeatherPlanetData planetData;
    public WeatherHourlyForecast[] hourlyForecasts;
    public WeatherDailyForecast[] dailyForecasts;


    /**
     * Picks the day or night caption set according to currentCondition.dayTime. A single caption
     * is returned as is, several give a uniform random pick, and none gives null.
     * currentCondition, planetData and the chosen array must be non-null.
     */
    public WeatherCaption getRandomWeatherCaption() {

        WeatherCaption[] result;

        if (currentCondition.dayTime) {
            result = planetData.images.day;
        } else {
            result = planetData.images.night;
        }

        if (result.length == 1)
            return result[0];
        if (result.length > 0 ) {
            Random random = new Random();
            return result[random.nextInt(result.length)];
        } else {
            return null;
        }

    }

}
