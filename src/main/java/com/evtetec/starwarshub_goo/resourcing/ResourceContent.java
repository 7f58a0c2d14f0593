/*
 * Describes one resource request or response: an id, a feature directory, aggregate progress,
 * outcome flags and an optional list of ResourceContentItem assets. add creates the list on first
 * use, so assetList stays null until an item is added. percentageComplete turns the byte counts
 * into a percentage.
 */
package com.evtetec.starwarshub_goo.resourcing;

import java.util.ArrayList;
import java.util.List;

/**
 * A nicer data structure for building and unpacking requests, easier than JSON manipulation.
 */
public class ResourceContent
{
    public String id;
    public long bytesLoaded;
    public long bytesTotal;
    public boolean success;
    public String error;
    public boolean cancelled;
    public boolean removed;
    public boolean aggregateProgress;

    public String featureDirectory;
    public List<ResourceContentItem> assetList;

    public ResourceContent()
    {

    }

    public ResourceContent(String id, String featureDirectory)
    {
        this.id = id;
        this.featureDirectory = featureDirectory;
    }

    public void add(ResourceContentItem item)
    {
        if (assetList == null) {
            assetList = new ArrayList<>();
        }

        assetList.add(item);
    }

    public void add(String id, String url)
    {
        ResourceContentItem contentItem = new ResourceContentItem(id, url);
        this.add(contentItem);
    }

    public float percentageComplete()
    {
        long totalPercentageComplete = this.bytesTotal;

        if (totalPercentageComplete <= 0) {
            return 0;
        }

        // E.g. 250 of 1000 bytes gives 25.0, while a total of zero or less gives 0 instead of
        // dividing by zero.
        return (float)this.bytesLoaded / (float)this.bytesTotal * 100.0f;
    }
}
