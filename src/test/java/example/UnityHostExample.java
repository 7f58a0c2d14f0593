/*
 * Drives the wrapper, the native plug-ins and the player activity under Robolectric the way the
 * engine's scripts would, printing each outcome instead of asserting it. A plain activity opens a
 * module through UnityWrapper. The intent this produces is resolved and used to start the player
 * activity. The wrapper's private static callbacks are then invoked by reflection, as a native
 * bridge would call them by name. Later steps start the player activity with a scene name and feed
 * it scene events, and a final pass prints whatever was logged under the UnityPlayer tag.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.starwars.unitywrapper.IntegrationListener;
import com.evtetec.starwars.unitywrapper.UnityWrapper;
import com.evtetec.unitywrapper.MainActivity;
import com.evtetec.unitywrapper.PhotoBoothManager;
import com.evtetec.unitywrapper.UnityCommonMainActivityTest;
import com.jalveto.core.NativeACRCloud;
import com.jalveto.core.NativeDeepLink;
import com.jalveto.core.NativeShare;
import com.jalveto.core.permission.NativePermission;
import com.unity3d.player.UnityPlayerActivity;

import net.lanleno.retweetandroid.Retweet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Plays the part of Unity's C# scripts (Unity itself is not rebuilt here): opens a module through
 * UnityWrapper and answers it, calls the plug-ins' static entries and the player activity's
 * public methods, and prints what came back.
 * Run: mvn -B -o test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UnityCommonMainActivityTest.App.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // setup() runs the activity through create, start and resume, so it is a valid context for
        // starting other activities.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnityWrapper.open(app, new IntegrationListener() {
            public void onModuleOpened() { System.out.println("app heard: module opened"); }
            public void onModuleClosed() { System.out.println("app heard: module closed"); }
            public void onModuleEvent(String name, String value) { System.out.println("app heard: event " + name + "=" + value); }
        }, "{\"module\":\"force_trainer\"}");
        // Robolectric records started activities instead of launching them; this pops the intent
        // the wrapper started, and resolveActivity shows which manifest activity it maps to.
        Intent open = shadowOf(app).getNextStartedActivity();
        System.out.println("intent sent: " + open.getAction() + " -> "
                + app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        // The player activity is built with the very intent the wrapper sent, so it sees the same
        // action and extras.
        Activity unity = Robolectric.buildActivity(UnityPlayerActivity.class, open).setup().get();

        // Unity calls the wrapper's private statics by name, as its JNI bridge does.
        call("onModuleReady");
        // Order matters: ready, then opened, then an event, as the module would report them; each
        // should reach the listener registered above.
        call("onModuleOpened");
        call("onModuleEvent", "score", "42");
        UnityWrapper.notify("{\"paused\":true}");
        UnityWrapper.close();

        // The callback receives the permission result as a JSON string.
        new NativePermission().grantPermission("android.permission.CAMERA", json -> System.out.println("permission: " + json));
        // Idling the main looper runs any work the permission request posted, so the activity it
        // starts is recorded before it is read below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("intent sent: " + shadowOf(unity).getNextStartedActivity().getAction());

        // The path sits under the activity's external cache directory, in a tmp subfolder created
        // here.
        File photo = new File(unity.getExternalCacheDir(), "tmp/photo.png");
        photo.getParentFile().mkdirs();
        // An empty file is enough: the share and notify calls below only need a path that exists.
        new FileOutputStream(photo).close();
        NativeShare.shareMedia(photo.getPath(), "png", "Share", "Jedi", "May the Force be with you");
        System.out.println("intent sent: " + shadowOf(unity).getNextStartedActivity());
        Retweet.instance().setContext(unity);
        Retweet.instance().notify(photo.getPath());
        // Start and stop are called back to back, with a loopback address and placeholder
        // credentials, and both return values are printed.
        System.out.println("ACRCloud started: " + NativeACRCloud.start("127.0.0.1", "key", "secret") + ", stopped: " + NativeACRCloud.stop());

        // The player activity as a launcher starts it (its injection done by the test application);
        // the scene reports through PhotoBoothManager and the player's public methods.
        ActivityController<MainActivity> player = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("scene_name", "photobooth")).setup();
        PhotoBoothManager.callEvent("{\"eventType\":\"Photo_Taken\",\"eventData\":{\"character\":1}}");
        player.get().featureSendAnalyticsEvent("Button_Help", "{}");
        player.get().sendFeatureMessage("{\"eventName\":\"RESOURCE_LIST\",\"contents\":{\"id\":\"photobooth_list\"}}");
        // A real sleep, not a looper idle, because that thread does not run on Robolectric's
        // scheduled clock.
        Thread.sleep(1000); // the list answer comes from the resource manager's own thread
        player.get().CallClose();
        System.out.println("analytics sent: " + UnityCommonMainActivityTest.actions + ", player finishing: " + player.get().isFinishing());
        // Pausing after the reads above leaves the printed state as it was before the pause.
        player.pause();

        // The deep-link activity is only created, with a VIEW intent carrying the URI, which is
        // enough for its create-time handling to run.
        Robolectric.buildActivity(NativeDeepLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse("starwars://forcetrainer"))).create();
        // ShadowLog keeps every log line per tag, so this prints all UnityPlayer messages from the
        // whole run, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("UnitySendMessage " + item.msg);
        }
    }

    /**
     * Looks up and calls a private static String-only method of UnityWrapper by name. For example,
     * call("onModuleEvent", "score", "42") builds the types {String, String} and finds
     * onModuleEvent(String, String).
     */
    private static void call(String name, String... args) throws Exception {
        // getDeclaredMethod needs the exact parameter types, so one String.class is filled in per
        // argument.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = UnityWrapper.class.getDeclaredMethod(name, types);
        // Needed because the target methods are private.
        method.setAccessible(true);
        // A null receiver works because the methods are static; the Object[] cast spreads the
        // arguments instead of passing the array as a single argument.
        method.invoke(null, (Object[]) args);
    }
}
