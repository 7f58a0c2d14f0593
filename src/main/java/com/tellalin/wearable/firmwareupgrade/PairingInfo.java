package com.tellalin.wearable.firmwareupgrade;

import android.net.Uri;

/**
 * How to pair a product: an animation to show and a description.
 */
public interface PairingInfo {
    Uri animation();

    String description();
}
