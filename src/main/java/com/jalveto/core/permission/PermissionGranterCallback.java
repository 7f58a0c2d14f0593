package com.jalveto.core.permission;

/**
 * Results of one PermissionGranterFragment request, one call per permission.
 */
public interface PermissionGranterCallback {
    void onPermissionGranted(String permission);

    void onPermissionNeverAskAgain(String permission);

    void onPermissionDenied(String permission);

    void onRequestCancelled();
}
