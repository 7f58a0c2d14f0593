/*
 * Navigation detail for a dashboard tile that holds only a title.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardNavigation {

    public String title;


}
