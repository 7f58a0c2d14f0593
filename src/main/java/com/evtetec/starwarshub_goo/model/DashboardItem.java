/*
 * One dashboard tile that combines its graphic, icon, navigation, button and storyboard parts with
 * order, visibility, badge and link settings. takeover and highlight start as false.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardItem {

    public DashboardGraphic graphic;
    public DashboardIcon icon;
    public DashboardNavigation navigation;
    public DashboardButton button;
    public DashboardStoryboard storyboard;
    public int order;
    public boolean takeover = false;
    public boolean highlight = false;
    public boolean hidden;
    public int badgeNumber;
    public String source;
    public String webUrl;
}
