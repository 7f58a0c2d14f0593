/*
 * Requests the battery level, the only function of block 0x02 handled here, and reports the
 * device's reply to the listener.
 */
package com.tellalin.wearable.impl.bmap;

import androidx.annotation.NonNull;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.BmapException;
import com.tellalin.wearable.services.bmap.BmapService;

import java.nio.ByteBuffer;

final class Status {

    static final byte BLOCK = 0x02;

    private static final byte BATTERY_LEVEL = 0x02;

    private Status() {
        // hide
    }

    static byte[] batteryLevel() {
        final byte[] frame;
        frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = BATTERY_LEVEL;
        frame[2] = Parser.OP_GET;
        frame[3] = 0x00;
        return frame;
    }

    static void parse(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        // Other functions of this block are ignored.
        if (bb.get() == BATTERY_LEVEL) {
            parseBatteryLevel(bb, listener);
        }
    }

    private static void parseBatteryLevel(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // A declared length of 0, or no byte after it, reports invalidLength. Otherwise
                // only the next byte is read, as an unsigned value, so 0x64 gives 100.
                if ((bb.get() & 0xFF) == 0 || !bb.hasRemaining()) {
                    listener.onBatteryLevel(Result.failure(BmapException.invalidLength()));
                } else {
                    listener.onBatteryLevel(Result.success(bb.get() & 0xFF));
                }
                break;
            case Parser.OP_ERROR:
                // Error replies carry the sub-code read by Parser.parseError.
                listener.onBatteryLevel(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }
}
