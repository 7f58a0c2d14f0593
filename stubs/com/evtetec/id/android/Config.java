// Stand-in for the sign-in SDK's Config: the settings OneIDWrapper hands to OneID.initialize.
package com.evtetec.id.android;

import java.net.URL;

public class Config {
    private final OneID.Environment environment;
    private final String clientId;
    private final String language;
    private final URL cssUrl;

    public Config(OneID.Environment environment, String clientId, String language, URL cssUrl) {
        this.environment = environment;
        this.clientId = clientId;
        this.language = language;
        this.cssUrl = cssUrl;
    }
}
