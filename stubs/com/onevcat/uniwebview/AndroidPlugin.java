// Stand-in for UniWebView's AndroidPlugin (a Unity plug-in's host activity, not rebuilt here): a
// plain activity over the Unity player stand-in.
package com.onevcat.uniwebview;

import com.unity3d.player.UnityPlayerActivity;

public class AndroidPlugin extends UnityPlayerActivity {
}
