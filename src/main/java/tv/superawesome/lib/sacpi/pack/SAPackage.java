package tv.superawesome.lib.sacpi.pack;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Class that encapsulates the behaviour of handling package-related behaviour
 */
public class SAPackage {

    /**
     * Local Context
     */
    private Context context;

    /**
     * Constructor with a Context param
     *
     * @param context Context (usually an Activity or Application context)
     */
    public SAPackage(Context context) {
        this.context = context;
    }

    /**
     * Method that finds the first possible package on a user's device out of a list of packages
     * Note that the search order is based on the packages order in the list and not a general tracking
     * package finder algorithm
     *
     * @param packages - list of packages
     * @return - package string if found or null
     */
    public String findFirstPackageOnDeviceFrom(List<String> packages) {

        //get the caller's own package name
        String callerActivityPackage = null;
        // If the own package name can't be read it stays null, and no candidate is skipped as the
        // caller.
        try {
            callerActivityPackage = context.getPackageName();
        } catch (Exception ignored) {}

        //go through each entry
        // 1. Check if app is on device
        // 2. Check if not caller activity package
        try {
            // Returns the first installed entry in list order that is not the caller's own
            // package. Any exception during the walk, such as a null list, ends in null.
            for (String pack : packages) {
                if (isPackageOnDevice(pack)) {
                    if (!pack.equals(callerActivityPackage)) {
                        return pack;
                    }
                }
            }
        } catch (Exception ignored) {}

        return null;
    }

    /**
     * Method that checks if an apk package is on a device
     *
     * @param packageName - package name
     * @return - true if package is on device and false otherwise
     */
    public boolean isPackageOnDevice(String packageName) {
        PackageManager packageManager;
        try {
            // A context that can't supply a package manager is treated as the package being
            // absent.
            packageManager = context.getPackageManager();
        } catch (Exception ignored) {
            return false;
        }
        try {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }
}
