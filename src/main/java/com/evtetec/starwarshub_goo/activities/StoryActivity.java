/*
 * Shows a story page as an action-bar activity with a placeholder layout, default action-bar
 * properties, view relayout turned on and "article" as its analytics page name.
 */
package com.evtetec.starwarshub_goo.activities;

import android.os.Bundle;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;

public class StoryActivity extends ActionBarActivity {
    public static final String STORY_NEWSITEM = "NewsItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the placeholder layout is inflated; nothing is read from the intent here.
        setContentView(R.layout.dummy_layout);
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        return new ActionBarProperties(this);
    }

    @Override
    protected boolean shouldRelayoutViews() {
        // Returning true asks the base activity to relayout the views.
        return true;
    }

    @Override
    public String getPageNameForAnalytics() {
        return "article";
    }
}
