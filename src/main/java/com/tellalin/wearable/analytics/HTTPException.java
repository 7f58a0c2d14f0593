/*
 * An IOException that keeps the server's response code, message and body, so it passes through
 * upload code that catches IOException without losing those details.
 */
package com.tellalin.wearable.analytics;

import java.io.IOException;

/**
 * The analytics server refused an upload.
 */
class HTTPException extends IOException {
    final int responseCode;
    final String responseMessage;
    final String responseBody;

    HTTPException(int responseCode, String responseMessage, String responseBody) {
        super("HTTP " + responseCode + ": " + responseMessage + ". Response: " + responseBody);
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseBody = responseBody;
    }
}
