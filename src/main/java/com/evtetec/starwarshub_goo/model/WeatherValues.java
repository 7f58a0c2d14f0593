/*
 * Holds metric and imperial readings. getWeatherValue picks one by StringUtils.isMetric and throws
 * NullPointerException on a null obj.
 */
package com.evtetec.starwarshub_goo.model;

import com.evtetec.starwarshub_goo.base.StringUtils;

public class WeatherValues
{
    public WeatherValue metric;
    public WeatherValue imperial;

    public static WeatherValue getWeatherValue(WeatherValues obj)
    {
        return StringUtils.isMetric() ? obj.metric : obj.imperial;
    }

}
