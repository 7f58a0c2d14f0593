/*
 * Wraps one static recognition client and forwards each recognition result to the Unity object
 * named by CALLBACK_OBJECT. start builds a config in local recognition mode and stops any client
 * that exists. It then starts recognizing only if initialization succeeds. stop cancels and
 * releases the client and clears the shared field that isRunning reads.
 */
package com.jalveto.core;

import com.acrcloud.rec.sdk.ACRCloudClient;
import com.acrcloud.rec.sdk.ACRCloudConfig;
import com.acrcloud.rec.sdk.IACRCloudListener;
import com.unity3d.player.UnityPlayer;

public abstract class NativeACRCloud {
    private static String TAG = "NativeACRCloud";

    private static final String CALLBACK_OBJECT = "ACRCloudService";
    private static final String RESULT_CALLBACK_METHOD = "OnResult";
    private static final String VOLUME_CALLBACK_METHOD = "OnVolumeChanged";

    /**
     * Set before initialization is tried, so it stays non-null after a failed init or
     * startRecognize until stop runs; a later start therefore still stops it first.
     */
    private static ACRCloudClient _client;


    public static boolean start(String host, String accessKey, String accessSecret) {
        if (isRunning()) {
            NativeACRCloud.stop();
        }

        ACRCloudConfig config = new ACRCloudConfig();
        config.acrcloudListener = new NativeACRCloudHandler();
        config.context = UnityPlayer.currentActivity;
        config.dbPath = host;
        config.host = host;
        config.accessKey = accessKey;
        config.accessSecret = accessSecret;
        config.reqMode = ACRCloudConfig.ACRCloudRecMode.REC_MODE_LOCAL;

        _client = new ACRCloudClient();
        boolean isClientInitialized = _client.initWithConfig(config);

        if (isClientInitialized) {
            return _client.startRecognize();
        } else {
            return  false;
        }
    }

    public static boolean stop() {
        if (isRunning()) {
            _client.cancel();
            _client.release();

            _client = null;
            return true;
        }
        return false;
    }

    public static boolean isRunning() {
        return _client != null;
    }

    private static class NativeACRCloudHandler implements IACRCloudListener {
        public void onResult(String s) {
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, RESULT_CALLBACK_METHOD, InjectTimestamp(s));
        }

        /**
         * Adds a timestamp_ms field before every quoted status key, e.g. {"status":...} becomes
         * {"timestamp_ms":<now millis>,"status":...}; a result without that key passes through
         * unchanged.
         */
        private String InjectTimestamp(String result) {
            return result.replace(
                    "\"status\"",
                    "\"timestamp_ms\":" + System.currentTimeMillis() + ",\"status\""
            );
        }

        public void onVolumeChanged(double volume) { /* Not Used */ };
    }

}
