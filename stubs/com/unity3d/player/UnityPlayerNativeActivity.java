// Stand-in for Unity's UnityPlayerNativeActivity (Unity host, not rebuilt here): the same plain
// Activity as UnityPlayerActivity.
package com.unity3d.player;

public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
