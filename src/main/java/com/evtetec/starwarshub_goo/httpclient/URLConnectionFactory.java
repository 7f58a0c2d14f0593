/*
 * Opens a java.net connection for an Android Uri and passes it through
 * URLConnectionInstrumentation before returning it. HttpClient obtains every connection here.
 */
package com.evtetec.starwarshub_goo.httpclient;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import dagger.Reusable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.inject.Inject;

@Reusable
public class URLConnectionFactory {
    @Inject
    public URLConnectionFactory() {
    }

    public URLConnection openConnection(Uri uri) throws MalformedURLException, IOException {
        // The Uri's string must form a valid absolute URL, or MalformedURLException is thrown.
        // openConnection does not connect yet, which lets HttpClient set options first.
        URL url = new URL(uri.toString());
        URLConnection urlConnection = url.openConnection();
        return URLConnectionInstrumentation.openConnection(urlConnection);
    }
}
