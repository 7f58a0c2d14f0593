/*
 * Per-region settings: code, name, feed suffix, ticketing and feed-type switches, mcc, ageGateAge
 * and three page URLs, which default to null.
 */
package com.evtetec.starwarshub_goo.model;

public class RegionConfig {

    public String code;
    public String name;
    public String feedSuffix = null;
    public boolean ticketingEnabled;
    public int mcc;
    public int ageGateAge;
    public String feedTypesEnabled;
    public String urlTerms = null;
    public String urlPrivacy = null;
    public String urlCookies = null;
}
