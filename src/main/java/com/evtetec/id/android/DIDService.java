/*
 * Keeps a logged-in guest's session refreshed while the app is visible and sends a single delayed
 * notification when the guest's token turns low trust. onCreate registers a local broadcast
 * receiver, starts the session refresh, schedules the low-trust check and hooks app
 * foreground/background changes; onDestroy undoes these steps. Each receiver pass may refresh the
 * token and reload localization, then re-arms the low-trust check. The only low-trust task is kept
 * in lowTrustFuture and runs on a one-thread scheduler, and scheduling always cancels the previous
 * task first.
 */
package com.evtetec.id.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.localization.DIDLocalizationManager;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The DIDService keeps the guest's session refreshed, schedules the low trust notification and reloads the
 * localization data when a broadcast reports a matching result.
 */
public class DIDService extends Service {

    // Enforces one receiver pass running at a time.
    private final Semaphore silentMethodSemaphore = new Semaphore(1);

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy; unregistering
     * only matches that exact object.
     */
    private final DIDWebReceiver didWebReceiver = new DIDWebReceiver();

    /**
     * Once onDestroy calls shutdownNow, any later schedule call throws RejectedExecutionException,
     * which scheduleLowTrust catches and logs.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private final IBinder binder = new SessionBinder();
    private HandlerThread handlerThread;

    /**
     * Null until the first successful schedule; kept so cancelLowTrust can stop a pending check
     * before a new one is armed.
     */
    private ScheduledFuture<?> lowTrustFuture;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    protected DIDForeground.Listener applicationVisibilityListener;

    Context context;
    static final String TAG = DIDService.class.getSimpleName();

    @Override
    @DIDInternalElement
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @DIDInternalElement
    @DIDTrace
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        handlerThread = new HandlerThread(TAG, android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        IntentFilter assetManagerIntentFilter = new IntentFilter("com.evtetec.id.android.ACTION");
        // Local broadcasts stay inside this app's process, so only senders within the app reach
        // the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(didWebReceiver, assetManagerIntentFilter);

        // Starts the refresh timer for guest logged in.
        DIDSessionManager.sharedInstance(context).scheduleInitialRefreshForLoggedInGuest();

        scheduleLowTrust();

        final DIDForeground appLifecycleDetection = DIDForeground.init(context);
        // Refreshes run only while the app is visible: the refresh timer restarts on foreground
        // and the session manager shuts down on background.
        applicationVisibilityListener = new DIDForeground.Listener() {
            @Override
            public void onBecameForeground() {
                DIDLogger.d(TAG, "The app became foreground");
                DIDSessionManager.sharedInstance(context).scheduleInitialRefreshForLoggedInGuest();
            }

            @Override
            public void onBecameBackground() {
                DIDLogger.d(TAG, "The app went into the background.");
                DIDSessionManager.sharedInstance(context).shutdown();
            }
        };
        appLifecycleDetection.addListener(applicationVisibilityListener);
    }

    @DIDInternalElement
    @DIDTrace
    @Override
    public void onDestroy() {
        super.onDestroy();
        handlerThread.quit();

        cancelLowTrust();

        LocalBroadcastManager.getInstance(context).unregisterReceiver(didWebReceiver);
        // Interrupts a running low-trust task and drops any queued one.
        scheduler.shutdownNow();

        DIDLogger.d(TAG, "DIDService destroy(). RemoveListener for DIDForeground");
        DIDForeground.init(context).removeListener(applicationVisibilityListener);
    }

    @DIDInternalElement
    @DIDTrace
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if its process is killed; the start intent
        // itself is ignored.
        return Service.START_STICKY;
    }

    /**
     * Arms a check only when the guest has a token that is not yet low trust. If
     * secondsUntilLowTrust returns 300, the task runs 300 seconds later. With no token, or with a
     * token already low trust, nothing is scheduled and the previous task stays cancelled.
     */
    private void scheduleLowTrust() {
        // Stop any currently pending jobs
        cancelLowTrust();
        final DIDGuest guest = DIDGuest.getInstance();
        if (guest.hasToken()) {
            if (!guest.getToken().getLowTrust()) {
                long lowTrustSec = guest.getToken().secondsUntilLowTrust();
                DIDLogger.d(TAG, "Scheduling low trust in " + lowTrustSec + " sec");
                try {
                    lowTrustFuture = scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            final DIDGuest guest = DIDGuest.getInstance();
                            // Checks the token again at run time, since the guest may have logged
                            // out or received a new token during the wait.
                            if (guest.hasToken()) {
                                if (guest.getToken().getLowTrust()) {
                                    DIDSessionDelegateManager.getInstance().sendResponse(context,
                                        new DIDResponse(20, new DIDRequest(517)));
                                }
                            }
                        }
                    }, lowTrustSec, TimeUnit.SECONDS);
                } catch (RejectedExecutionException e) {
                    DIDLogger.logException(TAG, e);
                }
            }
        }
    }

    private void cancelLowTrust() {
        if (lowTrustFuture != null) {
            // Passing true also interrupts the task if it is already running.
            lowTrustFuture.cancel(true);
        }
    }

    private void scheduleTokenRefresh() {
        // Runs the refresh right away on the caller's thread; the receiver calls it for the
        // matching result codes.
        DIDSessionManager.sharedInstance(context).internalTokenRefresh();
    }

    protected class SessionBinder extends Binder {
        /**
         * Get the current instance of the DIDService.
         *
         * @return the DIDService instance
         */
        protected DIDService getService() {
            // Lets a bound client reach this service instance directly.
            return DIDService.this;
        }
    }

    /**
     * A BroadcastReceiver that, on certain result codes, refreshes the token and reloads the localization data,
     * and then reschedules the low trust notification.
     */
    class DIDWebReceiver extends BroadcastReceiver {
        @DIDInternalElement
        @DIDTrace
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evtetec.id.android.ACTION")) {
                try {
                    DIDLogger.d(TAG, "Acquiring DIDWebReceiver semaphore");
                    // The wait is capped at 5 seconds, so a pass cannot block forever on the
                    // permit.
                    silentMethodSemaphore.tryAcquire(5L, TimeUnit.SECONDS);

                    // A missing extra gives 34, which falls to the default branch below and is
                    // only logged.
                    final int resultCode = intent.getIntExtra("com.evtetec.id.android.RESULT", 34);

                    // Only these result codes schedule a token refresh and reload the localization data.
                    switch (resultCode) {
                        case 3:
                        case 17:
                        case 22:
                        case 24:
                            scheduleTokenRefresh();
                            DIDLocalizationManager.getInstance().load(context);
                            break;
                        default:
                            DIDLogger.d(TAG, "Unhandled resultCode: " + resultCode);
                            break;
                    }
                    // Runs for every result code, so each broadcast re-arms the low-trust timer
                    // from the current token state.
                    scheduleLowTrust();
                } catch (Exception ex) {
                    // A failing refresh or localization load is logged here rather than thrown out
                    // of onReceive.
                    DIDLogger.logException(TAG, ex);
                } finally {
                    DIDLogger.d(TAG, "Releasing DIDWebReceiver semaphore");
                    silentMethodSemaphore.release();
                }
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Stopping here leads to onDestroy unless clients are still bound, which tears down the
        // scheduler and the receiver.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
