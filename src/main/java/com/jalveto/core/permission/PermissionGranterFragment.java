package com.jalveto.core.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * Headless fragment that lives for one permission request and removes itself once the result
 * arrives.
 */
public class PermissionGranterFragment extends Fragment {
    public static final String TAG = "PermissionGranterFragment";
    public static final int PERMISSION_REQUEST_CODE = 123501495;

    private Activity currentActivity;
    private String[] permissions;
    private PermissionGranterCallback callback;

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setCallback(PermissionGranterCallback callback) {
        this.callback = callback;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is kept when the activity is recreated, and is then attached to the new one.
        currentActivity = getActivity();

        // Below API 23 nothing is requested, so no callback reaches the caller and the fragment
        // stays attached. A kept fragment's request is already pending, so it is not made again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !getRetainInstance()) {
            setRetainInstance(true);
            requestPermissions(permissions, PERMISSION_REQUEST_CODE); // this is the method that shows the user a dialog asking if he wants to grant a permission
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Results with any other request code are ignored and leave the fragment attached.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Request was cancelled
                if (grantResults.length <= 0) {
                    Log.w("PermissionGranterFragme", "Permission request was cancelled.");

                    callback.onRequestCancelled();

                } else {

                    // Important here is:
                    // grantResults will always be the same length as permissions. So we can loop through them like this
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // One callback per permission, in the order the permissions were
                            // requested.
                            callback.onPermissionGranted(permissions[i]);
                        } else {

                            // this method is not available below Marshmallow, and it is only relevant for version 23 and above anyway.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[i])) {
                                // user rejected the permission
                                callback.onPermissionDenied(permissions[i]);
                            } else {
                                // user checked "never ask again"
                                // or device policy prohibits the app from having that permission
                                // so, disable that feature, or fall back to another situation...
                                callback.onPermissionNeverAskAgain(permissions[i]);
                            }
                        }
                    }
                }

                // Fragment is not needed anymore when the request is finished
                // Automatically remove itself
                FragmentManager fragmentManager = currentActivity.getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();

                break;
        }
    }
}
