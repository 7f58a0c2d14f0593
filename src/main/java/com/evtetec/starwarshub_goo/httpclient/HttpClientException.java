package com.evtetec.starwarshub_goo.httpclient;

/**
 * Unchecked, so callers catch it where they can handle a failed request. responseCode is the HTTP
 * status when one was received, and 0 otherwise.
 */
public class HttpClientException extends RuntimeException {
    public int responseCode;

    public HttpClientException(String message) {
        super(message);
    }

    public HttpClientException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }

    public HttpClientException(Throwable cause) {
        super(cause);
    }
}
