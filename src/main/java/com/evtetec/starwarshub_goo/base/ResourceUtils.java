/*
 * Loads a raw resource as text and parses it with Gson into the requested class, through the
 * monitoring agent's Gson wrapper.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ResourceUtils {

    /**
     * Reads a JSON file from res/raw into an object of the given class.
     */
    public static <T> T getRawResource(int resourceId, Class<T> classOfT, Context context) throws IOException {
        // Closed in the finally block even when reading or parsing fails; an IOException from
        // reading goes on to the caller.
        InputStream in = context.getResources().openRawResource(resourceId);
        try {
            // Decoded as UTF-8 and copied 1024 chars at a time until read returns -1 at end of
            // stream.
            Reader reader = new InputStreamReader(in, "UTF-8");
            StringBuilder json = new StringBuilder();
            char[] buffer = new char[1024];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                json.append(buffer, 0, read);
            }
            // A new Gson is built on each call, so no parser state is shared between reads.
            return GsonInstrumentation.fromJson(new Gson(), json.toString(), classOfT);
        } finally {
            in.close();
        }
    }
}
