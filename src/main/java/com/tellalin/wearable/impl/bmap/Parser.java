package com.tellalin.wearable.impl.bmap;

import androidx.annotation.NonNull;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.services.bmap.BmapException;
import com.tellalin.wearable.services.bmap.BmapService;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Entry point for inbound packets. The first byte selects the block, and each block then reads
 * function, op and length in turn.
 */
final class Parser {

    /**
     * Ops the app sends. The ones below come back from the device.
     */
    static final byte OP_SET = 0x00;
    static final byte OP_GET = 0x01;
    static final byte OP_SET_GET = 0x02;

    // Device > Apps operation
    static final byte OP_STATUS = 0x03;
    static final byte OP_ERROR = 0x04;
    static final byte OP_START = 0x05;
    static final byte OP_RESULT = 0x06;
    static final byte OP_PROCESSING = 0x07;

    private Parser() {
    }

    // called with a buffer that has already had the op code removed
    static byte[] payload(@NonNull ByteBuffer bb) {
        // The length is unsigned. A length beyond the buffer is clamped, so length 10 with 4 bytes
        // left returns those 4 bytes instead of throwing.
        int length = bb.get() & 0xFF;
        if (length == 0) {
            return new byte[0];
        }
        byte[] payload = new byte[Math.min(length, bb.remaining())];
        bb.get(payload);
        return payload;
    }

    // called with a buffer that has already had the op code removed
    static String payloadString(@NonNull ByteBuffer bb) {
        return new String(payload(bb), StandardCharsets.UTF_8);
    }

    static DeviceException parseError(@NonNull ByteBuffer bb) {
        // A missing length byte or sub-code byte yields sub-code 0. The sub-code is unsigned, so
        // 0xFF is FBLOCK_SPECIFIC.
        int plen = bb.hasRemaining() ? bb.get() & 0xFF : 0;
        final int subCode = plen > 0 && bb.hasRemaining() ? bb.get() & 0xFF : 0;
        return new BmapException(subCode);
    }

    public static void parse(byte[] packet, @NonNull BmapService.Listener listener) {
        ByteBuffer bb = ByteBuffer.wrap(packet, 0, packet.length);
        // Four bytes is the smallest packet: block, function, op and length.
        if (bb.capacity() < 4) {
            return;
        }
        switch (bb.get()) {
            case ProductInfo.BLOCK:
                ProductInfo.parse(bb, listener);
                break;
            case Settings.BLOCK:
                Settings.parse(bb, listener);
                break;
            case Status.BLOCK:
                Status.parse(bb, listener);
                break;
            case 18: // authentication block
                Authentication.parse(bb, listener);
                break;
            // Packets from unknown blocks are dropped without a callback.
            default:
                break;
        }
    }
}
