/*
 * Identifies a storyboard for a dashboard tile by name and id.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardStoryboard {

    public String name;
    public String id;
}
