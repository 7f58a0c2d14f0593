/*
 * Adds an Authorization header to outgoing URL connections by joining a per-URL header from
 * ServerConnection with the user's auth token. UpdateRequest and the URL overload both parse to a
 * Uri and delegate to the Uri lookup.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.net.Uri;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

@Singleton
public class CellophaneConnection {

  @Inject UserManager userManager;

  public void UpdateRequest(URLConnection request) throws URISyntaxException {
    URL url = request.getURL();
    Uri uri = Uri.parse(url.toString());

    String authValue = getAuthorisationValue(uri);
    // A null value means no header applies, so the request is left unchanged.
    if (authValue != null) {
      request.setRequestProperty("Authorization", authValue);
    }
  }

  public String getAuthorisationValue(URL url) {
    Uri uri = Uri.parse(url.toString());
    return getAuthorisationValue(uri);
  }

  /**
   * Returns null when the URL has no Authorization header; otherwise the stored value, with the
   * token appended when non-empty, e.g. "X" and token "t" give "X, Bearer t".
   */
  public String getAuthorisationValue(Uri uri) {
    String authHeader = null;
    Map<String, String> headers = ServerConnection.serverConnectionHeadersForURL(uri);
    if (headers != null && headers.containsKey("Authorization")) {
      authHeader = headers.get("Authorization");

      String authToken = userManager.getAuthToken();
      if (authToken != null && !authToken.isEmpty()) {
        authHeader = String.format("%s, Bearer %s", authHeader, authToken);
      }
    }

    return authHeader;
  }
}
