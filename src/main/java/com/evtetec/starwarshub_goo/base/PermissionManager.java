/*
 * Maps activity classes to the runtime permissions they need, checks which are missing, and starts
 * the request flow. The static map is filled once when the class loads, using the SDK level read
 * at that moment; on SDK 33 and above it lists no storage permissions. Callers check with
 * needsPermission and then call passPermissionRequests. That method either shows a rationale
 * dialog or makes the system request, and its return only reports what is granted at that instant.
 * Every Context handed to the request paths must be an Activity, because it is cast.
 */
package com.evtetec.starwarshub_goo.base;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.dialogs.StarWarsPermissionsDialog;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import dagger.Reusable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Reusable
public class PermissionManager {

    public static final String ME = "PermissionManager";

    /**
     * Read once when the class loads and shared by the static block and the instance methods, so
     * the map and the checks agree on one SDK level.
     */
    private static final int sdk = Build.VERSION.SDK_INT;
    private ScaleLayout mScaleLayout;

    @Inject
    public PermissionManager(ScaleLayout scaleLayout) {
        mScaleLayout = scaleLayout;
    }

    /**
     * API 23 is where runtime permissions begin; below it permissions are granted at install, so
     * this returns false and callers skip all checks.
     */
    public boolean needsAndroidMPermissionsCheck() {

        LogInstrumentation.d(ME, "sdk version: " + sdk);

        if (sdk >= 23) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * checkSelfPermission answers only PERMISSION_GRANTED or PERMISSION_DENIED, so any value other
     * than GRANTED counts as not granted.
     */
    public boolean isPermissionGranted(Context context, String permission) {

        int permissionStatus = ContextCompat.checkSelfPermission(
                context,
                permission);

        LogInstrumentation.d(ME, "in isPermissionGranted permission and permission status " + permission + " " + permissionStatus);
        return (permissionStatus == PackageManager.PERMISSION_GRANTED);
    }

    // All permission need to be granted else its false
    public boolean arePermissionsGranted(Context context, String[] permissions) {

        // Stops at the first permission that is not granted; an empty array returns true.
        for (String per : permissions) {
            if (!isPermissionGranted(context, per)) {
                return false;
            }
        }
        return true;
    }

    public boolean needsPermission(Context context, String permission) {

        // Short-circuits: below API 23 this is false without querying the grant state.
        return (needsAndroidMPermissionsCheck() && !isPermissionGranted(context, permission));
    }

    /**
     * An unmapped class or an empty entry needs nothing. Otherwise this returns true at the first
     * missing permission, e.g. SelfieActivity on SDK 30 with CAMERA granted but
     * WRITE_EXTERNAL_STORAGE denied gives true.
     */
    public boolean needsPermission(Context context, Class<? extends BaseActivity> activity) {

        String[] permissions = activityToPermissions.get(activity);

        if (permissions == null || permissions.length < 1) {
            // We have no permissions to look for
            return false;
        }

        for (String permission : permissions) {
            if (needsPermission(context, permission)) {
                // Yes we need a permission or permissions
                return true;
            }
        }
        // no permissions were found to need
        return false;
    }

    /**
     * Activities with no map entry pass at once with true, so no dialog or request is made for
     * them.
     */
    public boolean passPermissionRequests(Context context, Class<? extends BaseActivity> activity) {

        LogInstrumentation.d(ME, "In Permission manager passPermissionRequests");

        String[] permissions = activityToPermissions.get(activity);

        if (permissions == null || permissions.length < 1) {
            // We have no permissions to look for
            return true;
        }

        return passPermissionRequests(context, permissions);
    }

    public boolean passPermissionRequests(Context context, String permission) {

        // On SDK 33 and above a storage permission returns true without any check or request, e.g.
        // READ_EXTERNAL_STORAGE on SDK 34; this matches the map, which leaves storage out at that
        // level.
        if (sdk > 32) {
            if (isReadOrWriteStoragePermission(permission)) {
                return true;
            }
        }

        return passPermissionRequests(context, new String[] {permission});
    }

    private boolean isReadOrWriteStoragePermission(String permission) {

        return ( (permission.equals(WRITE_EXTERNAL_STORAGE)) || (permission.equals(READ_EXTERNAL_STORAGE)) );
    }

    /**
     * Does nothing when everything is already granted. The system request is asynchronous and its
     * answer comes back later in the activity, so a request made here does not change this return.
     */
    public boolean passPermissionRequests(Context context, String[] permissions) {

        LogInstrumentation.d(ME, "passPermissionRequests context");

        Resources res = context.getResources();

        if (!arePermissionsGranted(context, permissions)) {

            // Walks the permissions in order, picking a rationale text and a request code for each
            // one: camera 1, location 2, storage 3. The code lets the activity tell the results
            // apart.
            for (String permission : permissions) {

                String rationaleMessage;
                int dialogActionRequestCode;

                switch (permission) {

                    case ACCESS_FINE_LOCATION:
                        rationaleMessage = res.getString(R.string.permission_location_text);
                        dialogActionRequestCode = 2;
                        break;
                    case CAMERA:
                        rationaleMessage = res.getString(R.string.permission_camera_text);
                        dialogActionRequestCode = 1;
                        break;
                    case READ_EXTERNAL_STORAGE:
                    case WRITE_EXTERNAL_STORAGE:
                        rationaleMessage = res.getString(R.string.permission_storage_text);
                        dialogActionRequestCode = 3;
                        break;
                    // Any other permission ends the method with false before any request, e.g.
                    // RECORD_AUDIO or BLUETOOTH. A dialog may already be showing for an earlier
                    // entry in the same array.
                    default:
                        LogInstrumentation.e("ME", "Permission not found");
                        return false;
                }

                // Throws ClassCastException when the context is not an Activity, such as an
                // application context.
                Activity contextActivity = (Activity) context;

                // When a rationale is due, a dialog is shown and the loop moves on, so several
                // dialogs can open for one call.
                if (ActivityCompat.shouldShowRequestPermissionRationale(contextActivity, permission)) {
                    showPermissionDialog(context, permission, rationaleMessage, dialogActionRequestCode);
                } else {
                    // Requests the whole array in one system call, tagged with this permission's
                    // code, and the break stops the loop so only one system request is made.
                    ActivityCompat.requestPermissions(contextActivity, permissions, dialogActionRequestCode);
                    LogInstrumentation.d(ME, "passPermissionRequests return false");
                    break;
                }
                LogInstrumentation.d(ME, "passPermissionRequests return false");

            }
        }
        // Re-reads the grant state so the result reflects permissions that were already granted,
        // not the answers to requests just made.
        if (!arePermissionsGranted(context, permissions)) {
            return false;
        } else {
            LogInstrumentation.d(ME, "passPermissionRequests return true");
            return true;
        }

    }

    /**
     * Shows a permission dialog. The dialog requests a permission
     * <p>
     * context The context for which this dialog should be displayed.
     * permissionDescription Description of the permission
     */
    public void showPermissionDialog(Context context,
                                     String permission,
                                     String permissionDescription,
                                     int dialogActionRequestCode) {

        // Empty title and an "OK" button. Because the dialog is not cancelable, the button is the
        // only way out, and pressing it always issues the request.
        final StarWarsPermissionsDialog dialog = new StarWarsPermissionsDialog(context, mScaleLayout, "", permissionDescription, "OK");
        dialog.setCancelable(false);
        dialog.setOnClickListener(v -> {
            String[] permission_required = {permission};
            // Requests only this one permission, reusing its request code so the activity's result
            // handling matches the direct request path.
            ActivityCompat.requestPermissions((Activity) context, permission_required, dialogActionRequestCode);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Public and mutable; every key is an activity class and every value is an array of permission
     * constants, in the order passPermissionRequests walks them.
     */
    public static Map<Class<? extends BaseActivity>, String[]> activityToPermissions = new HashMap<>();

    static {
        // The two branches differ only in WRITE_EXTERNAL_STORAGE, which is listed only below SDK
        // 33.
        if (sdk > 32) {

            activityToPermissions.put(BoseAudioArActivity.class,
                    new String[]{
                            CAMERA,
                            RECORD_AUDIO,
                            BLUETOOTH});

            activityToPermissions.put(DoGoodForTheGalaxyActivity.class,
                    new String[]{
                            CAMERA,
                            RECORD_AUDIO});

            activityToPermissions.put(ForceTrainerActivity.class,
                    new String[] {
                            Manifest.permission.CAMERA
                    });

            activityToPermissions.put(SelfieActivity.class,
                    new String[]{
                            CAMERA
                    });

            activityToPermissions.put(StickersActivity.class,
                    new String[]{
                            CAMERA
                    });
        } else {
            activityToPermissions.put(BoseAudioArActivity.class,
                    new String[]{
                            CAMERA,
                            RECORD_AUDIO,
                            BLUETOOTH,
                            WRITE_EXTERNAL_STORAGE
                    });

            activityToPermissions.put(DoGoodForTheGalaxyActivity.class,
                    new String[]{
                            CAMERA,
                            RECORD_AUDIO,
                            WRITE_EXTERNAL_STORAGE
                    });

            activityToPermissions.put(ForceTrainerActivity.class,
                    new String[] {
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });

            activityToPermissions.put(SelfieActivity.class,
                    new String[] {
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    });

            activityToPermissions.put(StickersActivity.class,
                    new String[]{
                            CAMERA,
                            WRITE_EXTERNAL_STORAGE
                    });
        }

        // The location entries are added at every SDK level.
        activityToPermissions.put(WeatherActivty.class,
                new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION
                });

        activityToPermissions.put(DashboardActivity.class,
                new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION
                });


    }


}
