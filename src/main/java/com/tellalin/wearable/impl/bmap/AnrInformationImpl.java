/*
 * Holds an ANR state decoded from raw bytes: the current mode is parsed from one byte, and the
 * available modes come from a byte array read as a big-endian bit set in which each set bit index
 * names a mode.
 */
package com.tellalin.wearable.impl.bmap;

import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.AnrMode;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

class AnrInformationImpl implements AnrInformation {

    private final AnrMode mCurrent;
    private final BitSet mAvailable;

    AnrInformationImpl(byte current, byte[] available) {
        mCurrent = AnrMode.parse(current);
        mAvailable = BitSetUtil.fromByteArray(available);
    }

    @Override
    public AnrMode current() {
        return mCurrent;
    }

    @Override
    public List<AnrMode> supported() {

        final List<AnrMode> supported = new ArrayList<>(mAvailable.length());

        // Walks bit indices up to the highest set bit and parses each set index as a mode; for
        // example, available {0x00, 0x05} sets bits 0 and 2, giving the modes parsed from 0 and 2.
        for (byte i = 0; i < mAvailable.length(); i++) {
            if (mAvailable.get(i)) {
                supported.add(AnrMode.parse(i));
            }
        }

        return supported;
    }

    @Override
    public String toString() {

        final StringBuilder str = new StringBuilder("ANR ");

        str.append(mCurrent.toString());
        str.append(" (available: ");

        final List<AnrMode> supported = supported();

        for (int i = 0; i < supported.size(); ++i) {
            if (i > 0) {
                str.append(", ");
            }
            str.append(supported.get(i).toString());
        }

        str.append(')');

        return str.toString();
    }
}
