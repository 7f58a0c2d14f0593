package com.tellalin.wearable.impl.bmap;

import java.util.BitSet;

class BitSetUtil {

    /**
     * Converts an <code>int</code> to a <code>BitSet</code>. Bit <code>i</code> of the set is set
     * when bit <code>i</code> of the value (LSB 0 numbering) is set.
     *
     * @param value the <code>int</code> to convert
     * @return a <code>BitSet</code>.
     */
    public static BitSet fromInt(int value) {
        BitSet bits = new BitSet();
        int index = 0;
        // The unsigned shift ends the loop for negative values too, so fromInt(-1) sets bits 0 to
        // 31. value % 2 is -1 for odd negatives, hence the != 0 test.
        while (value != 0) {
            if (value % 2 != 0) {
                bits.set(index);
            }
            ++index;
            value = value >>> 1;
        }
        return bits;
    }

    /**
     * Converts a <code>BitSet</code> to an <code>int</code>.
     *
     * <p>Warning: the param <code>bits</code> is <strong>not</strong> checked for valid values. That
     * is, you can pass in a <code>BitSet</code> containing values that may give invalid results.
     * For example, if <code>bits.length()</code> is &gt; 32, then results will be wrong.
     *
     * @param bits the <code>BitSet</code> to convert.
     * @return an <code>int</code>.
     * @throws NullPointerException if <code>bits</code> is <code>null</code>.
     */
    public static int toInt(BitSet bits) {
        int intValue = 0;
        for (int i = 0; i < bits.length(); i++) {
            // Bit 31 adds 1 << 31, which is Integer.MIN_VALUE, so negative values survive a
            // fromInt and toInt round trip.
            intValue += bits.get(i) ? (1 << i) : 0;
        }
        return intValue;
    }

    /**
     * Converts a <code>long</code> to a <code>BitSet</code>. Bit <code>i</code> of the set is set
     * when bit <code>i</code> of the value (LSB 0 numbering) is set.
     *
     * @param value the <code>long</code> to convert
     * @return a <code>BitSet</code>.
     */
    public static BitSet fromLong(long value) {
        BitSet bits = new BitSet();
        int index = 0;
        while (value != 0L) {
            if (value % 2L != 0) {
                bits.set(index);
            }
            ++index;
            value = value >>> 1;
        }
        return bits;
    }

    /**
     * Converts a <code>BitSet</code> to a <code>long</code>.
     *
     * <p>Warning: the param <code>bits</code> is <strong>not</strong> checked for valid values. That
     * is, you can pass in a <code>BitSet</code> containing values that may give invalid results.
     * For example, if <code>bits.length()</code> is &gt; 64, then results will be wrong.
     *
     * @param bits the <code>BitSet</code> to convert.
     * @return a <code>long</code>.
     * @throws NullPointerException if <code>bits</code> is <code>null</code>.
     */
    public static long toLong(BitSet bits) {
        long longValue = 0L;
        for (int i = 0; i < bits.length(); i++) {
            longValue += bits.get(i) ? (1L << i) : 0L;
        }
        return longValue;
    }

    /**
     * Converts a big endian byte array (last byte holds bits 0-7) into a <code>BitSet</code>.
     *
     * @param array the byte array (big endian).
     * @return a <code>BitSet</code>.
     */
    public static BitSet fromByteArray(byte[] array) {
        BitSet bits = new BitSet();
        for (int i = 0; i < (array.length * 8); i++) {
            // Bit i is taken from the (i/8)-th byte counted from the end. For example, {0x01,
            // 0x80} sets bits 7 and 8. Masks only reach bit 7, so sign extension of the byte has
            // no effect.
            if ((array[array.length - i / 8 - 1] & (1 << (i % 8))) > 0) {
                bits.set(i);
            }
        }
        return bits;
    }

    /**
     * Converts a <code>BitSet</code> into a big endian byte array (last byte holds bits 0-7).
     *
     * @param bits the <code>BitSet</code> to convert.
     * @return a big endian byte array.
     * @throws NullPointerException if <code>bits</code> is <code>null</code>.
     */
    public static byte[] toByteArray(BitSet bits) {
        // Only as many bytes as the highest set bit needs are allocated. An empty set gives an
        // empty array, and leading zero bytes are lost on a round trip.
        int bytesRequired = (bits.length() + 7) / 8;
        byte[] bytes = new byte[bytesRequired];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.get(i)) {
                bytes[bytes.length - i / 8 - 1] |= 1 << (i % 8);
            }
        }
        return bytes;
    }
}
