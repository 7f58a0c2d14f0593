/*
 * Adds an Authorization header to outgoing URL connections whose scheme and host match the server
 * configured in ServerConnection. ServerConnection supplies the base header value. When
 * UserManager holds a non-empty auth token, it is appended to that value as a Bearer credential.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.net.Uri;

import com.evtetec.starwarshub_goo.base.UserManager;

import dagger.Reusable;

import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import javax.inject.Inject;

@Reusable
public class ApiConnection {
    private UserManager userManager;

    @Inject
    public ApiConnection(UserManager userManager) {
        this.userManager = userManager;
    }

    public void UpdateRequest(URLConnection connection) throws URISyntaxException {
        // The connection's URL is converted to an Android Uri so it goes through the same matching
        // path as the public overloads.
        String authorizationHeader =  getAuthorisationValue(Uri.parse(connection.getURL().toString()));

        // A null value means the URL is not the configured server or no hash is set, so the
        // connection is left unchanged.
        if (authorizationHeader != null) {
            connection.setRequestProperty("Authorization", authorizationHeader);
        }
    }

    public String getAuthorisationValue(URL url) {
        return getAuthorisationValue(Uri.parse(url.toString()));
    }

    public String getAuthorisationValue(Uri uri) {
        Map<String, String> headers = ServerConnection.serverConnectionHeadersForURL(uri);
        if (headers == null) {
            return null;
        }
        if (headers.containsKey("Authorization")) {
            String authHeaders = headers.get("Authorization");
            String token = userManager.getAuthToken();
            if (token != null && !token.isEmpty()) {
                // Example: base value "X" and token "t" produce "X, Bearer t".
                return String.format("%s, Bearer %s", authHeaders, token);
            }
            return authHeaders;
        }
        return null;
    }
}
