/*
 * Builds the get requests of block 0x00 (BMAP version, GUID, supported function blocks) and turns
 * the device's replies into listener callbacks. Each request is a 4-byte frame with no payload.
 * parse is reached from Parser.parse after the block byte; it reads the function byte, then the op
 * code, and ignores any other function or op code.
 */
package com.tellalin.wearable.impl.bmap;

import androidx.annotation.NonNull;

import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.BmapService;

import java.nio.ByteBuffer;

final class ProductInfo {

    static final byte BLOCK = 0x00;

    private static final byte BMAP_VERSION = 0x01;
    private static final byte ALL_FUNCTION_BLOCKS = 0x02;
    private static final byte GUID = 0x0C;

    private ProductInfo() {
        // hide
    }

    /**
     * The frame is block, function, OP_GET and a zero payload length: [0x00, 0x01, 0x01, 0x00].
     */
    static byte[] bmapVersion() {
        final byte[] frame;
        frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = BMAP_VERSION;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    static byte[] guid() {
        final byte[] frame;
        frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = GUID;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    static byte[] allFunctionBlocks() {
        final byte[] frame;
        frame = new byte[4];
        frame[0] = BLOCK;
        frame[1] = ALL_FUNCTION_BLOCKS;
        frame[2] = Parser.OP_GET;
        frame[3] = 0;
        return frame;
    }

    static void parse(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case BMAP_VERSION:
                parseBmapVersion(bb, listener);
                break;
            case GUID:
                parseGuid(bb, listener);
                break;
            case ALL_FUNCTION_BLOCKS:
                parseAllFunctionBlocks(bb, listener);
                break;
            default:
                break;
        }
    }

    private static void parseBmapVersion(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // The version is the payload decoded as UTF-8; if the packet is shorter than its
                // length byte claims, Parser.payload returns only the bytes that are present.
                listener.onBmapVersion(Result.success(Parser.payloadString(bb)));
                break;
            case Parser.OP_ERROR:
                // An error reply reports a BmapException built from the reply's sub-code.
                listener.onBmapVersion(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }

    private static void parseGuid(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // The GUID is reported as the hex string of the raw payload bytes.
                listener.onGuid(Result.success(Util.bytesToHexString(Parser.payload(bb))));
                break;
            case Parser.OP_ERROR:
                listener.onGuid(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }

    private static void parseAllFunctionBlocks(@NonNull ByteBuffer bb, @NonNull BmapService.Listener listener) {
        switch (bb.get()) {
            case Parser.OP_STATUS:
                // The payload bytes become a bit set through BitSetUtil.fromByteArray.
                listener.onAllFunctionBlocks(Result.success(BitSetUtil.fromByteArray(Parser.payload(bb))));
                break;
            case Parser.OP_ERROR:
                listener.onAllFunctionBlocks(Result.failure(Parser.parseError(bb)));
                break;
            default:
                break;
        }
    }
}
