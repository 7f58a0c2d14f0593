// Stand-in for the ACRCloud recognition SDK's configuration (the SDK is not served): the fields
// NativeACRCloud sets.
package com.acrcloud.rec.sdk;

import android.content.Context;

public class ACRCloudConfig {
    public enum ACRCloudRecMode { REC_MODE_REMOTE, REC_MODE_LOCAL, REC_MODE_BOTH }

    public IACRCloudListener acrcloudListener;
    public Context context;
    public String dbPath;
    public String host;
    public String accessKey;
    public String accessSecret;
    public ACRCloudRecMode reqMode = ACRCloudRecMode.REC_MODE_REMOTE;
}
