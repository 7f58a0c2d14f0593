/*
 * Countdown entry whose dates are strings, with a separate Date field, dateAsDate, kept beside
 * them.
 */
package com.evtetec.starwarshub_goo.model;

import java.util.Date;

public class CountdownItem {

    public String title;
    public String eventDate;
    public String publishDate;
    public int order;
    public boolean useEventTime;

    public Date dateAsDate;
}
