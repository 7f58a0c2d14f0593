/*
 * Subclasses the page view message, exposing only the page name, previous page name and previous
 * click count.
 */
package com.evtetec.interactive.analytics2.starwars;

import com.evtetec.interactive.analytics2.MessagePageView;

public class SWMessagePageView extends MessagePageView {

    public SWMessagePageView(String pageName, String previousPageName, Integer previousPageClickCount) {
        this(null, pageName, previousPageName, previousPageClickCount);
    }

    public SWMessagePageView(Long timestamp, String pageName, String previousPageName, Integer previousPageClickCount) {
        // Positions four, five, seven and eight of the superclass constructor always receive null
        // here.
        super(timestamp, pageName, previousPageName, null, null, previousPageClickCount, null, null);
    }
}
