package com.tellalin.wearable.wearabledevice;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.CloudChallenge;

/**
 * Each method answers one ProductAuthenticator request. Success and failure both arrive inside a
 * Result, because there is no separate error callback.
 */
public interface ProductAuthenticatorListener {

    /**
     * Called when a response has been received to {@link ProductAuthenticator#challenge(String, String)}.
     *
     * @param resultCloudChallenge The result of the call.
     */
    void onChallenge(Result<CloudChallenge> resultCloudChallenge);

    /**
     * Called when a response has been received to {@link ProductAuthenticator#rotatingPublicKey(String, String, String)}.
     *
     * @param resultVoid The result of the call.
     */
    void onRotatingPublicKey(Result<Void> resultVoid);

    /**
     * Called when a response has been received to {@link ProductAuthenticator#ecdhePublicKey(String, String)}.
     *
     * @param resultVoid The result of the call.
     */
    void onEcdhePublicKey(Result<Void> resultVoid);
}
