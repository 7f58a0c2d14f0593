/*
 * Wraps an array of WeatherSearchHistoryItem entries, which stays null until it is assigned.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherSearchHistory
{
    public WeatherSearchHistoryItem[] items;
}
