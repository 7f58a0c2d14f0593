/*
 * Passes each authentication callback on to the registered children in the order they were added,
 * through the list inherited from MultiListener.
 */
package com.tellalin.wearable.impl;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.CloudChallenge;
import com.tellalin.wearable.wearabledevice.ProductAuthenticatorListener;

/**
 * Passes authentication results on to every child listener.
 */
class MultiProductAuthenticatorListener extends MultiListener<ProductAuthenticatorListener>
        implements ProductAuthenticatorListener {

    @Override
    public void onChallenge(Result<CloudChallenge> resultCloudChallenge) {
        // The list is copy-on-write, so the loop walks a snapshot: a listener added or removed
        // during a callback takes effect from the next callback. An exception thrown by a child
        // stops the remaining children.
        for (ProductAuthenticatorListener listener : mChildren) {
            listener.onChallenge(resultCloudChallenge);
        }
    }

    @Override
    public void onRotatingPublicKey(Result<Void> resultVoid) {
        for (ProductAuthenticatorListener listener : mChildren) {
            listener.onRotatingPublicKey(resultVoid);
        }
    }

    @Override
    public void onEcdhePublicKey(Result<Void> resultVoid) {
        for (ProductAuthenticatorListener listener : mChildren) {
            listener.onEcdhePublicKey(resultVoid);
        }
    }
}
