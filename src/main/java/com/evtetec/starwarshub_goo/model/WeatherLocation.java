/*
 * Plain holder for a place: key, rank, localized and English names, postal, region, country and
 * admin codes, and coordinates.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherLocation
{
    public String key;
    public int rank;
    public String localizedName;
    public String englishName;
    public String postalCode;
    public String regionId;
    public String countryCode;
    public String adminCode;
    public double latitude;
    public double longitude;
}
