/*
 * Builds the notification-by-function request of block 0x09 and reads the device's reply to it,
 * settling the Task that BmapServiceImpl.notificationTask waits on.
 */
package com.tellalin.wearable.impl.bmap;

import androidx.annotation.NonNull;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.services.bmap.BmapException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.ByteBuffer;

final class Notification {

    private static final byte BY_FUNCTION = 0x03;
    static final byte BLOCK = 0x09;

    private Notification() {
        // hide
    }

    /**
     * Layout is block, function 0x03, OP_SET_GET, length, mode, function, mask. The length counts
     * mode and function plus the mask, so a 2-byte mask gives length 4 and an 8-byte frame.
     */
    static byte[] byFunction(@NonNull UpdateMode updateMode, byte function, @NonNull byte[] mask) {
        final int len = mask.length;
        ByteBuffer bb = ByteBuffer.allocate(len + 6);
        bb.put(BLOCK)
                .put(BY_FUNCTION)
                .put(Parser.OP_SET_GET)
                .put((byte) (len + 2))
                .put(updateMode.value())
                .put(function)
                .put(mask);
        return bb.array();
    }

    /**
     * Reads from the buffer's current position and returns true only when it has settled
     * completionSource. Another block, function or op code returns false without settling it.
     */
    static boolean parseByFunction(@NonNull ByteBuffer bb, @NonNull TaskCompletionSource<Void> completionSource) {
        if (bb.get() != BLOCK) {
            return false;
        }
        if (bb.get() != BY_FUNCTION) {
            return false;
        }

        switch (bb.get()) {
            case Parser.OP_STATUS:
                int plen = bb.get() & 0xFF; // payload length
                // The length covers a status byte plus the payload, so a length of 0, or one that
                // runs past the packet, fails the Task with invalidLength.
                if (plen < 1 || plen > bb.remaining()) {
                    completionSource.trySetException(BmapException.invalidLength());
                    return true;
                }
                bb.get(); //status
                byte[] payload = new byte[plen - 1]; // offset by 1 byte for status
                bb.get(payload);
                completionSource.trySetResult(null);
                return true;
            case Parser.OP_ERROR:
                // Error replies fail the Task with the sub-code from parseError.
                DeviceException err = Parser.parseError(bb);
                completionSource.trySetException(err);
                return true;

            default:
                return false;
        }
    }

    enum UpdateMode {
        OVERWRITE((byte) 0x00), ENABLE((byte) 0x01), DISABLE((byte) 0x02);

        private final byte mValue;

        UpdateMode(byte value) {
            mValue = value;
        }

        byte value() {
            return mValue;
        }
    }
}
