// Stand-in for the app's content server (config, modules, feeds, weather, users): a small HTTP
// server on 127.0.0.1 that answers from the data files under server/ (README: "app-services").
//
// A GET of /a/b is answered with server/a/b, or server/a/b.json. Where a/b is a folder, the
// file in it named by a query value (a/b/<value>.json) answers, else a/b/index.json. A file
// a/b.redirect answers 302 with its text as Location; an empty file answers 204; no file, 404.
// A POST is answered with its form fields as a JSON object. Every request is logged.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentServer {
    /** The port the app's settings (res/values/app-services.xml) point at. */
    public static final int PORT = 8089;

    private static HttpServer server;
    private static File root = new File("server");
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static synchronized void start(int port) throws IOException {
        // Robolectric loads this class once per sandbox (each graphics mode has its own): the
        // server a copy in another sandbox left running hands its port over to this one.
        Object running = System.getProperties().get(ContentServer.class.getName() + ":" + port);
        if (server != null && running == server)
            return;
        if (running instanceof HttpServer)
            ((HttpServer) running).stop(0);
        server = null;
        // Another process may hold the port for a while (a second test run): wait up to a minute.
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException busy) {
                if (attempt == 120)
                    throw busy;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        server.createContext("/", ContentServer::handle);
        server.start();
        System.getProperties().put(ContentServer.class.getName() + ":" + port, server);
    }

    public static synchronized void stop() {
        if (server != null) {
            System.getProperties().values().remove(server);
            server.stop(0);
            server = null;
        }
    }

    /** The folder the answers are read from; server/ under the working directory unless set. */
    public static void setRoot(File folder) {
        root = folder;
    }

    /** Requests seen, oldest first, as "METHOD /path?query" (the query as it arrived). */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void clearRequests() {
        requests.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json", formToJson(form).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(root, URLDecoder.decode(path, "UTF-8"));
            File redirect = new File(file.getPath() + ".redirect");
            if (redirect.isFile()) {
                exchange.getResponseHeaders().add("Location", new String(Files.readAllBytes(redirect.toPath()), StandardCharsets.UTF_8).trim());
                send(exchange, 302, null, null);
                return;
            }
            if (file.isDirectory())
                file = fileInFolder(file, query);
            else if (!file.isFile())
                file = new File(file.getPath() + ".json");
            if (!file.isFile()) {
                send(exchange, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (body.length == 0)
                send(exchange, 204, null, null);
            else
                send(exchange, 200, contentType(file.getName()), body);
        } finally {
            exchange.close();
        }
    }

    private static File fileInFolder(File folder, String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                String value = URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8");
                File named = new File(folder, value + ".json");
                if (!value.isEmpty() && named.isFile())
                    return named;
            }
        }
        return new File(folder, "index.json");
    }

    private static String formToJson(String form) throws IOException {
        StringBuilder json = new StringBuilder("{");
        for (String pair : form.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (json.length() > 1)
                json.append(',');
            json.append('"').append(escape(URLDecoder.decode(key, "UTF-8"))).append("\":\"")
                    .append(escape(URLDecoder.decode(value, "UTF-8"))).append('"');
        }
        return json.append('}').toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String contentType(String name) {
        if (name.endsWith(".json"))
            return "application/json";
        if (name.endsWith(".png"))
            return "image/png";
        if (name.endsWith(".gif"))
            return "image/gif";
        if (name.endsWith(".jpg"))
            return "image/jpeg";
        return "text/plain";
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null)
            exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1)
            out.write(buffer, 0, read);
        return out.toByteArray();
    }
}
