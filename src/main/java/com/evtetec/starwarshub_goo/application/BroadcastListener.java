/*
 * Declares the action strings for app broadcasts and the callback that receives them. Each action
 * is PREFIX followed by its own name, and onReceive is given the action together with a Bundle of
 * extras.
 */
package com.evtetec.starwarshub_goo.application;

import android.os.Bundle;

public interface BroadcastListener {

    /**
     * Every action below is built from this prefix when the class is compiled, so changing it
     * changes all of them.
     */
    public static final String PREFIX = "com.evtetec.starwars_goo.";
    public static final String ACTION_WEATHER_STATE = PREFIX + "ACTION_WEATHER_STATE";
    public static final String ACTION_WEATHER_UPDATE = PREFIX + "ACTION_WEATHER_UPDATE";
    public static final String ACTION_TICKER_FEED = PREFIX + "ACTION_TICKER_FEED";
    public static final String ACTION_THIS_DAY_IN_STARWARS = PREFIX + "ACTION_THIS_DAY_IN_STARWARS";
    public static final String ACTION_LOGIN = PREFIX + "ACTION_LOGIN";
    public static final String ACTION_LOCATION_UPDATE = PREFIX + "ACTION_LOCATION_UPDATE";
    public static final String ACTION_COUNTDOWN_UPDATE = PREFIX + "ACTION_COUNTDOWN_UPDATE";
    public void onReceive(String action, Bundle extra);
}
