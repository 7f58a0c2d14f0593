package com.jalveto.core.permission;

/**
 * Implemented on the Unity side: receives NativePermission's JSON result of a request.
 */
public interface PermissionCallback {
    void PermissionRequestCallbackInternal(String json);
}
