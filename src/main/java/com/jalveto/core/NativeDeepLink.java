/*
 * Activity that sends the data URI of its launch intent, and of each later intent it receives, to
 * the Unity object DeepLinkService through ReceiveMessage; intents without data are ignored.
 */
package com.jalveto.core;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class NativeDeepLink extends UnityPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNewIntent(getIntent());
    }

    public static void SendMessage(String message) {
        UnityPlayer.UnitySendMessage("DeepLinkService", "ReceiveMessage", message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getDataString();
        if (action != null) {
            SendMessage(intent.getData().toString());
        }
    }

}
