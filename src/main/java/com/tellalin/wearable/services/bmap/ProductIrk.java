/*
 * Holds the IRK bytes and their signature, and both arrays are kept and returned by reference,
 * never copied.
 */
package com.tellalin.wearable.services.bmap;

public class ProductIrk {

    private final byte[] mBytes;
    private final byte[] mSignature;

    public ProductIrk(byte[] bytes, byte[] signature) {
        mBytes = bytes;
        mSignature = signature;
    }

    public byte[] bytes() {
        return mBytes;
    }

    public byte[] signature() {
        return mSignature;
    }

}
