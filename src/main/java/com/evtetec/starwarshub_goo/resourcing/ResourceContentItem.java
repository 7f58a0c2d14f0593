/*
 * State for one downloadable asset: its source, type, target file, byte progress and status flags.
 * The two-argument constructor also sets alertEventProgress to true, which the no-argument
 * constructor leaves false.
 */
package com.evtetec.starwarshub_goo.resourcing;

public class ResourceContentItem
{
    public String id;
    public String url;
    public String type;
    public String file;
    public String mimetype;
    public boolean allowCache;
    public boolean completed;
    public boolean removed;

    public long bytesLoaded;
    public long bytesTotal;

    // for internal use
    public boolean paused;
    public boolean pending;
    public boolean inProgress;
    public boolean cancelled;
    public boolean success;
    public String error;
    public boolean alertEventProgress;
    public boolean finalDispositionSent;

    public ResourceContentItem()
    {
    }

    public ResourceContentItem(String id, String url)
    {
        this.id = id;
        this.url = url;
        this.alertEventProgress = true;
    }

    public String[] getTypes()
    {
        if (type == null) {
            return null;
        }

        // A type of "image/png, image/jpeg" splits into two trimmed entries, while an empty string
        // yields one empty entry.
        String[] types = type.split(",");
        for(int i = 0, len = types.length; i < len; i++) {
            types[i] = types[i].trim();
        }
        return types;
    }

    public float percentageComplete()
    {
        long totalPercentageComplete = this.bytesTotal;

        // Same rule as ResourceContent: a total of zero or less gives 0, and 50 of 200 bytes gives
        // 25.0.
        if (totalPercentageComplete <= 0) {
            return 0;
        }

        return (float)this.bytesLoaded / (float)this.bytesTotal * 100.0f;
    }
}
