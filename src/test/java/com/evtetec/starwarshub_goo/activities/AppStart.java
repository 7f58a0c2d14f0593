package com.evtetec.starwarshub_goo.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.config.ConfigManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;

/**
 * Starts the app the way the OS does: the manifest's launcher intent (with a deep link if given)
 * to SplashActivity, then what the OS would do that Robolectric does not: the intro video ends.
 */
final class AppStart {
    private AppStart() {}

    /**
     * A copy of the content server's data whose config has the given versions (null: the
     * shipped config as it is).
     */
    static File serverWithConfig(String forcedUpdateVersion, String optionalUpdateVersion, String forcedUpdateUrl)
            throws Exception {
        Path root = Files.createTempDirectory("server");
        copy(new File("server").toPath(), root);
        Path config = root.resolve("config/android/3.14.0/config.json");
        String json = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        if (forcedUpdateVersion != null) {
            json = json.replaceFirst("\"forcedUpdateVersion\": \"[^\"]*\"", "\"forcedUpdateVersion\": \"" + forcedUpdateVersion + "\"");
        }
        if (optionalUpdateVersion != null) {
            json = json.replaceFirst("\"optionalUpdateVersion\": \"[^\"]*\"", "\"optionalUpdateVersion\": \"" + optionalUpdateVersion + "\"");
        }
        if (forcedUpdateUrl != null) {
            json = json.replaceFirst("\"forcedUpdate\": \"[^\"]*\"", "\"forcedUpdate\": \"" + forcedUpdateUrl + "\"");
        }
        Files.write(config, json.getBytes(StandardCharsets.UTF_8));
        return root.toFile();
    }

    /** A user who gave the first run that age, the app's age gate being 13. */
    static void userOfAge(int age) {
        UserManager user = new UserManager(RuntimeEnvironment.getApplication());
        user.setAgeGateAge(13);
        user.saveAge(age);
    }

    /** The server data with the shipped dashboard feed's takeover item made an ordinary tile. */
    static File withoutTakeover(File server) throws Exception {
        Path feed = server.toPath().resolve("api/modules/dashboard.json");
        String json = new String(Files.readAllBytes(feed), StandardCharsets.UTF_8);
        Files.write(feed, json.replace("\"takeover\": true", "\"takeover\": false").getBytes(StandardCharsets.UTF_8));
        return server;
    }

    private static void copy(Path from, Path to) throws Exception {
        try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
    }

    /**
     * Launches SplashActivity from the launcher intent, waits for its config request, and ends
     * its intro video.
     */
    static SplashActivity launch(Uri deepLink) throws Exception {
        // A new process: no config loaded, the splash screen needed.
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SplashActivity.needsSplashScreen = true;

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evtetec.starwarshub_goo", SplashActivity.class.getName())
                .setData(deepLink);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Field loaded = SplashActivity.class.getDeclaredField("hasConfigLoadCompleted");
        loaded.setAccessible(true);
        for (int i = 0; i < 200 && !loaded.getBoolean(splash); i++) {
            settle();
        }
        settle();
        // The intro video outlasts the dashboard feed's download, whose cache tells the splash
        // screen whether a takeover comes first.
        File feedCache = new File(splash.getFilesDir(), "dashboardcache.json");
        for (int i = 0; i < 100 && loaded.getBoolean(splash) && !feedCache.exists(); i++) {
            Thread.sleep(20);
        }
        settle();
        // Robolectric plays no video: the intro ends.
        splash.onCompletion(null);
        settle();
        return splash;
    }

    /**
     * Runs the main looper until the background work posted to it has had time to come back.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Creates the activity the given one started last, as the OS would.
     */
    static Activity next(Activity from) throws InterruptedException {
        ActivityController<? extends Activity> controller = nextController(from);
        return controller == null ? null : controller.get();
    }

    /**
     * As next, but hands back the controller, whose get() follows the activity through recreate().
     */
    static ActivityController<? extends Activity> nextController(Activity from) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The texts of the dialog on top, or if none, of the activity's visible views.
     */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void useServer(File root) {
        ContentServer.setRoot(root);
    }
}
