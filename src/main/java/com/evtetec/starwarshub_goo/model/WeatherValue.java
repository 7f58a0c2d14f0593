/*
 * Holds one value and its unit, both kept as strings.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherValue
{
    public String value;
    public String unit;

}
