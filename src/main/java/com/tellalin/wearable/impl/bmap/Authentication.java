/*
 * Builds and parses BMAP authentication messages, which all share a four-byte header of block,
 * function, operator and payload length. The builders decode Base64 keys and append them after
 * text identifiers. parse dispatches replies by function byte to one listener callback per
 * function, ignoring unknown functions and operators, and replies with too short a length field
 * are dropped without any callback. The string helpers pad the product id for sending and turn
 * received guid and timestamp bytes back into text.
 */
package com.tellalin.wearable.impl.bmap;

import android.util.Base64;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.services.bmap.BmapService;
import com.tellalin.wearable.services.bmap.CloudChallenge;
import com.tellalin.wearable.services.bmap.ProductIrk;

import java.nio.ByteBuffer;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Helper for processing information regarding the BMAP authentication. */
final class Authentication {

    /**
     * BLOCK is visible to the package, while the other function codes are private and used only
     * for building and dispatching within this class.
     */
    static final byte BLOCK = 0x12;
    private static final byte ROTATING_PUBLIC_KEY = 0x02;
    private static final byte CHALLENGE = 0x03;
    private static final byte ECDHE_PUBLIC_KEY = 0x04;
    private static final byte PRODUCT_IRK = 0x07;
    /**
     * Fixed field sizes in bytes; a challenge reply must hold at least 16 + 16 + 88 = 120 bytes
     * before its hash.
     */
    private static final int PRODUCT_IRK_LENGTH = 16;
    private static final int GUID_LENGTH = 16;
    private static final int TIMESTAMP_LENGTH = 16;
    private static final int ECDHE_LENGTH = 88;

    private Authentication() {}

    // Modeled to a binary payload image. This is to keep the str manipulation to a minimum.
    // | Size in Bytes | Description           |
    // |:-------------:|:----------------------|
    // |     1         | Function Block        |
    // |     1         | Function              |
    // |     1         | Operator              |
    // |     1         | Payload Length        |
    // |     n         | Data Block            |
    static byte[] rotatingPublicKey(
            String guid, String timestamp, String rotatingPublicKey) {

        byte[] keyBytes = Base64.decode(rotatingPublicKey, Base64.NO_WRAP);

        // The length byte counts only the payload, not the header, and it is written as a single
        // byte through a cast.
        int keyLen = guid.length() + timestamp.length() + keyBytes.length;
        ByteBuffer bb = ByteBuffer.allocate(keyLen + 4); // Includes the 4 header bytes
        bb.put(BLOCK) //
                .put(ROTATING_PUBLIC_KEY) //
                .put((byte) 0x02) // SET
                .put((byte) keyLen) //
                .put(guid.getBytes(UTF_8)) //
                .put(timestamp.getBytes(UTF_8)) //
                .put(keyBytes);

        return bb.array();
    }

    // Same layout as above: 4 header bytes followed by the padded product id and the decoded key.
    static byte[] challenge(String productId, String sessionKey) {

        // Pads the product id with leading spaces to 16 characters before taking its bytes, so a
        // short id such as "abc" is sent as 13 spaces followed by "abc".
        byte[] id = leftPad(productId, GUID_LENGTH).getBytes();
        byte[] decodedKey = Base64.decode(sessionKey, Base64.NO_WRAP);

        int keyLen = id.length + decodedKey.length;
        ByteBuffer bb = ByteBuffer.allocate(keyLen + 4); // Includes the 4 header bytes
        bb.put(BLOCK) //
                .put(CHALLENGE) //
                .put((byte) 0x05) // PROCESS
                .put((byte) keyLen) //
                .put(id) //
                .put(decodedKey);

        return bb.array();
    }

    // Message is BLOCK (1) + METHOD (1) + OPERATOR (1) + SIZE (1) + request id + decoded key
    static byte[] ecdhePublicKey(String requestId, String ecdhePublicKey) {

        byte[] decodedKey = Base64.decode(ecdhePublicKey, Base64.NO_WRAP);

        int keyLen = requestId.length() + decodedKey.length;
        ByteBuffer bb = ByteBuffer.allocate(keyLen + 4); // Includes the 4 header bytes
        bb.put(BLOCK) //
                .put(ECDHE_PUBLIC_KEY) //
                .put((byte) 0x02) // SET
                .put((byte) keyLen) //
                .put(requestId.getBytes(UTF_8)) //
                .put(decodedKey);

        return bb.array();
    }

    // Message is 1 (function block) + 1 (method) + 1 (operator) + 1 (payload length)
    static byte[] productIrk() {

        // A GET carries no data, so the message is only the header with a zero length.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.put(BLOCK) //
                .put(PRODUCT_IRK) //
                .put((byte) 0x01) // GET
                .put((byte) 0); // Payload Length

        return bb.array();
    }

    static void parse(ByteBuffer payload, BmapService.Listener listener) {

        // Reads the function byte first, so the buffer must already be positioned at that byte;
        // each handler then reads the operator byte that follows.
        byte method = payload.get();
        switch (method) {
            case ROTATING_PUBLIC_KEY:
                parseRotatingPublicKey(payload, listener);
                break;
            case CHALLENGE:
                parseChallenge(payload, listener);
                break;
            case ECDHE_PUBLIC_KEY:
                parseEcdhePublicKey(payload, listener);
                break;
            case PRODUCT_IRK:
                parseProductIrk(payload, listener);
                break;
            default:
                break;
        }
    }

    private static void parseRotatingPublicKey(
            ByteBuffer payload, BmapService.Listener listener) {

        byte operator = payload.get();
        switch (operator) {
            case 0x03: // SET success
                listener.onRotatingPublicKey(Result.success(null));
                break;
            case 0x04: // Error
                listener.onRotatingPublicKey(Result.failure(Parser.parseError(payload)));
                break;
            default:
                break;
        }
    }

    private static void parseChallenge(ByteBuffer payload, BmapService.Listener listener) {

        byte operator = payload.get();
        switch (operator) {
            case 0x04: // Error
                listener.onChallenge(Result.failure(Parser.parseError(payload)));
                break;
            case 0x06: // Processed
                // The length is read unsigned, so values from 128 to 255 stay positive; a reply
                // declaring fewer than 120 bytes, or more than remain in the buffer, is ignored
                // without calling the listener.
                int len = Byte.toUnsignedInt(payload.get());
                if (len < GUID_LENGTH + TIMESTAMP_LENGTH + ECDHE_LENGTH
                        || payload.remaining() < len) {
                    break;
                }

                // guid
                byte[] tempGuid = new byte[16];
                payload.get(tempGuid);
                String guid = guidFromBytes(tempGuid);

                // timestamp
                byte[] tempTimestamp = new byte[16];
                payload.get(tempTimestamp);
                // Strips leading whitespace from the fixed 16-byte timestamp field.
                String timestamp = trimStart(new String(tempTimestamp, UTF_8));

                // productIdentity
                byte[] tempProductIdentity = new byte[88];
                payload.get(tempProductIdentity);
                String productIdentity = new String(tempProductIdentity, UTF_8);

                // authHash takes the remaining bytes of the payload
                int receivedLen = 16 + 16 + 88;
                // Whatever the length byte declares beyond 120 bytes is the hash; for example, a
                // length of 152 gives a 32-byte hash, which is re-encoded as Base64.
                int authHashLen = len - receivedLen;

                byte[] tempAuthHash = new byte[authHashLen];
                payload.get(tempAuthHash);
                String authHash = Base64.encodeToString(tempAuthHash, Base64.NO_WRAP);

                CloudChallenge cloudChallenge =
                        new CloudChallenge(guid, timestamp, productIdentity, authHash);

                listener.onChallenge(Result.success(cloudChallenge));
                break;
            default:
                break;
        }
    }

    private static void parseEcdhePublicKey(ByteBuffer payload, BmapService.Listener listener) {

        byte operator = payload.get();
        switch (operator) {
            case 0x03: // success;
                listener.onEcdhePublicKey(Result.success(null));
                break;
            case 0x04: // Error
                listener.onEcdhePublicKey(Result.failure(Parser.parseError(payload)));
                break;
            default:
                break;
        }
    }

    private static void parseProductIrk(ByteBuffer payload, BmapService.Listener listener) {

        byte operator = payload.get();
        switch (operator) {
            case 0x03: // success;
                int len = Byte.toUnsignedInt(payload.get());
                // The reply must hold at least the 16-byte IRK, and any further declared bytes
                // become the footer, so a length of 20 yields a 4-byte footer.
                if (len < PRODUCT_IRK_LENGTH || payload.remaining() < len) {
                    break;
                }
                byte[] irk = new byte[PRODUCT_IRK_LENGTH];
                payload.get(irk);
                byte[] footerBytes = new byte[len - PRODUCT_IRK_LENGTH];
                payload.get(footerBytes);
                listener.onProductIrk(Result.success(new ProductIrk(irk, footerBytes)));
                break;
            case 0x04: // Error
                listener.onProductIrk(Result.failure(Parser.parseError(payload)));
                break;
            default:
                break;
        }
    }

    static String leftPad(final String value, final int length) {
        // Values already at or above the target length are returned unchanged and never truncated.
        if ((length - value.length()) <= 0) {
            return value;
        }
        // A format such as %1$16s right-aligns the value, padding it with spaces on the left.
        return String.format("%1$" + length + "s", value);
    }

    static String trimStart(String value) {
        // Removes only leading whitespace; trailing spaces are kept.
        return value.replaceFirst("^\\s+", "");
    }

    /**
     * Writes each byte as two lowercase hex digits, with dashes after bytes 3, 5, 7 and 9, so 16
     * bytes give the 8-4-4-4-12 form of 36 characters.
     */
    static String guidFromBytes(byte[] bits) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bits.length; i++) {
            result.append(String.format("%02x", bits[i]));
            if ((i == 3) || (i == 5) || (i == 7) || (i == 9)) {
                result.append('-');
            }
        }

        return result.toString();
    }
}
