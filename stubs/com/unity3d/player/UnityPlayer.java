// Stand-in for the Unity player (Unity's Android runtime, not rebuilt here): holds the activity
// that hosts the player and takes the messages Java sends to Unity's scripts. With no Unity
// runtime, a message is only logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /** The activity hosting the player; set by the Unity activities while they live. */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
