/*
 * Holds two WeatherCaption arrays, one for day and one for night.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherImages
{
    public WeatherCaption[] day;
    public WeatherCaption[] night;
}
