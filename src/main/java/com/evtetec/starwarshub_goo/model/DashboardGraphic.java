/*
 * Graphic given by a name prefix and a totalFrames count.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardGraphic {

    public String prefix;
    public int totalFrames;
}
