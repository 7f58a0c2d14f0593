package host;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Stand-in for the part of Android that starts a task stack (TaskStackBuilder.startActivities),
 * which Robolectric leaves out: on SDK 35 the call reaches Instrumentation.execStartActivitiesAsUser,
 * which Robolectric neither carries out nor records. Its intents are handed on, in order, to what
 * Robolectric records for a started stack (execStartActivities), so a test finds them as started
 * activities. Registered for every run in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class ShadowStackStartingInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return ActivityManager.START_SUCCESS;
    }
}
