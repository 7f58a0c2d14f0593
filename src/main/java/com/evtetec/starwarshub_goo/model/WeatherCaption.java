/*
 * Weather image URI paired with its caption text.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URI;

public class WeatherCaption {

    public URI url;
    public String caption;

}
