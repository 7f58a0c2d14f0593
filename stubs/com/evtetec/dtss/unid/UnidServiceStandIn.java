// Stand-in for the UNID web service: a local HTTP server (127.0.0.1, the port of the setting
// unid_service_url_format) that takes the posted UNID payload and answers {"unid": ...}. A device
// (androidId and clientId) keeps its UNID across calls, as with the real service.
package com.evtetec.dtss.unid;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UnidServiceStandIn {
    private final HttpServer server;
    /** The paths and bodies of the posts received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public UnidServiceStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        requests.add(exchange.getRequestURI().getPath() + " " + body);
        int status;
        String answer;
        try {
            JSONObject payload = new JSONObject(body);
            String device = payload.optString("androidId") + "|" + payload.optString("clientId");
            answer = new JSONObject().put("unid",
                    UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString()).toString();
            status = 200;
        } catch (JSONException e) {
            answer = "{\"error\":\"payload is not JSON\"}";
            status = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }
}
