package com.tellalin.wearable.impl.bmap;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Reassembles BMAP packets from notification chunks. A packet is block, function, op and payload
 * length (4 bytes), then the payload; bytes of an unfinished packet wait for the next chunk.
 */
class BmapParser {
    private static final int HEADER_LENGTH = 4;

    private final Queue<byte[]> mPackets = new LinkedList<>();
    private byte[] mPending = new byte[0];

    void append(byte[] chunk) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(mPending.length + chunk.length);
        buffer.write(mPending, 0, mPending.length);
        buffer.write(chunk, 0, chunk.length);
        byte[] data = buffer.toByteArray();

        int offset = 0;
        while (data.length - offset >= HEADER_LENGTH) {
            int packetLength = HEADER_LENGTH + (data[offset + 3] & 0xFF);
            if (data.length - offset < packetLength) {
                break;
            }
            byte[] packet = new byte[packetLength];
            System.arraycopy(data, offset, packet, 0, packetLength);
            mPackets.add(packet);
            offset += packetLength;
        }
        mPending = new byte[data.length - offset];
        System.arraycopy(data, offset, mPending, 0, mPending.length);
    }

    /**
     * Complete packets in arrival order; callers poll them off.
     */
    Queue<byte[]> packetQueue() {
        return mPackets;
    }
}
