package com.jalveto.core.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Static entry points. Requests run through a headless fragment that reports back through
 * PermissionGranterCallback.
 */
public class PermissionGranter {

    /**
     * Checks if the given permission is granted.
     * @return True if granted. False if not.
     * @param permission The permission to check. Enter like "android.permission.ACCESS_FINE_LOCATION".
     */
    public static boolean isPermissionGranted(Activity activity, String permission) {
        int permissionState = ContextCompat.checkSelfPermission(activity, permission);

        switch (permissionState) {

            case PackageManager.PERMISSION_GRANTED:
                return true;

            case PackageManager.PERMISSION_DENIED:
                return false;
            // Any other state is unexpected, so fail loudly

            default:
                Log.e("PermissionGranterFrag", "Error. Unknown permission state.");
                throw new RuntimeException(String.format("Error. Unknown permission state %d", permissionState));
        }
    }

    /**
     * Displays the default Android permission request screen to prompt the user to accept or deny a permission.
     * @param permissions Permissions to ask for in an array. Enter like "android.permission.ACCESS_FINE_LOCATION".
     * These need to be registered in Android Manifest as well in order for this to have any effect.
     */
    public static void grantPermission(Activity activity, String[] permissions, PermissionGranterCallback callback) {
        // The fragment requests the permissions once it is attached to the activity and holds
        // everything it needs through these setters.
        PermissionGranterFragment permissionGranterFragment = new PermissionGranterFragment();
        permissionGranterFragment.setPermissions(permissions);
        permissionGranterFragment.setCurrentActivity(activity);
        permissionGranterFragment.setCallback(callback);

        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Container id 0 adds the fragment without a view, so only the system dialog appears. The
        // commit is asynchronous, so the dialog opens after this method returns.
        fragmentTransaction.add(0, permissionGranterFragment, "PermissionGranterFragment");
        fragmentTransaction.commit();
    }
}
