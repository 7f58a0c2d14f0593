// Stand-in for the ACRCloud recognition client (the SDK is not served; audio recognition against
// its service or databases is not rebuilt): it accepts a complete configuration, starts and stops
// a recognition session, and never hears a match, so its listener gets no result.
package com.acrcloud.rec.sdk;

public class ACRCloudClient {
    private ACRCloudConfig config;
    private boolean recognizing;

    public boolean initWithConfig(ACRCloudConfig config) {
        if (config == null || config.acrcloudListener == null || config.context == null
                || config.accessKey == null || config.accessSecret == null) {
            return false;
        }
        this.config = config;
        return true;
    }

    public boolean startRecognize() {
        recognizing = config != null;
        return recognizing;
    }

    public void cancel() {
        recognizing = false;
    }

    public void release() {
        recognizing = false;
        config = null;
    }
}
