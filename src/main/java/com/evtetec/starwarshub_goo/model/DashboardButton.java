/*
 * Title, subtitle and aurabesh strings, plus an isWide flag, for a dashboard button.
 */
package com.evtetec.starwarshub_goo.model;

public class DashboardButton {

    public String title;
    public String subtitle;
    public boolean isWide;
    public String aurabesh;
}
