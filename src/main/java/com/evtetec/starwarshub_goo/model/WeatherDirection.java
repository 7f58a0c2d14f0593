/*
 * Direction given as degrees plus localized and English labels.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherDirection {

    public int degrees;
    public String localized;
    public String english;
}
