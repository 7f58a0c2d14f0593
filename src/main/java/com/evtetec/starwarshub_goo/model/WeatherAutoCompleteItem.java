/*
 * Location suggestion with a rank, localized name, admin and country codes, and a key.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherAutoCompleteItem {

    public int rank;
    public String localizedName;
    public String adminCode;
    public String countryCode;
    public String key;
}
