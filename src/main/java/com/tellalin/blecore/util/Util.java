package com.tellalin.blecore.util;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Byte and UUID helpers.
 */
public final class Util {
    private static final String BASE_UUID_FORMAT = "0000%s-0000-1000-8000-00805f9b34fb";
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Util() {
    }

    /**
     * Expands a 16-bit Bluetooth SIG id such as "180A" into its full 128-bit UUID.
     */
    public static UUID btUuid(String shortId) {
        return UUID.fromString(String.format(BASE_UUID_FORMAT, shortId.toLowerCase()));
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * A copy of the whole buffer (position 0 to capacity) with the same byte order, so changes to
     * the copy leave the original untouched.
     */
    public static ByteBuffer cloneBuffer(ByteBuffer original) {
        ByteBuffer clone = ByteBuffer.allocate(original.capacity());
        ByteBuffer source = original.duplicate();
        source.clear();
        clone.put(source);
        clone.clear();
        clone.order(original.order());
        return clone;
    }
}
