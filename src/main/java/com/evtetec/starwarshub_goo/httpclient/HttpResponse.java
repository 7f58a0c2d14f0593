package com.evtetec.starwarshub_goo.httpclient;

import java.util.List;
import java.util.Map;

/**
 * What HttpClient read back: the status code, the header fields, and the body either as a string
 * (JSON and text) or as bytes (anything else).
 */
public class HttpResponse {
    private int statusCode;
    private Map<String, List<String>> headers;
    private String string;
    private byte[] data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
