/*
 * Bridge that lets Unity check and request a single Android permission and get each result back as
 * a JSON string. grantPermission passes the permission to PermissionGranter with this object as
 * the result callback, and it stores the caller's PermissionCallback. Each result method then
 * forwards a JSON string with the permission name and a grantResult of PERMISSION_GRANTED,
 * PERMISSION_DENIED or PERMISSION_SUPPRESSED.
 */
package com.jalveto.core.permission;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NativePermission implements PermissionGranterCallback {

    private static final String TAG = "NativePermission";

    private static final String PERMISSION_GRANTED = "PERMISSION_GRANTED";
    private static final String PERMISSION_DENIED = "PERMISSION_DENIED";
    /**
     * Unity receives this value for the never-ask-again case.
     */
    private static final String PERMISSION_NEVER = "PERMISSION_SUPPRESSED";

    private static final String UNITY_CALLBACK_GAMEOBJECT_NAME = "NativePermission";
    private static final String UNITY_CALLBACK_METHOD_NAME = "PermissionRequestCallbackInternal";

    /**
     * Holds only the latest caller. A second request made before the first result arrives replaces
     * it, so both results go to the second callback.
     */
    private PermissionCallback _callback;

    public boolean isPermissionGranted(String permission) {
        return PermissionGranter.isPermissionGranted(UnityPlayer.currentActivity, permission);
    }

    public void grantPermission(String permission, PermissionCallback callback) {
        PermissionGranter.grantPermission(UnityPlayer.currentActivity, new String[]{permission}, this);
        // Set after the request is started. The result arrives later through the fragment's
        // callback, so the field is already set by then.
        _callback = callback;
    }

    @Override
    public void onPermissionGranted(String permission) {
        Log.d(TAG, "onPermissionGranted");
        _callback.PermissionRequestCallbackInternal(getJson(permission, PERMISSION_GRANTED));
    }

    @Override
    public void onPermissionNeverAskAgain(String permission) {
        Log.d(TAG, "onPermissionNeverAskAgain");
        _callback.PermissionRequestCallbackInternal(getJson(permission, PERMISSION_NEVER));
    }

    @Override
    public void onPermissionDenied(String permission) {
        Log.d(TAG, "onPermissionDenied");
        _callback.PermissionRequestCallbackInternal(getJson(permission, PERMISSION_DENIED));
    }

    @Override
    public void onRequestCancelled() {
        Log.d(TAG, "onRequestCancelled");
        // We could call back to unity here as well if we want to handle this differently
    }

    /**
     * Builds an object with the keys permission and grantResult. A JSONException becomes an
     * unchecked RuntimeException, so the callback is never sent a partial string.
     */
    private String getJson(String permission, String grantResult) {
        try {
            JSONObject permissionJson = new JSONObject();
            permissionJson.put("permission", permission);
            permissionJson.put("grantResult", grantResult);
            return permissionJson.toString();
        } catch (JSONException e) {
            Log.e(TAG, "Could not create proper JSON response for Unity side");
            throw new RuntimeException("Could not create proper JSON response for Unity side", e);
        }
    }
}
