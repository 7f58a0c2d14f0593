/*
 * Sends queued analytics events as one JSON batch in an HTTP POST authorized with the API key.
 * uploadEvents gets a configured connection from upload and openConnection, then streams a
 * "context" object and a "batch" array drained from the queue. It then checks the status code and
 * turns any code of 300 or more into an HTTPException that carries the response body. The writer
 * and connection are released in a finally block whether or not the upload succeeds.
 */
package com.tellalin.wearable.analytics;

import android.util.Base64;
import android.util.JsonWriter;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;

class SegmentUploader implements Uploader {

    /**
     * Connect and read timeouts bound how long an upload can block the calling thread.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000; // 15s
    private static final int DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000; // 20s

    private static final String TAG = SegmentUploader.class.getSimpleName();

    private static final String API_URL = "https://127.0.0.1/v1/batch";

    private static final String USER_AGENT = "analytics-android/4.0.15";

    private final String mApiKey;
    private final AnalyticsEvent mMessageContext;

    SegmentUploader(final String apiKey, final AnalyticsEvent messageContext ) {
        mApiKey = apiKey;
        mMessageContext = messageContext;
    }

    @Override
    public void uploadEvents(BlockingQueue<AnalyticsEvent> queue) throws IOException {
        HttpURLConnection connection = null;
        JsonWriter writer = null;
        try {
            connection = upload(mApiKey);
            // Opening the output stream starts the request, and the body is written as it is
            // produced rather than built in memory first.
            writer = new JsonWriter(new BufferedWriter(
                    new OutputStreamWriter(connection.getOutputStream())));
            writer.beginObject();
            // The message context closes the "context" object itself
            writer.name( "context" ).beginObject();
            mMessageContext.writeTo( writer );
            writer.name( "batch" ).beginArray();
            AnalyticsEvent message;
            // Events are removed from the queue as they are written, before the response code is
            // known.
            while ((message = queue.poll()) != null) {
                writer.beginObject();
                message.writeTo(writer);
                writer.endObject();
            }
            writer.endArray();
            writer.endObject();
            // Flushing pushes the buffered JSON to the connection before getResponseCode waits for
            // the reply.
            writer.flush();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 300) {
                String body;
                try {
                    body = readResponse(connection);
                } catch (IOException e) {
                    body = "Could not read response body for rejected message: " + e.toString();
                }
                throw new HTTPException(responseCode, connection.getResponseMessage(), body);
            }
        } finally {
            // Close errors are only logged, so they do not replace an exception thrown from the
            // try block.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LogInstrumentation.e(TAG, "Could not close output stream", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * HttpURLConnection throws from getInputStream for error statuses, so the error stream is read
     * instead. Lines are joined without separators.
     */
    private String readResponse(HttpURLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException ignored) {
            in = connection.getErrorStream();
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } finally {
            reader.close();
        }
    }

    private static HttpURLConnection upload(final String apiKey ) throws IOException {
        final HttpURLConnection connection = openConnection(API_URL);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", authorizationHeader(apiKey));
        connection.setDoOutput(true);
        // A chunk length of 0 selects the default chunk size, so the body can be sent without
        // knowing its length in advance.
        connection.setChunkedStreamingMode(0);
        return connection;
    }

    private static HttpURLConnection openConnection(final String url) throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection() );
        connection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS);
        connection.setReadTimeout(DEFAULT_READ_TIMEOUT_MILLIS);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection.setDoInput(true);
        return connection;
    }

    /**
     * Uses the key as the username with an empty password. Key abc gives abc:, which is encoded as
     * Basic YWJjOg==, and NO_WRAP keeps the value on one header line.
     */
    private static String authorizationHeader(String writeKey) {
        String credentials = writeKey + ":";
        byte[] bytes = credentials.getBytes();
        return "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
