/*
 * Plain holder that pairs an id, name and description with a WeatherImages set.
 */
package com.evtetec.starwarshub_goo.model;

public class WeatherPlanetData {

    public String id;
    public String name;
    public String description;

    public WeatherImages images;

}
