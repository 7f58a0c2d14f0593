package com.evtetec.dtss.unid;

import android.content.Context;
import android.provider.Settings;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point of the UNID library.  The Android implementation of UNID operates in the following manner:
 *
 * <ol>
 *     <li>Reads the device ANDROID_ID</li>
 *     <li>Contacts the UNID backend API to request or refresh a UNID</li>
 *     <li>Persists the Unauthenticated ID object locally via shared preferences</li>
 *     <li>Uses the persisted submission time and object contents to decide if the backend must be called again</li>
 * </ol>
 *
 */
@SuppressWarnings("unused")
public class Session {
    /**
     * Log tag shared by Session and its static init methods; UnidClient declares its own.
     */
    private static final transient String TAG = "Ctlr";
    /**
     * The retry wait grows by this much per failed attempt. With a failed-retry limit of 60000 ms,
     * the waits are 10, 20, 30, 40 and 50 s, and the sixth failure stops the loop.
     */
    private static final long WAIT_TIME_INCREMENT_ms = 10000;

    private final UnauthenticatedId unauthenticatedId;
    private Listener listener;

    private Reason unidReason;
    private final UnidClient unidClient;

    /**
     * A null listener leaves the field null, so no callbacks fire until setListener is called. The
     * first UnidClient run starts here and is the one that releases both latches.
     */
    private Session(final Context context, final String clientId, final String swid, final com.evtetec.dtss.unid.Listener listener, final UnauthenticatedId.VConsentState consentState, String environment) {
        if (listener != null) this.listener = listener;
        // UNID and ANDROID_ID start as null; the UnidClient thread fills them in from the
        // persisted state and the device settings.
        this.unauthenticatedId = new UnauthenticatedId(context, clientId, null, swid, null, consentState);
        // The context is held weakly. If it has been collected before run() starts, run() releases
        // both latches and returns without a UNID.
        this.unidClient = new UnidClient(new WeakReference<>(context), environment);
        this.unidClient.isThreadRunning.set(true);
        new Thread(this.unidClient).start();
    }

    /************************** STATIC INIT METHODS ********************************/

    /**
     * User provided Android context and ClientID
     * @param context Android context used to check permissions
     * @param clientId UNID client id
     * @return Session newly created session object that you use to make further library calls
     * @throws PermissionMissingException if the check for ACCESS_NETWORK_STATE and
     * INTERNET fails
     */
    @SuppressWarnings("UnusedParameters")
    public static Session init(final Context context, final String clientId) throws PermissionMissingException {
        // Passes a null listener and a null environment; the consent state becomes UNKNOWN in the
        // next overload.
        return init(context, clientId, null, null, null);
    }

    /**
     * Same as previous init without unid listener
     * @param context Android context used to check permissions
     * @param clientId UNID client id
     * @param swid SWID (optional)
     * @return Session newly created session object that you use to make further library calls
     * @throws PermissionMissingException if the check for ACCESS_NETWORK_STATE and
     * INTERNET fails
     */
    public static Session init(final Context context, final String clientId, final String swid) throws PermissionMissingException {
        return init(context, clientId, swid, null, null);
    }

    /**
     * Initialization method with an unknown VConsent state.
     * @param context Android context used to check permissions
     * @param clientId UNID client id
     * @param swid SWID (optional)
     * @param listener Object being retained that provided call backs
     * @param environment environment name
     * @return Session newly created session object that you use to make further library calls
     * @throws PermissionMissingException if the check for ACCESS_NETWORK_STATE and
     * INTERNET fails
     */
    public static Session init(final Context context, final String clientId, final String swid, final Listener listener, final String environment) throws PermissionMissingException {
        return init(context, clientId, swid, listener, UnauthenticatedId.VConsentState.UNKNOWN, environment);
    }

    /**
     * This is the primary initialization method.  It checks for ACCESS_NETWORK_STATE and
     * android.permission.INTERNET before creating the session
     * @param context Android context used to check permissions
     * @param clientId UNID client id
     * @param swid SWID (optional)
     * @param listener Object being retained that provided call backs
     * @param consentState Vconsent state
     * @param environment environment name
     * @return Session newly created session object that you use to make further library calls
     * @throws PermissionMissingException if the check for ACCESS_NETWORK_STATE and
     * INTERNET fails
     */
    public static synchronized Session init(final Context context, final String clientId, final String swid, final Listener listener, final UnauthenticatedId.VConsentState consentState, final String environment) throws PermissionMissingException {
        // Checked before the permission lookup, which needs the context.
        if (context == null) throw new NullPointerException("Android context cannot be null");

        // Both permissions are required; missing either one throws before any thread is started.
        if (Util.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") && Util.hasPermission(context, "android.permission.INTERNET")) {
            LogInstrumentation.v(TAG, "Valid permissions: ACCESS_NETWORK_STATE and INTERNET");
        } else {
            final String msg = "UNID requires Android permissions: ACCESS_NETWORK_STATE and INTERNET";
            LogInstrumentation.e(TAG, msg);
            throw new PermissionMissingException(msg);
        }

        // Missing Play Services is only logged; the session is still created.
        if (!Util.isGooglePlayAvailable(context)) {
            LogInstrumentation.w(TAG, "Google Play Services are not installed on the device, UNID will not send AAID");
        }

        // Every call builds a new Session with its own UnidClient thread; nothing here reuses an
        // earlier one.
        return new Session(context, clientId, swid, listener, consentState, environment);
    }

    /************************** WRITE/WS CALL SETTER METHODS ********************************/    

    /**
     * Updates caller's SWID value and starts a new submission so the server can link
     * the UNID with the SWID.
     *
     * @param swid authenticated ID
     */
    public void setSwid(final String swid) {
        synchronized (this) {
            LogInstrumentation.v(TAG, "New SWID [" + swid + "] for UNID [" + unauthenticatedId.getUnid() + "]");
            this.unauthenticatedId.setSwid(swid);
        }

        // Starts no new thread while one is running. The new SWID then reaches the server only if
        // the running thread builds its request after this update.
        unidClient.resetSubmission(false);
    }

    /**
     * Sets a new listener replacing the current one.  Passing a null Listener object is ignored
     * and does NOT clear the listener.
     * @param listener UNIDLibrary Listener object
     */
    public void setListener(final Listener listener) {
        // Null is ignored, so a registered listener can be replaced but never removed.
        if (listener == null) return;

        synchronized (this) {
            this.listener = listener;
        }
    }

    /************************** READ/GETTER METHODS ********************************/

    /**
     * Returns a Future that yields the UNID once the UnidClient thread has read the shared
     * preferences and, when needed, finished calling the web service.
     *
     * @return unid
     */
    public Future<String> getUnid() {
        // Each call starts a thread that blocks on unidLatch. The latch counts from 1 and is never
        // reset, so after the first run finishes, later futures return the current UNID at once
        // without waiting for a resubmission.
        final FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getUnid();
            }
        });

        new Thread(futureTask).start();

        return futureTask;
    }

    /**
     * Returns a Future that yields the Reason value once the UnidClient thread has read the
     * shared preferences.  The wait happens on a separate thread.
     *
     * @return Reason for finishing
     */
    public Future<Reason> getReason() {
        // Waits only on aaidAndroidIdLatch, which is released before any network call. The result
        // is NEW, or RETURN when a persisted UNID was found.
        final FutureTask<Reason> futureTask = new FutureTask<Reason>(new Callable<Reason>() {
            @Override
            public Reason call() throws Exception {
                return unidClient.getReason();
            }
        });

        new Thread(futureTask).start();

        return futureTask;
    }

    /**
     * Returns a Future that yields the device Android Id once the UnidClient thread has read
     * the ANDROID_ID and the shared preferences.
     *
     * @return Device Android ID
     */
    public Future<String> getAndroidId() {
        // Resolves together with getReason, after ANDROID_ID and the shared preferences have been
        // read.
        final FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return unidClient.getAndroidId();
            }
        });

        new Thread(futureTask).start();

        return futureTask;
    }

    /**
     * Sets the client's vconsent status
     * @param vconsent Value of latest VConsent setting
     */
    public void setVConsent(final UnauthenticatedId.VConsentState vconsent) {
        // vconsent must not be null, because name() is called on it.
        synchronized (this) {
            LogInstrumentation.v(TAG, "New VConsent [" + vconsent.name() + "] state for UNID [" + unauthenticatedId.getUnid() + "]");
            this.unauthenticatedId.setVConsent(vconsent);
        }

        unidClient.resetSubmission(false);
    }

    /**
     * Forces a send to the web service regardless of the persisted state.  If
     * the AtomicBoolean isForceSend is not set to TRUE the UnidClient thread will check
     * the persisted state when deciding to call the Web Service
     */
    public void forceSendToWebService() {
        // Ignored while a submission thread is running; the force flag is only set when a new
        // thread is started.
        unidClient.resetSubmission(true);
    }

    /************************** UNID CLIENT THREAD ********************************/    

    class UnidClient implements Runnable {
        private static final String TAG = "UnidClient";

        private final CountDownLatch aaidAndroidIdLatch;
        private final CountDownLatch unidLatch;

        private final UnauthenticatedIdPrefs unidPrefs;
        private final WeakReference<Context> ctx;
        private final AtomicBoolean isForceSend;
        private final AtomicBoolean isThreadRunning;
        private final String environment;

        private HttpClient httpClient;

        private UnidClient(WeakReference<Context> ctx, String environment) {
            LogInstrumentation.v(TAG, "Creating UnidClient...");
            // This checks the reference holder, not the context it refers to.
            if (ctx == null) throw new NullPointerException("UnidClient Android Context cannot or should not be null");

            this.ctx = ctx;
            this.aaidAndroidIdLatch = new CountDownLatch(1);
            this.unidLatch = new CountDownLatch(1);
            this.unidPrefs = new UnauthenticatedIdPrefs(ctx.get());
            this.isForceSend = new AtomicBoolean(false);
            this.isThreadRunning = new AtomicBoolean(false);
            this.environment = environment;

            // Passes the current GSON_VERSION as text, the same string that writePrefs stores
            // after a successful submission.
            this.unidPrefs.clearIfMismatch(Double.toString(UnauthenticatedId.GSON_VERSION));
            this.httpClient = new HttpClient();
        }

        /**
         * Starts a new submission thread unless one is already running
         * @param isForceSend flag to submit even if the persisted state says no submission is needed
         */
        private void resetSubmission(final boolean isForceSend) {
            LogInstrumentation.v(TAG, "Client requesting force send to UNID API");

            // isThreadRunning is claimed here before the thread starts, and set again at the top of run().
            if (!this.isThreadRunning.compareAndSet(false, true)) {
                LogInstrumentation.d(TAG, "UnidClient HTTP thread is already running");
            } else {
                LogInstrumentation.d(TAG, "Force reset/submission to UNID API? " + isForceSend);
                // Set before the thread starts so that run() sees it; cleared only at the end of
                // the HTTP path.
                this.isForceSend.set(isForceSend);
                new Thread(this).start();
            }
        }

        /**
         * Reads the ANDROID_ID and the persisted state, decides whether the web service has to be
         * called and retries failed calls with a growing wait time
         */
        @Override
        public void run() {
            LogInstrumentation.d(TAG, "UnidClient thread started");
            this.isThreadRunning.set(true);

            // Both latches are released here so that futures waiting on them do not block forever.
            if (ctx == null || ctx.get() == null) {
                LogInstrumentation.e(TAG, "UnidClient has null pointer for Android context **** THIS SHOULD NOT OCCUR - investigate further");
                isThreadRunning.set(false);
                aaidAndroidIdLatch.countDown();
                unidLatch.countDown();
                return;
            } else {
                if (unidReason == null) unidReason = Reason.NEW;
            }

            boolean doHttpSubmission = true;
            UnauthenticatedId prevUnknownId = null;

            // ANDROID_ID is read again on every run and overwrites the earlier value.
            String androidId = Settings.Secure.getString(ctx.get().getContentResolver(), Settings.Secure.ANDROID_ID);
            LogInstrumentation.i(TAG, "Current ANDROID_ID " + androidId);

            unauthenticatedId.setAndroidId(androidId);
            // Reset on every run; it becomes true only when the success window has expired.
            unauthenticatedId.setIsExpiredTtl(false);

            boolean prefsRead = unidPrefs.readPrefs();

            if (prefsRead) {
                prevUnknownId = UnauthenticatedId.fromJson(unidPrefs.getJsonPayload());

                // A persisted UNID becomes the current one and switches the reason to RETURN.
                if (prevUnknownId.getUnid() != null) {
                    unidReason = Reason.RETURN;
                    unauthenticatedId.setUnid(prevUnknownId.getUnid());
                }
            }

            // Released before any network call, so getReason and getAndroidId never wait on HTTP.
            aaidAndroidIdLatch.countDown();

            if (isForceSend.get()) {
                LogInstrumentation.d(TAG, "Force send requested will ignore UNID shared preferences");
                doHttpSubmission = true;
            } else {
                if (prefsRead) {
                    // Example: submitted at 1,000,000 with a 3,600,000 ms window gives 4,600,000.
                    // Only a time strictly later than that counts as expired.
                    final long lastSubmitBackoffTs = unidPrefs.getSubmitted() + unidPrefs.getSuccessRetryDurationMs();
                    final boolean isExpiredSubmission = (System.currentTimeMillis() > lastSubmitBackoffTs);

                    if (isExpiredSubmission) {
                        doHttpSubmission = true;

                        LogInstrumentation.d(TAG, "Last successfully call to UNID API expired on " + new Date(lastSubmitBackoffTs));
                        unauthenticatedId.setIsExpiredTtl(true);
                    } else {
                        // Within the window, a call is made only when a field compared by equals
                        // differs from the persisted copy, such as a new SWID or consent state.
                        doHttpSubmission = !unauthenticatedId.equals(prevUnknownId);

                        if (doHttpSubmission) {
                            LogInstrumentation.d(TAG, "Last successful call to UNID API has not expired, but UnknownID is different from previous: " + doHttpSubmission);
                            LogInstrumentation.v(TAG, unauthenticatedId.toString());
                            LogInstrumentation.v(TAG, prevUnknownId.toString());

                            // The diff is attached so the request carries the changed values from
                            // the previous submission.
                            final PreviousUnauthenticatedId prevIdObj = PreviousUnauthenticatedId.diffUnknown(unauthenticatedId, prevUnknownId);
                            unauthenticatedId.setPreviousUnknownId(prevIdObj);
                            LogInstrumentation.v(TAG, "Previous UnknownID is " + prevIdObj);
                        }
                    }
                } else {
                    // doHttpSubmission stays true, so unreadable preferences always lead to a
                    // submission.
                    LogInstrumentation.e(TAG, "Failed to read UNID shared preferences");
                }
            }

            // No submission: the persisted UNID, if any, is what getUnid returns.
            if (!doHttpSubmission) {
                unidLatch.countDown();
                LogInstrumentation.d(TAG, "No expiration or object change - will not called UNID WS API");
                isThreadRunning.set(false);
                return;
            }

            LogInstrumentation.d(TAG, "UnidClient thread will call UNID WS API...");

            final StringBuilder failedReason = new StringBuilder();
            boolean submissionSuccess = false;

            // Total wait that grows by WAIT_TIME_INCREMENT_ms per failure; see the example on that
            // constant.
            long waitTime = 0;

            do {
                try {
                    UnidResult response = httpClient.execute(ctx.get(), unauthenticatedId, environment);
                    submissionSuccess = response.isSuccessful;

                    // Update UnauthenticatedId's UNID to the one received in the response
                    unauthenticatedId.setUnid(response.unid);
                } catch(IOException | RuntimeException ie) {
                    LogInstrumentation.w(TAG, "Failed HTTP attempt to submit to UNID WS: " + ie.getMessage());
                    failedReason.append(System.currentTimeMillis());
                    failedReason.append(" - Failed HTTP attempt to submit to UNID WS due to exception: ");
                    failedReason.append(ie.getMessage());
                }

                // Retries happen only while no UNID is known. A persisted UNID counts, so devices
                // that already have one get a single attempt.
                if (!submissionSuccess) {
                    if (unauthenticatedId.getUnid() != null) {
                        // a UNID is known, stop retrying
                        break;
                    }

                    waitTime += WAIT_TIME_INCREMENT_ms;

                    if (waitTime >= unidPrefs.getFailedRetryDurationMs()) {
                        LogInstrumentation.i(TAG, "Retry Backoff timeout reached for UNID WS calls");
                        failedReason.append(System.currentTimeMillis());
                        failedReason.append(" - Retry Backoff timeout reached for UNID WS calls");
                        break;
                    } else {
                        LogInstrumentation.v(TAG, "Will sleep for " + waitTime + "ms and try again");
                    }

                    // An interrupted sleep is logged only, and the loop goes on to the next
                    // attempt.
                    try {
                        Thread.sleep(waitTime);
                    } catch(InterruptedException ie) {
                        LogInstrumentation.w(TAG, "UNID WS Client retry sleep interrupted");
                    }
                }
            } while(!submissionSuccess);

            if (submissionSuccess) {
                LogInstrumentation.v(TAG, "Successfully submitted to UNID WS API");

                // Preferences are written only on success, and this timestamp starts the next
                // success window.
                unidPrefs.writePrefs(System.currentTimeMillis(), unauthenticatedId.toJson(), Double.toString(UnauthenticatedId.GSON_VERSION));

                // Released after the preferences are written and before the listener runs, so
                // getUnid can return while the callback is still running.
                unidLatch.countDown();

                if (listener != null) {
                    listener.webServiceCallSucceeded(unauthenticatedId);
                }
            } else {
                unidLatch.countDown();

                if (listener != null) {
                    LogInstrumentation.v(TAG, "Failed to call UNID WS API");

                    // Entries are joined without a separator, each starting with a millisecond
                    // timestamp. The reason is empty when the server reports failure without an
                    // exception.
                    listener.webServiceCallFailed(failedReason.length() > 0 ? failedReason.toString() : "Failure Unknown");
                }
            }

            // The early returns above skip these resets.
            this.isForceSend.set(false);
            this.isThreadRunning.set(false);
        }

        /**
         * Blocks only until the first run releases the latch; later runs never block here.
         */
        protected String getUnid() throws InterruptedException {
            unidLatch.await();
            return unauthenticatedId.getUnid();
        }

        protected Reason getReason() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unidReason;
        }

        protected String getAndroidId() throws InterruptedException {
            aaidAndroidIdLatch.await();
            return unauthenticatedId.getAndroidId();
        }
    }
}
