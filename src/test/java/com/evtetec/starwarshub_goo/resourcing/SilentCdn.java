package com.evtetec.starwarshub_goo.resourcing;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * A CDN that takes requests and never answers, for as long as it is open: the download stand-in
 * (cdn.server) reads the CDN's files from it, so a download stays running until the test ends it.
 */
final class SilentCdn implements AutoCloseable {
    private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

    SilentCdn() throws IOException {
        System.setProperty("cdn.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("cdn.server");
        socket.close();
    }
}
