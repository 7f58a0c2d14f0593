/*
 * Holds only a gust speed, as a WeatherValues with metric and imperial forms.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherWindGust {

    public WeatherValues speed;

}
