/*
 * Turns activity pause and resume broadcasts into a delayed app-background analytics event,
 * holding at most one wakeful intent at a time. Each intent reaching onHandleIntent first takes
 * the place of the held intent, and the older one is released. A pause then restarts the shared
 * Countdown and wakes its thread, while a resume cancels the countdown and releases the held
 * intent. If no resume arrives within backgroundMs, the countdown thread calls onCountdownExpired,
 * which sets up providers from the held intent's extras when needed, logs the background event,
 * waits, and releases the intent. currentIntent is shared by the worker and countdown threads and
 * is only changed under intentLock.
 */
package com.evtetec.starwarshub_goo.analytics;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class BackgroundService extends IntentService implements CountdownListener {
    static final String ME = BackgroundService.class.getSimpleName();
    private static Countdown countdown;
    private static Thread tCountdown;

    public static final long BACKGROUND_SEND_TIMEOUT = 5000;
    /**
     * Length of the pause-to-background countdown; with the 500 ms polling in Countdown, the
     * background event fires roughly 20000 to 20500 ms after the last pause.
     */
    private static long backgroundMs = 20000;

    public static final String ACTIVITY_ACTION_KEY = "action";
    private static final String EXTRA_WAKE_LOCK_ID = "android.support.content.wakelockid";
    private int wakeLockCount = 0;

    /**
     * The one intent whose wake lock is still held. Both the IntentService worker thread and the
     * countdown thread replace it, so every change must hold intentLock.
     */
    private static Intent currentIntent;
    private static final Object intentLock = new Object();
    /**
     * Time of the last accepted intent, read from its "time" extra. An intent without that extra
     * reads as 0, so it counts as out of order once any timed intent has been accepted.
     */
    private long lastTimeReceived = 0;

    public BackgroundService() {
        super("BackgroundService");

        // The countdown and its thread are static, so only the first service instance creates
        // them, and that instance is the listener that receives every expiry.
        if (countdown == null) {
            countdown = new Countdown(backgroundMs, this);
            tCountdown = new Thread(countdown);
            tCountdown.start();
        }
    }

    private void releaseIntent(Intent intent) {
        if (intent != null) {
            int wakeLockId = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
            wakeLockCount--;
            Log.d(ME, "released intent " + wakeLockId + ", wlc : " + wakeLockCount);
            // Hands the intent back to the wakeful receiver so the wake lock taken for it is
            // released.
            BackgroundReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Keeps a single held intent: the new one takes the slot and the one it displaces has its wake
     * lock released.
     */
    private void releasePreviousWakeLockIntent(Intent parameterIntent) {
        synchronized (intentLock) {
            if (currentIntent == null) {
                currentIntent = parameterIntent;
            } else {
                releaseIntent(currentIntent);
                currentIntent = parameterIntent;
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        wakeLockCount++;

        if (intent != null) {
            int wakeLockId = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
            Log.d(ME, "received intent " + wakeLockId + " with action " + intent.getAction() + ", wlc: " + wakeLockCount);

            // if the service is already holding a wake lock intent, release it
            releasePreviousWakeLockIntent(intent);

            long thisTimeReceived = intent.getLongExtra("time", 0);
            if (thisTimeReceived < lastTimeReceived) {
                // out of order intent generation
                Log.d(ME, "out of order intent receipt, canceling any countdown to keep data clean");
                countdown.cancel();// strict
                synchronized (intentLock) {
                    // The held intent here is the stale one just stored, so its wake lock is
                    // dropped without starting a background countdown.
                    releaseIntent(currentIntent);
                    currentIntent = null;
                }
            } else {
                lastTimeReceived = thisTimeReceived;
                String action = intent.getAction();

                if ("com.evtetec.starwarshub_goo.action.ACTIVITY_PAUSE".equals(action)) {
                    Log.d(ME, "restarting countdown");
                    countdown.restart();
                    // Restarting is not enough on its own, because the countdown thread may be in
                    // its long idle sleep; the interrupt wakes it so the new start time is checked
                    // within 500 ms. The pause intent stays held until expiry or resume.
                    tCountdown.interrupt();
                } else if ("com.evtetec.starwarshub_goo.action.ACTIVITY_RESUME".equals(action)) {
                    countdown.cancel();// don't send application background events
                    synchronized (intentLock) {
                        releaseIntent(currentIntent);
                        currentIntent = null;
                    }
                }
            }
        }
    }

    private void initializeAnalytics() {
        Log.d(ME, "initializing analytics");

        // add any providers
        String providerKeyset = currentIntent.getStringExtra("providers");
        // The providers extra is a comma-separated list of provider keys, and each key's settings
        // come from the extra named key plus ".config"; for example, key "X" reads "X.config".
        String[] providers = providerKeyset.split(",");
        for (int i = 0; i < providers.length; i++) {
            String providerClassKey = providers[i];
            String pvConfig = currentIntent.getStringExtra(providerClassKey+".config");
            WrappingAnalyticsProvider.getSharedProvider().addProviderWithConfig(providerClassKey, pvConfig, this);
            WrappingAnalyticsProvider.getSharedProvider().setInitialized(true);
        }
    }

    /**
     * Runs on the countdown thread, not the IntentService worker, which is why it only touches
     * currentIntent under intentLock.
     */
    @Override
    public void onCountdownExpired() {
        Log.d(ME, "countdown expired, service logging app background event");

        if (!WrappingAnalyticsProvider.getSharedProvider().isInitialized()) {
            initializeAnalytics();
        }

        E2.App.applicationBackground();

        // give the background event time to be sent before releasing the wake lock
        try {
            Thread.sleep(BACKGROUND_SEND_TIMEOUT);
        } catch (InterruptedException e) {
            Log.d(ME, "thread sleep interrupted");
        }

        synchronized (intentLock) {
            releaseIntent(currentIntent);
            currentIntent = null;
        }
    }
}
