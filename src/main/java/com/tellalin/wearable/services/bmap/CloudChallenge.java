/*
 * Immutable holder for the four strings of a challenge, namely guid, timestamp, ECDHE public key
 * and signature, each returned exactly as passed.
 */
package com.tellalin.wearable.services.bmap;

public class CloudChallenge {

    private final String mGuid;
    private final String mTimestamp;
    private final String mEcdhe;
    private final String mSignature;

    public CloudChallenge(String guid, String timestamp, String ecdhePublicKey, String signature) {
        mGuid = guid;
        mTimestamp = timestamp;
        mEcdhe = ecdhePublicKey;
        mSignature = signature;
    }

    public String guid() {
        return mGuid;
    }

    public String timestamp() {
        return mTimestamp;
    }

    /**
     * Returns the value that was given as ecdhePublicKey to the constructor.
     */
    public String ecdhe() {
        return mEcdhe;
    }

    public String signature() {
        return mSignature;
    }

}
