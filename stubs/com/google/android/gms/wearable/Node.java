// Stand-in for Play services' wearable Node: one of the two devices of the in-process data layer.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
