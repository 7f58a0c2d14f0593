/*
 * Pairs a key with a description, and toString returns the description, which may be null.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherSearchHistoryItem
{
    public String key;
    public String description;

    @Override
    public String toString()
    {
        return this.description;
    }
}
