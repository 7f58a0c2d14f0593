/*
 * Callbacks that report an item's availability, progress, error, removal or cancellation by id;
 * each returns a boolean.
 */
package com.evtetec.starwarshub_goo.resourcing;

public interface ResourceEventListener
{
    // notification events for downloading resource items.

    boolean onItemAvailable(String id, String path, long fileSize);
    boolean onItemProgress(String id, String type, long bytesLoaded, long bytesTotal);
    boolean onItemError(String id, String error);
    boolean onItemRemoved(String id);
    boolean onItemCancelled(String id);
}
