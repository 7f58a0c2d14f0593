/*
 * Holds a 16-byte identifier that compares by content. forCurrentInstance creates a random one on
 * its first call and returns that same instance on every later call, while the constructor wraps
 * given bytes after checking their length.
 */
package com.tellalin.wearable.impl;

import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.focus.FocusIdentifier;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

/**
 * A 16-byte focus identifier. Each app process has its own, made once at random.
 */
class FocusIdentifierImpl implements FocusIdentifier {
    private static final int LENGTH = 16;
    private static FocusIdentifierImpl sCurrentInstance;

    private final byte[] mData;

    /**
     * @throws IllegalArgumentException when data is null or not 16 bytes long
     */
    FocusIdentifierImpl(byte[] data) {
        if (data == null || data.length != LENGTH) {
            throw new IllegalArgumentException("Focus identifier must be " + LENGTH + " bytes");
        }
        // Cloned here and again in data(), so no outside array can change the identifier after
        // construction.
        mData = data.clone();
    }

    static synchronized FocusIdentifierImpl forCurrentInstance() {
        if (sCurrentInstance == null) {
            UUID uuid = UUID.randomUUID();
            // The UUID's two 64-bit halves fill exactly the 16 bytes, most significant half first.
            sCurrentInstance = new FocusIdentifierImpl(ByteBuffer.allocate(LENGTH)
                    .putLong(uuid.getMostSignificantBits())
                    .putLong(uuid.getLeastSignificantBits())
                    .array());
        }
        return sCurrentInstance;
    }

    @Override
    public byte[] data() {
        return mData.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FocusIdentifierImpl && Arrays.equals(mData, ((FocusIdentifierImpl) o).mData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }

    @Override
    public String toString() {
        return Util.bytesToHexString(mData);
    }
}
