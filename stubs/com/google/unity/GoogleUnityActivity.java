// Stand-in for com.google.unity.GoogleUnityActivity (the Google VR Unity host activity, not rebuilt
// here): a plain Activity that hosts the Unity player stand-in.
package com.google.unity;

import com.unity3d.player.UnityPlayerActivity;

public class GoogleUnityActivity extends UnityPlayerActivity {
}
