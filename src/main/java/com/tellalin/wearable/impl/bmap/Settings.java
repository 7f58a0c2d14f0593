/*
 * Builds the get and set requests of block 0x01 for product name, CNC and ANR, and decodes the
 * device's replies into listener callbacks. Set requests use OP_SET_GET with a length byte and a
 * payload, while get requests are 4-byte frames with zero length. parse is reached from
 * Parser.parse after the block byte. It checks each reply's declared length before reading and
 * reports invalidLength when the length does not fit.
 */
package com.tellalin.wearable.impl.bmap;

import androidx.annotation.NonNull;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.bmap.BmapException;
import com.tellalin.wearable.services.bmap.BmapService;
import com.tellalin.wearable.services.bmap.CncValue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class Settings {

    static final byte BLOCK = 0x01;

    private static final byte PRODUCT_NAME = 0x02;
    static final byte CNC = 0x05;
    private static final byte ANR = 0x06;

    private Settings() {
        // hide
    }

    static byte[] productName() {
        final byte[] frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = PRODUCT_NAME;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    /**
     * The length byte is the number of encoded name bytes, so "Buds" gives [0x01, 0x02, 0x02,
     * 0x04, 'B', 'u', 'd', 's'].
     */
    static byte[] productName(@NonNull String name) {
        byte[] nameBytes = name.getBytes();
        ByteBuffer bb = ByteBuffer.allocate(nameBytes.length + 4);
        bb.put(BLOCK)
                .put(PRODUCT_NAME)
                .put(Parser.OP_SET_GET)
                .put((byte) nameBytes.length)
                .put(nameBytes);
        return bb.array();
    }

    static byte[] cnc() {
        final byte[] frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = CNC;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    /**
     * Two-byte payload: the cross-feed value cut to its low 8 bits, then 1 or 0 for showBattery,
     * so (3, true) gives [0x01, 0x05, 0x02, 0x02, 0x03, 0x01].
     */
    static byte[] cnc(int crossFeedWithinBudBasedOnUserInfo, boolean showBattery) {
        final byte[] frame = new byte[6];
        frame[0] = BLOCK;
        frame[1] = CNC;
        frame[2] = Parser.OP_SET_GET;
        frame[3] = 2;
        frame[4] = (byte) crossFeedWithinBudBasedOnUserInfo;
        frame[5] = (byte) (showBattery ? 1 : 0);
        return frame;
    }

    static byte[] anr() {
        final byte[] frame;
        frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = ANR;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    static byte[] anr(@NonNull AnrMode anrMode) {
        final byte[] frame;
        frame = new byte[5];
        frame[0] = BLOCK;
        frame[1] = ANR;
        frame[2] = Parser.OP_SET_GET;
        frame[3] = 1;
        // The single payload byte is the value the AnrMode supplies.
        frame[4] = anrMode.value();
        return frame;
    }

    static void parse(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case PRODUCT_NAME:
                parseProductName(bb, listener);
                break;
            case CNC:
                parseCnc(bb, listener);
                break;
            case ANR:
                parseAnr(bb, listener);
                break;
            default:
                break;
        }
    }

    private static void parseProductName(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // The length counts a leading status byte that is skipped, so a length of 5 leaves
                // 4 name bytes, decoded as UTF-8.
                int plen = bb.get() & 0xFF; // payload length
                // A length of 0, or one that runs past the packet, reports invalidLength instead
                // of reading.
                if (plen < 1 || plen > bb.remaining()) {
                    listener.onProductName(Result.failure(BmapException.invalidLength()));
                    return;
                }
                bb.get(); //status
                byte[] payload = new byte[plen - 1]; // offset by 1 byte for status
                bb.get(payload);
                listener.onProductName(Result.success(new String(payload, StandardCharsets.UTF_8)));
                break;
            case Parser.OP_ERROR:
                listener.onProductName(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }

    private static void parseCnc(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // the first byte reports the payload length (expected 3)
                if ((bb.get() & 0xFF) < 3 || bb.remaining() < 3) {
                    listener.onCnc(Result.failure(BmapException.invalidLength()));
                } else {
                    // Three unsigned bytes in order: cross-feed, transparency, then a flag whose
                    // lowest bit alone sets adaptive; bytes after the third are ignored.
                    int crossFeed = bb.get() & 0xFF;
                    int transparency = bb.get() & 0xFF;
                    boolean adaptive = (bb.get() & 0x01) == (byte) 0x01;
                    listener.onCnc(Result.success(new CncValue(crossFeed, transparency, adaptive)));
                }
                break;

            case Parser.OP_ERROR:
                listener.onCnc(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }

    private static void parseAnr(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                int plen = bb.get() & 0xFF; // payload length
                // An ANR status needs the status byte and at least one payload byte; shorter
                // replies are reported as failures that parseError reads from the bytes that
                // follow.
                if (plen < 2) {
                    listener.onAnr(Result.failure(Parser.parseError(bb)));
                    return;
                }
                if (plen > bb.remaining()) {
                    listener.onAnr(Result.failure(BmapException.invalidLength()));
                    return;
                }
                // The status byte and the remaining plen - 1 bytes go unparsed into
                // AnrInformationImpl, so a length of 3 gives a 2-byte payload.
                byte status = bb.get(); // status
                byte[] payload = new byte[plen - 1];
                bb.get(payload);
                listener.onAnr(Result.success(new AnrInformationImpl(status, payload)));
                break;
            case Parser.OP_ERROR:
                listener.onAnr(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }
}
