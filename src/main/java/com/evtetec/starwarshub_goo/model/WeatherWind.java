/*
 * Combines a WeatherDirection with a speed that has both metric and imperial forms.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherWind
{
    public WeatherDirection direction;
    public WeatherValues speed;
}
