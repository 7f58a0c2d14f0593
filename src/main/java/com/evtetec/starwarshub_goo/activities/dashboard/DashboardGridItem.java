/*
 * Immutable holder that pairs a dashboard item with its action, a layout id and a resource index,
 * all fixed in the constructor since the class has no setters; nulls are stored as given.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import com.evtetec.starwarshub_goo.model.DashboardAction;
import com.evtetec.starwarshub_goo.model.DashboardItem;

public class DashboardGridItem {
    private DashboardItem dashboardItem;
    private DashboardAction action;
    private int layoutId;
    private int resourceIndex;

    public DashboardGridItem(DashboardItem dashboardItem, DashboardAction action, int layoutId, int resourceIndex) {
        this.dashboardItem = dashboardItem;
        this.action = action;
        this.layoutId = layoutId;
        this.resourceIndex = resourceIndex;
    }

    public DashboardItem getDashboardItem() {
        return dashboardItem;
    }

    public DashboardAction getAction() {
        return action;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getResourceIndex() {
        return resourceIndex;
    }
}
