// Stand-in for the site config / l10n registry (CDN): a local HTTP server (127.0.0.1, the port of
// the setting did_config_registry_url_format) that serves JSON files from a folder. A request for
// /<host>/<path> (the host the code picked for its environment) answers the file
// <folder>/<path>.json, with an ETag; a matching If-None-Match gets 304 Not Modified and a missing
// file 404.
package com.evtetec.id.android.siteconfigandl10nprovider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConfigRegistryStandIn {
    private final HttpServer server;
    private final File root;
    /** The paths requested, in order; a 304 or 404 answer is marked " (304)" or " (404)". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public ConfigRegistryStandIn(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int hostEnd = path.indexOf('/', 1);
        File file = new File(root, (hostEnd < 0 ? path : path.substring(hostEnd)) + ".json");
        if (path.contains("..") || !file.isFile()) {
            requests.add(path + " (404)");
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String etag = "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            requests.add(path + " (304)");
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        requests.add(path);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
