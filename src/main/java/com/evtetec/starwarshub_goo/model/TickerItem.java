/*
 * Ticker entry made up of headline, title, prefix and link strings.
 */
package com.evtetec.starwarshub_goo.model;

public class TickerItem {

    public String headline;
    public String title;
    public String prefix;
    public String link;
}
