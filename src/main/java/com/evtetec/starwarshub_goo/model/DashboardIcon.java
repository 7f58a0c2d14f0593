/*
 * Icon given by a prefix and totalFrames, like DashboardGraphic, plus a loopFrame value.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardIcon {

    public String prefix;
    public int totalFrames;
    public int loopFrame;
}
