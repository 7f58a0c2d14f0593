// Stand-in for CrashlyticsWear (crash reports from a watch app to the phone, not served): init
// only notes that the watch app started it.
package arno.di.loreto.crashlyticsforandroidwear.crashlytics;

import android.app.Application;
import android.util.Log;

public class CrashlyticsWear {
    private static final String TAG = CrashlyticsWear.class.getSimpleName();

    public static void init(Application application) {
        Log.d(TAG, "init: " + application);
    }
}
