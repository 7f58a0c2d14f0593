/*
 * Keeps a guest's sign-in session alive on Android: it logs in by blue cookie or by an SSO refresh
 * token, refreshes the access token through a self-rescheduling task on a one-thread scheduled
 * executor, and logs out by clearing local storage and external caches. Every network call goes
 * through GuestController with Volley listeners, and each outcome closes a timed tracker event
 * keyed by a correlation id; token-refresh and SSO results go to the delegate, which defaults to a
 * logging no-op. sharedInstanceBody must run before other calls because it creates the storage
 * strategy and controller that nearly every method dereferences. The isRunningRequest flag, the
 * attempt counter and the pending refresh future are shared state that resetInternalState clears
 * on logout and when the app goes to the background.
 */
package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.activities.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.external.DIDExternal;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerError;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManager;
import com.evtetec.id.android.localdata.sso.DIDSSOLoginManagerDelegate;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.log.DIDTrackerContext;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * To use this you should consult {@link com.evtetec.id.android.IDIDSessionManager}
 */
@DIDInternalElement
public class DIDSessionManager implements IDIDSessionManager, DIDEventParams {
    /**
     * Log tag for every DIDLogger call in this class, including those from the null delegate and
     * the broadcast receiver.
     */
    static final String TAG = DIDSessionManager.class.getSimpleName();
    /**
     * Unit for every delay passed to scheduleNextTokenRefresh, so all the interval calculations
     * below return seconds.
     */
    private static final TimeUnit TOKEN_REFRESH_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Default delegate, set by the field initializer and whenever setDelegate receives null, so
     * the rest of the class can call delegate methods without null checks; each of its methods
     * only writes a debug log.
     */
    private static final DIDSessionManagerDelegate NULL_DELEGATE = new DIDSessionManagerDelegate() {
        // Suffix appended to each of the four debug messages below, telling the reader how to
        // start receiving real callbacks.
        static final private String DELEGATE_REGISTRATION_ADVISORY_MESSAGE = " If you want to receive DIDSessionManager updates, register as the delegate.";

        @Override
        public void onTokenRefreshSuccess(DIDAdditionalAction action) {
            DIDLogger.d(TAG, "onTokenRefreshSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onTokenRefreshFailure(DIDSessionManagerFailure failure) {
            DIDLogger.d(TAG, "onTokenRefreshFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onSSOLoginSuccess(DIDAdditionalAction action) {
            DIDLogger.d(TAG, "onSSOLoginSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onSSOLoginFailure(DIDSessionManagerFailure failure) {
            DIDLogger.d(TAG, "onSSOLoginFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }
    };

    /**
     * One permit, taken by DIDWebReceiver before it handles an action intent and given back in its
     * finally block, so overlapping broadcasts are handled one at a time while the permit is held.
     */
    private final Semaphore silentMethodSemaphore = new Semaphore(1);
    /**
     * One-thread scheduler used only for the low-trust task; token refreshes run on
     * tokenRefreshExecutor, so the two kinds of work have separate futures and are cancelled
     * separately.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Set by the context constructor and again by every sharedInstance call, so the most recent
     * caller's context is the one used for tracking, storage and broadcast registration.
     */
    Context context;
    /**
     * Rebuilt on every sharedInstanceBody call for the configured SSO namespace; holds the
     * persisted guest JSON and the authenticator data written by finalizeLogin.
     */
    DIDGuestDataStorageStrategy guestDataStorageStrategy;
    /**
     * All requests go through this controller; refreshToken and resetInternalState call
     * cancelPendingRequests on it, and a new one replaces it on each sharedInstance call.
     */
    GuestController guestController;
    /**
     * Never null: setDelegateBody swaps a null argument for NULL_DELEGATE.
     */
    DIDSessionManagerDelegate delegate = NULL_DELEGATE;
    /**
     * Null until the first loginSSO call, which replaces it each time; handleSuccessfulSSOLogin
     * uses whichever instance the latest call created.
     */
    DIDSSOLoginManagerDelegate didssoLoginManagerDelegate;
    // this runnable should be called once every x seconds
    private Runnable tokenRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run starts one refresh; the success and retry paths schedule the next run
            // through scheduleNextTokenRefresh, so the refresh repeats as a chain of one-shot
            // tasks rather than at a fixed rate.
            refreshToken("event:token:refresh");
        }
    };
    /**
     * Pending low-trust check; scheduleLowTrust cancels it before replacing it.
     */
    private ScheduledFuture<?> lowTrustFuture;
    /**
     * Non-null once setup has run; initTokenRefreshAndLowTrustSchedulers checks it so the receiver
     * is registered and the schedulers started only once per instance.
     */
    private DIDWebReceiver didWebReceiver;
    /**
     * Holds at most one pending refresh at a time because scheduleNextTokenRefresh cancels the
     * previous task first; tests can swap it through setExecutorServiceForTesting.
     */
    private ScheduledExecutorService tokenRefreshExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * True while a blue-cookie login or token refresh is in flight; refreshToken returns early
     * while it is set, and every response path of those requests, plus resetInternalState, sets it
     * back to false.
     */
    volatile boolean isRunningRequest = false;
    /**
     * Handle to the scheduled refresh so a later schedule, a logout or a shutdown can cancel it.
     */
    private Future<?> nextTokenRefreshTask;
    /**
     * Lets scheduleInitialRefreshForLoggedInGuest schedule only once until resetInternalState
     * clears it, which is what lets a return to the foreground after a background shutdown
     * schedule again.
     */
    private volatile boolean wasGuestInitialized = false;
    /**
     * Count of consecutive failed refreshes; getTokenRefreshInterval uses it to lengthen the retry
     * delay, a successful refresh sets it to zero, and resetInternalState does too.
     */
    private volatile int tokenRefreshAttemptCount = 0;

    /**
     * Leaves context, storage strategy and controller null; sharedInstanceBody fills them in.
     */
    protected DIDSessionManager() {

    }

    /**
     * Sets only the context; the storage strategy and controller stay null until
     * sharedInstanceBody runs.
     */
    protected DIDSessionManager(Context context) {
        this();
        this.context = context;
    }

    /**
     * Returns the shared instance, bound to the given context.
     */
    @DIDInternalElement
    public static DIDSessionManager sharedInstance(Context context) {
        // The nested holder class is initialized by the JVM on first use, lazily and once, so
        // every caller gets the same instance; each call still rebinds the context and rebuilds
        // the storage strategy and controller on it.
        return DIDSessionManagerLoader.LOADER.sharedInstanceBody(context);
    }

    private static class DIDSessionManagerLoader {

        /**
         * Built with the no-argument constructor, so the instance has no context until
         * sharedInstanceBody assigns one.
         */
        private static final DIDSessionManager LOADER = new DIDSessionManager();
    }

    /**
     * The storage strategy and controller are assigned before the scheduler setup because a
     * refresh it schedules, possibly with zero delay, runs on another thread and uses both.
     */
    final DIDSessionManager sharedInstanceBody(Context context) {
        this.context = context;
        this.guestDataStorageStrategy = DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, DIDSessionConfig.getSSONamespace());
        // A fresh controller replaces the previous one on each call; requests already issued by
        // the old controller keep their own listeners.
        this.guestController = new GuestController(context);

        // Only the first call on this instance does any work here, because the receiver guard
        // returns early afterwards.
        initTokenRefreshAndLowTrustSchedulers(context);

        return this;
    }

    /**
     * Synchronized together with the receiver null check, so concurrent or repeated sharedInstance
     * calls perform this setup only once.
     */
    private synchronized void initTokenRefreshAndLowTrustSchedulers(Context context) {
        if (didWebReceiver != null) {
            return;
        }

        didWebReceiver = new DIDWebReceiver();
        IntentFilter filter = new IntentFilter("com.evtetec.id.android.ACTION");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process; the
        // receiver is registered against the context held when setup first ran.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(didWebReceiver, filter);

        // Order: the initial refresh and the low-trust check are scheduled before the foreground
        // listener is added, so a guest already logged in at startup is covered even if no
        // foreground event arrives.
        scheduleInitialRefreshForLoggedInGuest();
        scheduleLowTrust();
        // The listener schedules a refresh on foreground and calls shutdown on background, so
        // refreshes run only while the app is visible.
        setupForegroundListener();
    }

    @Override
    @DIDInternalElement
    public void setDelegate(DIDSessionManagerDelegate delegate) {
        // Each public method here forwards to a static final body method that takes the manager as
        // a parameter; the body holds the logic.
        setDelegateBody(this, delegate);
    }

    /**
     * Storing NULL_DELEGATE instead of null keeps every later delegate call free of null checks.
     */
    final static void setDelegateBody(DIDSessionManager delegateManager, DIDSessionManagerDelegate delegate) {
        if (delegate == null) {
            delegateManager.delegate = NULL_DELEGATE;
        } else {
            delegateManager.delegate = delegate;
        }
    }

    @DIDInternalElement
    void setExecutorServiceForTesting(@NonNull ScheduledExecutorService executorService) {
        // Call this before any refresh is scheduled; a task already pending on the previous
        // executor stays there, though nextTokenRefreshTask can still cancel it.
        setExecutorServiceForTestingBody(this, executorService);
    }

    final static void setExecutorServiceForTestingBody(DIDSessionManager delegateManager, ScheduledExecutorService executorService) {
        // Only the refresh executor is replaced; the low-trust scheduler is left as it is.
        delegateManager.tokenRefreshExecutor = executorService;
    }

    @Override
    @DIDInternalElement
    public void scheduleInitialRefreshForLoggedInGuest() {
        scheduleInitialRefreshForLoggedInGuestBody(this);
    }

    /**
     * Schedules the first refresh only for a logged-in guest holding a non-empty access token, and
     * only once until resetInternalState clears wasGuestInitialized; later refreshes are scheduled
     * by the refresh handlers.
     */
    final static void scheduleInitialRefreshForLoggedInGuestBody(DIDSessionManager delegateManager) {
        DIDGuest guest = DIDGuest.getInstance();
        // hasAccessToken is checked before getAccessToken().isEmpty(), so the emptiness test runs
        // only when a token is present.
        if (guest.isLoggedIn() && !delegateManager.wasGuestInitialized && guest.getToken().hasAccessToken() && !guest.getToken().getAccessToken().isEmpty()) {
            // Set before scheduling, so a second foreground event arriving right after this one
            // takes the already-initialized branch.
            delegateManager.wasGuestInitialized = true;

            long secondsUntilAccessTokenExpiration = DIDGuest.getInstance().getToken().getSecondsUntilAccessTokenExpiration();

            // refresh right away when the access token expires in less than 30 seconds
            long delayUntilRefresh = secondsUntilAccessTokenExpiration < 30 ? 0 : secondsUntilAccessTokenExpiration;
            // At or above 30 seconds the delay is the full remaining lifetime, e.g. 3600 s left
            // schedules the refresh 3600 s from now, at expiry; below 30 s, e.g. 12 s left, it
            // runs at once.
            delegateManager.scheduleNextTokenRefresh(delayUntilRefresh);

        } else if (delegateManager.wasGuestInitialized) {
            // Only the already-initialized case is logged; a logged-out guest or a missing token
            // falls through with no log and no schedule.
            DIDLogger.i(TAG, "The guest was already initialized so no refresh was scheduled");
        }
    }

    private void setupForegroundListener() {
        // Listener callbacks run whenever the app changes visibility and act on this instance's
        // shared state.
        DIDForeground didForeground = DIDForeground.init(context);
        didForeground.addListener(new DIDForeground.Listener() {
            @Override
            public void onBecameForeground() {
                DIDLogger.d(TAG, "The app became foreground");
                // Schedules again only if shutdown has cleared wasGuestInitialized since the last
                // schedule.
                scheduleInitialRefreshForLoggedInGuest();
            }

            @Override
            public void onBecameBackground() {
                DIDLogger.d(TAG, "The app went into the background.");
                // shutdown cancels the pending refresh and in-flight controller requests and
                // clears the flags; the low-trust task and the registered receiver are left as
                // they are.
                shutdown();
            }
        });
    }

    /**
     * Check if keyErrorCategory and keyErrorCode allow DIDuser to stay logged in
     */
    private boolean canStayLoggedIn(String keyErrorCategory, String keyErrorCode) {
        // Returns true only when all three hold: the category is one of three listed values, the
        // code is one of four listed values (both compared ignoring case), and the refresh token
        // has not expired. Example: category "advisory" with code "SOCKET_TIMEOUT" and a valid
        // refresh token gives true; the same call with any other code gives false. Both arguments
        // must be non-null because equalsIgnoreCase is called on them.
        boolean isGoodCategory = false;
        if (!keyErrorCategory.equalsIgnoreCase("ADVISORY") && !keyErrorCategory.equalsIgnoreCase("ACTIONABLE_INPUT") && !keyErrorCategory.equalsIgnoreCase("PPU_ACTIONABLE_INPUT")) {
            isGoodCategory = false;
        } else {
            isGoodCategory = true;
        }

        boolean allowAccess = false;
        if (!keyErrorCode.equalsIgnoreCase("AUTHORIZATION_UNEXPECTED_ERROR") && !keyErrorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN") && !keyErrorCode.equalsIgnoreCase("AUTHORIZATION_INVALID_REFRESH_TOKEN") && !keyErrorCode.equalsIgnoreCase("SOCKET_TIMEOUT")) {
            allowAccess = false;
        } else {
            allowAccess = true;
        }

        // Reads the expiry from the DIDGuest singleton, so callers update the guest from the
        // response before calling this.
        boolean refreshTokenNotExpired = !DIDGuest.getInstance().isRefreshTokenExpired();

        return isGoodCategory && refreshTokenNotExpired && allowAccess;
    }

    /**
     * Records the response's error category and code, or nulls when the response has no error,
     * then closes the timed event with didSucceed; success paths that still need an additional
     * action call it with true. The response must be non-null.
     */
    final void eventLogger(String correlationId, boolean didSucceed, String errorDescription, ImprovedGuestControllerResponse response) {
        String errorCode = null;
        String category = null;
        if (response.hasError()) {
            category = response.getError().getKeyErrorCategory();
            errorCode = response.getError().getKeyErrorCode();
        }
        DIDTracker tracker = DIDTracker.getInstance(context);
        tracker.trackError(correlationId, errorCode, category, errorDescription);
        tracker.logTimedEvent(correlationId, didSucceed);
    }

    /**
     * Login to a DIDuser using a bluecookie
     */
    @Override
    @DIDInternalElement
    public void loginWithBlueCookie(final String credential, @NonNull final RequestSuccess<DIDAdditionalAction> successAction, final RequestFailure failureAction) {
        loginWithBlueCookieBody(this, credential, successAction, failureAction);
    }

    final static void loginWithBlueCookieBody(final DIDSessionManager invocationContext, final String blueCookie, final RequestSuccess successAction, final RequestFailure failureAction) {
        final DIDTracker tracker = DIDTracker.getInstance(invocationContext.context);
        // The correlation id names the timed event that the success or error listener closes
        // later.
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:login:blue", false);
        // A null cookie fails at once with an unrecoverable failure, without a network call and
        // without changing isRunningRequest; failureAction must be non-null for this path.
        if (blueCookie == null) {
            failureAction.failure(new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_BLUE_COOKIE_INVALID"));
            return;
        }

        Response.Listener<ImprovedGuestControllerResponse> listener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                // The handler sets isRunningRequest back to false and calls successAction.
                invocationContext.handleSuccessfulBlueCookieLogin(response, successAction, correlationId);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorJSON = null;
                String errorCategory = null;
                // Error codes and category are read only from a GuestControllerError that carries
                // a response with an error; any other VolleyError is tracked with nulls.
                if (error instanceof GuestControllerError) {
                    GuestControllerError guestError = (GuestControllerError) error;
                    if (guestError.getResponse() != null && guestError.getResponse().hasError()) {
                        errorJSON = guestError.getResponse().getErrorCodes();
                        errorCategory = guestError.getResponse().getError() != null ? guestError.getResponse().getError().getKeyCategory() : null;
                    }
                }
                tracker.trackError(correlationId, errorJSON, errorCategory, null);
                tracker.logTimedEvent(correlationId, false);
                // Cleared before the failure callback, so a refresh started from inside that
                // callback is not refused.
                invocationContext.isRunningRequest = false;
                failureAction.failure(DIDSessionManagerFailureResponseParser.parse(error));
            }
        };

        // Session and reporting ids from the tracker context are sent with the request so the
        // server call can be correlated with this event.
        Map<String, String> map = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();

        // Set just before the request so a scheduled refreshToken that fires during the login
        // returns early instead of cancelling the login request.
        invocationContext.isRunningRequest = true;
        invocationContext.guestController.loginWithBlueCookie(blueCookie, map, listener, errorListener);
    }

    final void handleSuccessfulBlueCookieLogin(ImprovedGuestControllerResponse response, @NonNull RequestSuccess<DIDAdditionalAction> successAction, String correlationId) {

        DIDAdditionalAction additionalAction = null;
        JSONObject additionalInfo = null;
        boolean canStayLoggedIn = false;
        try {
            // If the raw response cannot be parsed, the exception is logged and additionalInfo
            // stays null, so any additional action built below carries no body.
            additionalInfo = new JSONObject(response.getRawResponse().toString());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
        try {
            // If the update fails, the exception is logged and the flow continues, persisting
            // whatever guest state DIDGuest currently holds.
            DIDGuest.getInstance().update(response.getData(), true);
        } catch (DIDGuest.GuestException e) {
            DIDLogger.logException(TAG, e);
        }

        // Persists the guest JSON, then writes authenticator data, then triggers lightbox
        // synchronization, before deciding what to report.
        guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());
        finalizeLogin();
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();

        // A success response can still carry an error; if that error does not allow the guest to
        // stay logged in, the caller gets an additional action built from status code, headers and
        // raw JSON.
        if (response.hasError()) {
            canStayLoggedIn = canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode());

            if (!canStayLoggedIn) {
                additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), additionalInfo);
                eventLogger(correlationId, true, null, response);
            }
        }

        // Together with the eventLogger call above, this closes the timed event exactly once on
        // each path: through eventLogger when an action is required, here otherwise.
        if (canStayLoggedIn || !response.hasError()) {
            DIDTracker.getInstance(context).logTimedEvent(correlationId, true);
        }
        isRunningRequest = false;
        // successAction is always called on this path, with a null action when no further step is
        // required.
        successAction.success(additionalAction);
    }

    final static void finalizeLoginBody(final DIDSessionManager manager) {
        // Stores freshly created authenticator data under the manager's current context.
        manager.guestDataStorageStrategy.setData(manager.context, DIDAuthenticatorUtils.createAuthenticatorData());
    }

    @DIDInternalElement
    public void finalizeLogin() {
        finalizeLoginBody(this);
    }

    @Override
    @DIDInternalElement
    public void getActivityStatus(final String activityCode, final RequestSuccess<DIDActivityStatusResult> successAction, final RequestFailure failureAction, final String correlationId) {
        getActivityStatusBody(this, activityCode, successAction, failureAction, correlationId);
    }

    /**
     * With no logged-in guest it logs and returns without calling either callback.
     */
    final static void getActivityStatusBody(final DIDSessionManager sessionManager, String activityCode, final RequestSuccess<DIDActivityStatusResult> successAction, final RequestFailure failureAction, String correlationId) {
        if (!DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }

        // Final aliases of the parameters, captured by the anonymous listeners below.
        final RequestSuccess<DIDActivityStatusResult> tempSuccessAction = successAction;
        final RequestFailure tempFailureAction = failureAction;
        final String tempActivityCode = activityCode;

        Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                // The result always carries the requested activity code with true and -1; the
                // response body is not read.
                DIDActivityStatusResult result = new DIDActivityStatusResult(tempActivityCode, true, -1);
                tempSuccessAction.success(result);
            }
        };

        // Retrieve activity status failed.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tempFailureAction.failure(DIDSessionManagerFailureResponseParser.parse(error));
            }
        };

        // Uses the current guest's access token and SWID; the correlation id comes from the caller
        // instead of a new tracker event.
        sessionManager.guestController.getActivityStatus(activityCode, DIDGuest.getInstance().getToken().getAccessToken(), DIDGuest.getInstance().getToken().getSWID(), successListener, errorListener, correlationId);
    }

    /**
     * Force the session manager to refresh the token
     * Note: Forcing a refresh could result in getting an invalid token or no token from the server and
     * possibly log you out.
     */
    @Override
    @DIDInternalElement
    public void forceTokenRefresh() {
        forceTokenRefreshBody(this);
    }

    /**
     * With no logged-in guest it only logs an error; nothing is scheduled and the delegate is not
     * called.
     */
    final static void forceTokenRefreshBody(DIDSessionManager sessionManager) {
        if (!DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Attempting to force token refresh when there's no guest logged in.");
            return;
        }
        // The caller string becomes the timed-event name; refreshToken can still return early if a
        // request is already running.
        sessionManager.refreshToken("api:forcetokenrefresh");
    }

    @Override
    @DIDInternalElement
    public void internalTokenRefresh() {
        internalTokenRefreshBody(this);
    }

    /**
     * Schedules rather than refreshes now: with 0 attempts and 1000 s left on the access token,
     * the next refresh runs in 900 s.
     */
    final static void internalTokenRefreshBody(DIDSessionManager sessionManager) {
        //Kicks off the repeating refresh token cycle with added protective delay.
        sessionManager.scheduleNextTokenRefreshWithProtectiveDelay();
    }

    /**
     * This method asks the server to return you a friendly map of all fields that can be edited.
     */
    @Override
    @DIDInternalElement
    public void getEditableProfileFields(final RequestSuccess<JSONObject> successAction, final RequestFailure failureAction) {
        getEditableProfileFieldsBody(this, successAction, failureAction);
    }

    /**
     * Unlike getActivityStatus, a missing login throws here. On success, site configuration loads
     * first, and only its loaded callback requests the editable fields.
     */
    final static void getEditableProfileFieldsBody(final DIDSessionManager sessionManager, final RequestSuccess<JSONObject> successAction, final RequestFailure failureAction) {
        if (!DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Method requires Guest Login.");
            throw new UnsupportedOperationException("Method requires Guest Login.");
        }

        final DIDTracker tracker = DIDTracker.getInstance(sessionManager.context);
        // Every path below closes this timed event exactly once: in the fields response, the
        // fields error, or siteConfigLoadError.
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:geteditableprofilefields", false);

        IDIDSessionManager.OnSiteConfigLoadListener listener = new IDIDSessionManager.OnSiteConfigLoadListener() {

            @Override
            public void onSiteConfigLoaded(DIDSiteConfigData configData) {
                sessionManager.guestController.getEditableProfileFields(new Response.Listener<ImprovedGuestControllerResponse>() {
                    @Override
                    public void onResponse(ImprovedGuestControllerResponse response) {
                        // The caller receives the response's data JSON.
                        successAction.success(response.getData());
                        tracker.logTimedEvent(correlationId, true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        failureAction.failure(DIDSessionManagerFailureResponseParser.parse(error));
                        tracker.trackError(correlationId, null, null, null);
                        tracker.logTimedEvent(correlationId, false);
                    }
                });

            }

            @Override
            public void onSiteConfigLoadError(VolleyError error) {
                // Shared handler: it clears the config listener, reports the failure and closes
                // the timed event.
                sessionManager.siteConfigLoadError(error, failureAction, tracker, correlationId);
            }
        };

        DIDLocalizationAndConfigManager configManager = DIDLocalizationAndConfigManager.getInstance();
        // The listener is set before load is called, so a load that completes quickly still
        // reaches it.
        configManager.setSiteConfigLoadListener(listener);
        configManager.load(sessionManager.context);
    }


    /**
     * Updates guests profile fields on the server side using a friendly syntax and input validation
     */
    @Override
    @DIDInternalElement
    public void setEditableProfileFields(final JSONObject data, final RequestSuccess<JSONObject> successAction, final RequestFailure failureAction) throws Exception {
        setEditableProfileFieldsBody(this, data, successAction, failureAction);
    }

    /**
     * Throws UnsupportedOperationException when logged out and InvalidParameterException for null
     * data; a JSONException from pretty-printing the data for the log propagates to the caller.
     */
    final static void setEditableProfileFieldsBody(final DIDSessionManager sessionManager, final JSONObject data, final RequestSuccess<JSONObject> successAction, final RequestFailure failureAction) throws JSONException {
        if (!DIDGuest.getInstance().isLoggedIn()) {
            DIDLogger.e(TAG, "Method requires Guest Login.");
            throw new UnsupportedOperationException("Method requires Guest Login.");
        }
        if (data == null) {
            DIDLogger.e(TAG, "Parameter 'data' is required.");
            throw new InvalidParameterException("Parameter 'data' is required.");
        }
        DIDLogger.i(TAG, String.format("ENTER setProfileFields  profile: %s", data.toString(2)));

        final DIDTracker tracker = DIDTracker.getInstance(sessionManager.context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("api:seteditableprofilefields", false);

        IDIDSessionManager.OnSiteConfigLoadListener listener = new IDIDSessionManager.OnSiteConfigLoadListener() {

            @Override
            public void onSiteConfigLoaded(DIDSiteConfigData configData) {
                // insert localization data into user object i.e. language, countryCode etc
                try {
                    // userData holds a reference to data, so the language and country put into
                    // data afterwards also appear under "profile". Example: {"firstName":"A"} is
                    // sent as {"profile":{"firstName":"A","language":…,"country":…}}. The caller's
                    // data object is changed too.
                    JSONObject userData = new JSONObject();
                    userData.put("profile", data);
                    data.put("language", configData.getLanguage());
                    data.put("country", configData.getCountryCode());

                    sessionManager.guestController.setEditableProfileFields(userData, new Response.Listener<ImprovedGuestControllerResponse>() {
                        @Override
                        public void onResponse(ImprovedGuestControllerResponse response) {
                            // Success passes null instead of the response data.
                            successAction.success(null);
                            tracker.logTimedEvent(correlationId, true);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            failureAction.failure(DIDSessionManagerFailureResponseParser.parse(error));
                            tracker.trackError(correlationId, null, null, null);
                            tracker.logTimedEvent(correlationId, false);
                        }
                    });
                } catch (JSONException e) {
                    DIDLogger.logException(TAG, e);
                    // A JSON failure while building the body is rethrown from inside the config
                    // callback; neither caller callback runs and the timed event stays open.
                    throw new UnsupportedOperationException();
                }
            }

            @Override
            public void onSiteConfigLoadError(VolleyError error) {
                // Same config-error handling as getEditableProfileFieldsBody.
                sessionManager.siteConfigLoadError(error, failureAction, tracker, correlationId);
            }
        };

        DIDLocalizationAndConfigManager configManager = DIDLocalizationAndConfigManager.getInstance();
        configManager.setSiteConfigLoadListener(listener);
        configManager.load(sessionManager.context);
    }

    /**
     * Clears the config listener so it does not fire again. error.networkResponse may be null,
     * for example on a timeout. The body is decoded with the platform default charset.
     */
    final void siteConfigLoadError(VolleyError error, RequestFailure failureAction, DIDTracker tracker, String correlationId) {
        // The listener is cleared first so later config loads do not fire a callback for this
        // finished request.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);

        NetworkResponse response = error.networkResponse;

        // Without a network response the error is parsed generically and no status or body is
        // tracked; failureAction may be null, and tracking still happens.
        if (response == null) {
            if (failureAction != null) {
                failureAction.failure(DIDSessionManagerFailureResponseParser.parse(error));
            }
            tracker.trackError(correlationId, null, null, null);
            tracker.logTimedEvent(correlationId, false);
            return;
        }

        if (failureAction != null) {
            // With a response, the caller gets a recoverable failure holding the status code,
            // headers and the body parsed as JSON.
            failureAction.failure(new DIDSessionManagerRecoverableFailure(response.statusCode, response.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(response)));
        }

        // The status code is tracked as the error code and the raw body as the description.
        tracker.trackError(correlationId, String.valueOf(response.statusCode), null, new String(response.data));
        tracker.logTimedEvent(correlationId, false);
    }

    @Override
    @DIDInternalElement
    public void loginSSO(final String accountRefreshToken, final String accountAppPackageName, final boolean isSilentLogin) {
        loginSSOBody(this, accountRefreshToken, accountAppPackageName, isSilentLogin);
    }

    final static void loginSSOBody(final DIDSessionManager sessionManager, final String accountRefreshToken, final String accountAppPackageName, final boolean isSilentLogin) {
        // Replaced before the empty-token check, so even a call that returns at once installs a
        // new SSO login manager.
        sessionManager.didssoLoginManagerDelegate = new DIDSSOLoginManager(sessionManager.context);

        // if token is null or empty, this method never logs, so there's nothing else to do here
        if (DIDUtils.isNullOrEmpty(accountRefreshToken))
            return;

        final DIDTracker tracker = DIDTracker.getInstance(sessionManager.context);
        // Outcomes of this call reach the delegate's SSO callbacks, not a caller-supplied
        // callback, and isRunningRequest is not touched.
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:token:refresh:sso", false);

        Response.Listener<ImprovedGuestControllerResponse> listener = new Response.Listener<ImprovedGuestControllerResponse>() {

            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                sessionManager.handleSuccessfulSSOLogin(response, accountAppPackageName, correlationId, isSilentLogin);
            }

        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorJSON = null;
                // Only a GuestControllerError whose response has an error contributes error codes;
                // the category is always tracked as null here.
                if (error instanceof GuestControllerError) {
                    GuestControllerError guestError = (GuestControllerError) error;
                    if (guestError.getResponse() != null && guestError.getResponse().hasError()) {
                        errorJSON = guestError.getResponse().getErrorCodes();
                    }
                }
                tracker.trackError(correlationId, errorJSON, null, null);
                tracker.logTimedEvent(correlationId, false);

                // The failure goes to the delegate, which is NULL_DELEGATE unless one was
                // registered.
                sessionManager.delegate.onSSOLoginFailure(DIDSessionManagerFailureResponseParser.parse(error));
            }
        };

        Map<String, String> map = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        // Session and reporting ids travel with the request, as in the blue-cookie login.
        sessionManager.guestController.loginSSO(accountRefreshToken, map, listener, errorListener);
    }

    /**
     * Checks that the response holds guest data with a non-empty token, stores it through the SSO
     * login manager, then reports to the delegate. A JSONException, including a missing "token"
     * key, ends in the catch, which only logs.
     */
    final void handleSuccessfulSSOLogin(ImprovedGuestControllerResponse response, String accountAppPackageName, String correlationId, boolean isSilentLogin) {

        try {
            JSONObject responseData = response.getData();

            // The token is re-parsed from its string form to check it is non-empty.
            if (DIDUtils.isNullOrEmpty(responseData) || DIDUtils.isNullOrEmpty(new JSONObject(responseData.get("token").toString()))) {
                String log = String.format("from_app(%s),guest_data_nil(%s),has_token(%s)",
                        accountAppPackageName,
                        DIDUtils.isNullOrEmpty(responseData) ? "yes" : "no",
                        DIDUtils.isNullOrEmpty(responseData) || DIDUtils.isNullOrEmpty(new JSONObject(responseData.get("token").toString())) ? "yes" : "no");

                // Closes the event as a failure with a formatted description and returns without
                // calling the delegate.
                eventLogger(correlationId, false, log, response);
                return;
            }

            // Stores the guest data only after the data and token checks pass.
            didssoLoginManagerDelegate.onSuccessfulSSOLogin(guestDataStorageStrategy, responseData);

            String defaultActionForSSO = "com.evtetec.id.android.SSO_LOGIN";
            // The silent action string is attached to any additional action created below, so the
            // receiver can distinguish silent from interactive SSO.
            if (isSilentLogin) {
                defaultActionForSSO = "com.evtetec.id.android.SSO_SILENT_LOGIN";
            }

            boolean canStayLoggedIn = false;
            DIDAdditionalAction additionalAction = null;
            if (response.hasError()) {
                // Same stay-logged-in rule as the other login paths: a disallowed error produces
                // an additional action carrying the raw response and the chosen action string.
                canStayLoggedIn = canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode());

                if (!canStayLoggedIn) {
                    String log = String.format("PPU_required(true),from_app(%s)", accountAppPackageName);
                    eventLogger(correlationId, true, log, response);
                    additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), response.getRawResponse(), defaultActionForSSO);
                }
            }

            if (canStayLoggedIn || !response.hasError()) {
                String log = String.format("from_app(%s)", accountAppPackageName);
                // Closes the event as success; only a non-silent login sends the SSO response and,
                // if configured, shows the welcome message.
                eventLogger(correlationId, true, log, response);

                if (!isSilentLogin) {
                    didssoLoginManagerDelegate.sendSuccessfulSSOLoginResponse();

                    if (DIDSessionConfig.getShowSSOWelcomeView()) {
                        didssoLoginManagerDelegate.showWelcomeMessage();
                    }
                }
            }
            // Reached on every path that passes the data check and does not throw, with a null
            // action when no further step is needed.
            delegate.onSSOLoginSuccess(additionalAction);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Synchronized so refreshes triggered by the scheduler thread, the receiver and API calls
     * check and set isRunningRequest one at a time.
     */
    private synchronized void refreshToken(final String caller) {
        // The result of the refresh is reported through the delegate callbacks.
        if (isRunningRequest) {
            // A running login or refresh blocks this call; it is not retried, and the running
            // request's handlers schedule the next one.
            DIDLogger.e(TAG, "Couldn't refresh the token because a request is currently running.");
            return;
        }
        DIDToken token = DIDGuest.getInstance().getToken();
        // if the token is null or empty, this method never refreshes, so there's nothing else to do here
        if (!token.hasAccessToken() || token.getAccessToken().isEmpty()) {
            return;
        }

        // Without a refresh token or blue cookie no refresh is possible, so the guest is logged
        // out and the delegate gets an unrecoverable failure; logout also cancels the pending
        // refresh, ending the chain.
        if (!token.hasRefreshToken() && !token.hasBlueCookie()) {
            logout();
            DIDSessionManagerUnrecoverableFailure failure = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
            delegate.onTokenRefreshFailure(failure);
            return;
        }

        // Drops any outstanding controller requests before the refresh request is issued.
        guestController.cancelPendingRequests();

        // Set before the request is sent; every branch of both listeners below clears it again.
        isRunningRequest = true;

        final DIDTracker tracker = DIDTracker.getInstance(context);
        final String correlationId = tracker.correlationIdForNewTimedEvent(caller, false);
        Response.Listener<ImprovedGuestControllerResponse> listener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                handleSuccessfulTokenRefresh(response, correlationId);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The response is built from error.networkResponse, which can be null on
                // connectivity failures.
                ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
                DIDSessionManagerFailure failureObj = null;

                // On a connectivity error, a guest whose access and refresh tokens have both
                // expired is logged out; otherwise a retry is scheduled before the counter is
                // incremented, so its delay uses the previous count. Example with an expired
                // access token: the first failure retries after
                // calculateExpiredTokenRefreshInterval(0) = 30 s and the count becomes 1; the next
                // failure waits 45 s.
                if (response.isConnectivityError()) {
                    eventLogger(correlationId, false, null, response);
                    // The InvalidRefreshTokenUnrecoverable scenario if accessToken and refreshToken is expired
                    if (DIDGuest.getInstance().isAccessTokenExpired() && DIDGuest.getInstance().isRefreshTokenExpired()) {
                        failureObj = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                        logout();
                    } else {
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        tokenRefreshAttemptCount++;
                        failureObj = DIDSessionManagerRecoverableFailure.getDefaultError();
                    }
                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(failureObj);
                    return;
                }

                // At this point, there is a server error.  Evaluate if there was data in the response...
                if (response.hasData()) {
                    //If data exists in the response, the original response is success.
                    handleSuccessfulTokenRefresh(response, correlationId);
                } else {
                    // A critical server error, or both tokens expired, logs the guest out with an
                    // unrecoverable failure; any other server error retries with backoff and
                    // reports the status, headers and JSON body.
                    if (response.getError().isCriticalError() || (DIDGuest.getInstance().isAccessTokenExpired() && DIDGuest.getInstance().isRefreshTokenExpired())) {
                        failureObj = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
                        logout();
                    } else {
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        tokenRefreshAttemptCount++;
                        failureObj = new DIDSessionManagerRecoverableFailure(error.networkResponse.statusCode, error.networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(error.networkResponse));
                    }

                    // Logged after the branch, so the timed event closes once as a failure
                    // whichever branch ran.
                    eventLogger(correlationId, false, null, response);
                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(failureObj);
                }
            }
        };

        Map<String, String> loggingIds = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();
        // Sends both the refresh token and the blue cookie; the earlier check guarantees at least
        // one is present.
        guestController.refreshToken(token.getRefreshToken(), DIDGuest.getInstance().getToken().getBlueCookie(), loggingIds, listener, errorListener);
    }

    /**
     * Applies the refreshed token, persists it, resets backoff, schedules the next refresh, then
     * reports to the delegate. A failed guest update is treated like a recoverable failure: a
     * retry is scheduled, the counter goes up and the delegate gets the default recoverable error.
     */
    private void handleSuccessfulTokenRefresh(ImprovedGuestControllerResponse response, String correlationId) {

        DIDAdditionalAction additionalAction = null;
        JSONObject additionalInfo = null;
        boolean canStayLoggedIn = false;
        try {
            // A parse failure leaves additionalInfo null, as in the blue-cookie handler.
            additionalInfo = new JSONObject(response.getRawResponse().toString());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }

        try {
            DIDGuest.getInstance().update(response.getData(), true);
        } catch (DIDGuest.GuestException e) {
            DIDLogger.logException(TAG, e);
            scheduleNextTokenRefreshBasedOnNetworkState();
            tokenRefreshAttemptCount++;
            eventLogger(correlationId, false, null, response);
            isRunningRequest = false;
            delegate.onTokenRefreshFailure(DIDSessionManagerRecoverableFailure.getDefaultError());
            return;
        }
        // Persisted before the counter reset and rescheduling below; because the counter is zeroed
        // first, the next delay uses the first-attempt rule, e.g. 3600 s left gives 3240 s.
        guestDataStorageStrategy.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

        // reset the attempt counter
        tokenRefreshAttemptCount = 0;

        // schedule next refresh
        scheduleNextTokenRefreshWithProtectiveDelay();

        // This check runs after the next refresh is scheduled, so a response that requires an
        // additional action still keeps the refresh chain going.
        if (response.hasError()) {
            canStayLoggedIn = canStayLoggedIn(response.getError().getKeyErrorCategory(), response.getError().getKeyErrorCode());
            if (!canStayLoggedIn) {
                additionalAction = new DIDAdditionalAction(response.getStatusCode(), response.getHeaders(), additionalInfo);
                eventLogger(correlationId, true, null, response);
            }
        }

        // As in the blue-cookie handler, the timed event is closed once either through eventLogger
        // or here.
        if (canStayLoggedIn || !response.hasError()) {
            DIDTracker.getInstance(context).logTimedEvent(correlationId, true);
        }
        isRunningRequest = false;
        // The delegate always gets success on this path, with a null action unless a disallowed
        // error was present.
        delegate.onTokenRefreshSuccess(additionalAction);
    }

    private void scheduleNextTokenRefreshBasedOnNetworkState() {
        // Offline, the next attempt waits until the refresh token's remaining lifetime, e.g. 86400
        // s; online, it uses the attempt-based backoff.
        if (!DIDWebUtils.isConnected(context)) {
            // recalculate the seconds until the refresh token expires
            long secondsUntilRefreshTokenExpires = DIDGuest.getInstance().secondsUntilRefreshTokenExpiration();
            scheduleNextTokenRefresh(secondsUntilRefreshTokenExpires);
        } else {
            scheduleNextTokenRefreshWithProtectiveDelay();
        }
    }

    private void scheduleNextTokenRefreshWithProtectiveDelay() {
        // The delay depends on the current attempt count and on how long the access token has
        // left.
        long delay = getTokenRefreshInterval(tokenRefreshAttemptCount);
        scheduleNextTokenRefresh(delay);
    }

    @VisibleForTesting
    long calculateValidTokenRefreshInterval(int attemptCount, long validSeconds) {
        long timeout;

        // refresh before expiry: 90% of the remaining time on the first attempt, 50% on retries
        double retryDelayPercentage = attemptCount == 0 ? 0.9 : 0.5;
        timeout = (long) (validSeconds * retryDelayPercentage);

        // tokens valid for less than 8 minutes wait at least 30 seconds, others at least 5 minutes
        if (validSeconds < 8 * 60) {
            timeout = Math.max(timeout, 30);
        } else {
            timeout = Math.max(timeout, 5 * 60);
        }
        return timeout;
    }

    @VisibleForTesting
    long calculateExpiredTokenRefreshInterval(int numberOfAttempts) {
        if (numberOfAttempts == 0) {
            return 30;
        }

        long maxValue = 60 * 60; // 60 minutes

        // if the attempt is greater than 12, just take the max value
        if (numberOfAttempts > 12) {
            return maxValue;
        } else {
            long previousTime = calculateExpiredTokenRefreshInterval(numberOfAttempts - 1);
            long newValue = (long) (previousTime * 1.5);
            return Math.min(newValue, maxValue);
        }
    }

    @VisibleForTesting
    long getTokenRefreshInterval(int attemptCount) {
        DIDGuest guest = DIDGuest.getInstance();

        // Long.MAX_VALUE seconds is so large that a refresh scheduled with it does not run in
        // practice.
        if (!guest.isLoggedIn()) {
            // just return max time - unit
            return Long.MAX_VALUE;
        }

        long secondsUntilAccessTokenExpiration = guest.getToken().getSecondsUntilAccessTokenExpiration();

        // Zero or negative remaining time uses the expired-token backoff; any positive remaining
        // time uses the percentage rule.
        if (secondsUntilAccessTokenExpiration <= 0) {
            // token expire already
            return calculateExpiredTokenRefreshInterval(attemptCount);
        } else {
            return calculateValidTokenRefreshInterval(attemptCount, secondsUntilAccessTokenExpiration);
        }
    }


    /**
     * Cancelling with interruption before scheduling keeps at most one refresh pending. A negative
     * delay from an already expired refresh token runs the task at once, since the executor treats
     * it as zero.
     */
    private void scheduleNextTokenRefresh(long delayInSeconds) {
        if (nextTokenRefreshTask != null) {
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }
        nextTokenRefreshTask = tokenRefreshExecutor.schedule(tokenRefreshRunnable, delayInSeconds, TOKEN_REFRESH_TIME_UNIT);
    }

    /**
     * Logout the user.
     */
    @Override
    @DIDInternalElement
    public void logout() {
        logoutBody(this);
    }

    /**
     * Resets internal state first, which cancels the pending refresh and earlier controller
     * requests; the logout request is issued afterwards, so that reset does not cancel it.
     */
    final static void logoutBody(final DIDSessionManager invocationContext) {
        final DIDTracker tracker = DIDTracker.getInstance(invocationContext.context);
        final String correlationId = tracker.correlationIdForNewTimedEvent("event:logout", false);
        Map<String, String> loggingIds = tracker.getTrackerContext(correlationId).getCurrentSessionIdsAndReporting();

        boolean isGuestLoggedIn = false;
        // Reset does not change DIDGuest, so the logged-in check below still sees the guest's
        // state from before logout.
        invocationContext.resetInternalState();

        if (DIDGuest.getInstance().isLoggedIn()) {
            isGuestLoggedIn = true;
            // The remote logout does not block; local data is cleared at once, and its listeners
            // only close the timed event.
            invocationContext.guestController.logout(new Response.Listener<ImprovedGuestControllerResponse>() {
                                                         @Override
                                                         public void onResponse(ImprovedGuestControllerResponse response) {
                                                             tracker.logTimedEvent(correlationId, true);
                                                         }
                                                     }, new Response.ErrorListener() {
                                                         @Override
                                                         public void onErrorResponse(VolleyError error) {
                                                             tracker.trackError(correlationId, null, null, null);
                                                             tracker.logTimedEvent(correlationId, false);
                                                         }
                                                     },
                    loggingIds);

            //Generate a new anonymous SWID
            tracker.generateNewAnonymousSwid();
            //Remove Guest data from local storage.
            invocationContext.guestDataStorageStrategy.clearDataAndLogout();

            //Loading new API key after clearing out guests old data.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Runs only below API level 21; on newer versions no API key is preloaded after
                // logout.
                invocationContext.preLoadApiKey(invocationContext.context);
            }
        } else {
            //If current guest has NOT logged in, just remove the account cache.
            invocationContext.guestDataStorageStrategy.removeAccountCache();
        }

        // Runs for both logged-in and logged-out guests, as does the external cache removal after
        // it.
        DIDLightBoxInteractionLifecycle.getInstance().getLightBoxSynchronization().handleNativeSynchronization();
        invocationContext.removeAllExternalCacheOnLogout();

        // For a logged-in guest the logout listeners close the timed event; otherwise it closes
        // here, so it closes once either way.
        if (!isGuestLoggedIn) {
            tracker.logTimedEvent(correlationId, true);
        }
    }

    private void preLoadApiKey(final Context context) {
        DIDLogger.d(TAG, "Preloading API key");
        // All we're concerned about the ImprovedGuestControllerResponse success, since the only response data
        // we care about are the headers, which, in case of a SUCCESS will have the API KEY in it.
        Response.Listener<ImprovedGuestControllerResponse> successListener = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                DIDLogger.d(TAG, "Preload: GC success");
                // The key is read from the "api-key" response header; when it is missing, or no
                // storage strategy exists, nothing is stored.
                String apiKey = (String) response.getHeaders().get("api-key");
                if (apiKey != null && guestDataStorageStrategy != null) {
                    // Stores the key under "<client id>.api" inside a "data" object, e.g. client
                    // id X with key K gives {"data":{"X.api":"K"}}.
                    String data = String.format("{\"data\":{\"%s.api\":\"%s\"}}", DIDSessionConfig.getClientId(), apiKey);
                    DIDLogger.d(TAG, String.format("setData(%s)", data));
                    DIDLocalData value = null;
                    try {
                        value = new DIDLocalData(data);
                    } catch (DIDLocalData.LocalDataException e) {
                        DIDLogger.logException(TAG, e);
                        return;
                    }
                    guestDataStorageStrategy.setData(context, value);
                }
            }
        };
        Response.ErrorListener failOnly = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; logout has already finished by then and does not
                // depend on this result.
                DIDLogger.d(TAG, "Preload: GC error", error);
            }
        };
        guestController.handleApiRequest(successListener, failOnly);
    }

    /**
     * Builds a marketing body from the newsletter details, sends it with createMarketing and
     * reports to a weakly held callback, which may have been collected by the time the response
     * arrives.
     */
    void createMarketingForLoggedOutGuest(@NonNull Context context, @NonNull NewsletterDetails newsletterDetails, @NonNull String country, @Nullable DIDOptionalConfigs optionalConfigs, @NonNull final String correlationId, @NonNull final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callback) {
        final DIDTracker didTracker = DIDTracker.getInstance(context);
        JSONObject jsonBody;
        try {
            JSONObject jsonProfile = new JSONObject();
            jsonProfile.put("email", newsletterDetails.getEmail());
            jsonProfile.put("countryCodeDetected", country);

            JSONArray jsonMarketing = new JSONArray();
            for (MarketingDetail md : newsletterDetails.getMarketing()) {
                JSONObject jsonMarketingInner = new JSONObject();
                jsonMarketingInner.put("code", md.getCode());
                jsonMarketingInner.put("subscribed", md.getSubscribed());
                jsonMarketingInner.put("textID", md.getTextId());

                jsonMarketing.put(jsonMarketingInner);
            }

            JSONArray jsonLegal = new JSONArray();
            for (LegalDetail ld : newsletterDetails.getLegal()) {
                // A legal code is asserted when it needs no active consent, or when it needs one
                // and was accepted; a required but unaccepted code is left out.
                if (!ld.doesRequireActiveConsent() || ld.isAccepted()) {
                    jsonLegal.put(ld.getCode());
                }
            }

            jsonBody = new JSONObject();
            jsonBody.put("profile", jsonProfile);
            jsonBody.put("marketing", jsonMarketing);
            jsonBody.put("legalAssertions", jsonLegal);
            jsonBody.put("campaign", newsletterDetails.getCampaignId());
            // With no optional configs the value is null, and org.json's put removes the key
            // instead of storing null, so "marketingSource" is absent.
            jsonBody.put("marketingSource", optionalConfigs != null ? optionalConfigs.getReportingSource() : null);
        } catch (JSONException jex) {
            DIDLogger.e(TAG, "Failed to assemble marketing body!", jex);
            didTracker.logTimedEvent(correlationId, false);
            // On a JSON build failure the timed event closes as a failure and the callback, if
            // still reachable, gets a failure result.
            OneIDCallback callbackInstance = callback.get();
            if (callbackInstance != null) {
                callbackInstance.onFailure(new InlineNewslettersCallbackData(38, null));
            } else {
                DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
            }
            return;
        }

        // A missing tracker context sends the request with a null map instead of failing.
        Map<String, String> trackerMap = null;
        DIDTrackerContext trackerContext = didTracker.getTrackerContext(correlationId);
        if (trackerContext != null) {
            trackerMap = trackerContext.getCurrentSessionIdsAndReporting();
        }
        guestController.createMarketing(context, trackerMap, jsonBody.toString(), new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // The instant event is logged before the timed event on both response paths.
                didTracker.logInstantEvent("event:inlinemarketing", false);
                OneIDCallback callbackInstance = callback.get();
                if (callbackInstance == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest completed successfully but callback is missing");
                    // A collected callback is tracked as an error, yet the timed event still
                    // closes as a success.
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                didTracker.logTimedEvent(correlationId, true);
                if (callbackInstance != null) {
                    callbackInstance.onSuccess(new InlineNewslettersCallbackData(37, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                didTracker.logInstantEvent("event:inlinemarketing", false);
                String errorCode = null;
                String keyCategory = null;
                boolean success = false;
                if (error instanceof GuestControllerError) {
                    GuestControllerError ex = (GuestControllerError) error;
                    if (ex.getResponse() != null && ex.getResponse().hasError()) {
                        errorCode = ex.getResponse().getErrorCodes();
                        // The timed-event result comes from the error response's own success flag,
                        // so this path can close the event as a success.
                        success = ex.getResponse().isSuccess();
                        keyCategory = ex.getResponse().getError() != null ? ex.getResponse().getError().getKeyCategory() : null;
                    }
                }
                didTracker.trackError(correlationId, errorCode, keyCategory, null);
                OneIDCallback callbackInstance = callback.get();
                if (callbackInstance == null) {
                    DIDLogger.w(TAG, "createMarketingForLoggedOutGuest failed but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                didTracker.logTimedEvent(correlationId, success);
                if (callbackInstance != null) {
                    // The failure result wraps the Volley error's message and cause; a null error
                    // gets an empty DIDException.
                    callbackInstance.onFailure(new InlineNewslettersCallbackData(38, new DIDRequest(267), error != null ? new DIDException(error.getMessage(), error.getCause()) : new DIDException()));
                }
            }
        });
    }

    /**
     * Sends only the marketing choices through the static updateGuest call, which receives the
     * storage strategy; results go to a weakly held callback as in the logged-out variant.
     */
    void updateMarketingForLoggedInGuest(@NonNull Context context, @NonNull NewsletterDetails newsletterDetails, @Nullable final DIDOptionalConfigs optionalConfigs, @NonNull final String correlationId, @NonNull final WeakReference<OneIDCallback<InlineNewslettersCallbackData>> callback) {
        JSONArray jsonMarketing = new JSONArray();
        for (MarketingDetail md : newsletterDetails.getMarketing()) {
            // The try is per item, so a JSON failure drops only that marketing entry and the rest
            // are still sent.
            try {
                JSONObject jsonMarketingInner = new JSONObject();
                jsonMarketingInner.put("code", md.getCode());
                jsonMarketingInner.put("subscribed", md.getSubscribed());
                jsonMarketingInner.put("textID", md.getTextId());

                jsonMarketing.put(jsonMarketingInner);
            } catch (JSONException jex) {
                DIDLogger.e(TAG, "Failed to parse MarketingDetail while building marketing", jex);
            }
        }

        JSONObject jsonUpdates = new JSONObject();
        try {
            // If this put fails, the update is sent as an empty JSON object.
            jsonUpdates.put("marketing", jsonMarketing);
        } catch (JSONException jex) {
            DIDLogger.e(TAG, "Failed to add marketing to update JSON", jex);
        }

        final DIDTracker didTracker = DIDTracker.getInstance(context);
        Map<String, String> trackerMap = null;
        DIDTrackerContext trackerContext = didTracker.getTrackerContext(correlationId);
        if (trackerContext != null) {
            trackerMap = trackerContext.getCurrentSessionIdsAndReporting();
        }
        GuestController.updateGuest(context, trackerMap, jsonUpdates.toString(), guestDataStorageStrategy, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                //Get the SWID
                String swidGuid = DIDGuest.getInstance().getProfile().getSWID();

                // Simple update marketing event.
                didTracker.logInstantEvent("event:inlinemarketing", null, swidGuid, optionalConfigs, false);

                OneIDCallback callbackInstance = callback.get();
                if (callbackInstance == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest completed successfully but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                // Closes as a success even when the callback has been collected, after tracking
                // that as an error.
                didTracker.logTimedEvent(correlationId, true);
                if (callbackInstance != null) {
                    callbackInstance.onSuccess(new InlineNewslettersCallbackData(37, null));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                //Get SWID
                String swidGuid = DIDGuest.getInstance().getProfile().getSWID();

                // Simple update marketing event.
                didTracker.logInstantEvent("event:inlinemarketing", null, swidGuid, optionalConfigs, false);

                String errorCode = null;
                String keyCategory = null;
                boolean success = false;
                if (error instanceof GuestControllerError) {
                    GuestControllerError ex = (GuestControllerError) error;
                    if (ex.getResponse() != null && ex.getResponse().hasError()) {
                        errorCode = ex.getResponse().getErrorCodes();
                        // As in the logged-out variant, the error response's success flag decides
                        // the timed-event result.
                        success = ex.getResponse().isSuccess();
                        keyCategory = ex.getResponse().getError() != null ? ex.getResponse().getError().getKeyCategory() : null;
                    }
                }
                didTracker.trackError(correlationId, errorCode, keyCategory, null);
                OneIDCallback callbackInstance = callback.get();
                if (callbackInstance == null) {
                    DIDLogger.w(TAG, "updateMarketingForLoggedInGuest failed but callback is missing");
                    didTracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", "missing callback");
                }
                didTracker.logTimedEvent(correlationId, success);
                if (callbackInstance != null) {
                    callbackInstance.onFailure(new InlineNewslettersCallbackData(38, new DIDRequest(267), error != null ? new DIDException(error.getMessage(), error.getCause()) : new DIDException()));
                }
            }
        });
    }

    /**
     * Asks the factory for two external clients and logs each out only when it exists and reports
     * itself available; either may be null.
     */
    private void removeAllExternalCacheOnLogout() {
        DIDExternal client = DIDExternalFactory.createExternal(768);
        if (client != null) {
            client.setContext(this.context);
            if (client.isAvailable()) {
                client.logout();
            }
        }
        client = DIDExternalFactory.createExternal(769);
        if (client != null) {
            client.setContext(this.context);
            if (client.isAvailable()) {
                client.logout();
            }
        }
    }

    /**
     * Cleanup resources that are used internally by the session manager
     */
    @Override
    @DIDInternalElement
    public void shutdown() {
        shutdownBody(this);
    }

    /**
     * Shutdown is the same reset that logout starts with; the receiver, executors and low-trust
     * task stay, so a later foreground event can schedule again.
     */
    final static void shutdownBody(DIDSessionManager managerToShutDown) {
        managerToShutDown.resetInternalState();
    }

    @DIDInternalElement
    private void resetInternalState() {
        resetInternalStateBody(this);
    }

    /**
     * Clears everything refreshToken and the initial schedule depend on, so the next refresh or
     * foreground event starts as though no request were running.
     */
    final static void resetInternalStateBody(final DIDSessionManager managerToReset) {
        if (managerToReset.nextTokenRefreshTask != null) {
            managerToReset.nextTokenRefreshTask.cancel(true);
            managerToReset.nextTokenRefreshTask = null;
        }

        // Cancels any in-flight login or refresh, whose listeners would otherwise keep changing
        // state after the reset.
        managerToReset.guestController.cancelPendingRequests();
        managerToReset.wasGuestInitialized = false;
        managerToReset.isRunningRequest = false;
        managerToReset.tokenRefreshAttemptCount = 0;
    }

    private void scheduleLowTrust() {
        // Cancels any earlier check first so at most one low-trust task is pending.
        cancelLowTrust();
        DIDGuest guest = DIDGuest.getInstance();
        // No token, or a token already at low trust, means nothing needs scheduling.
        if (!guest.hasToken() || guest.getToken().getLowTrust()) {
            return;
        }

        long timeUntilTheGuestLosesTrust = guest.getToken().secondsUntilLowTrust();
        DIDLogger.d(TAG, "Scheduling low trust in " + timeUntilTheGuestLosesTrust + " sec");

        try {
            lowTrustFuture = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // The guest is read again when the task fires; a response is sent only if the
                    // token is present and low trust by then.
                    DIDGuest guest = DIDGuest.getInstance();
                    if (guest.hasToken() && guest.getToken().getLowTrust()) {
                        DIDSessionDelegateManager.getInstance().sendResponse(context, new DIDResponse(20, new DIDRequest(517)));
                    }
                }
            }, timeUntilTheGuestLosesTrust, TimeUnit.SECONDS);
        } catch (RejectedExecutionException ex) {
            DIDLogger.logException(TAG, ex);
        }
    }

    private void cancelLowTrust() {
        // The field is not cleared; cancelling an already finished or cancelled future has no
        // effect.
        if (lowTrustFuture != null) {
            lowTrustFuture.cancel(true);
        }
    }

    /**
     * Inner class so it can reach the manager's semaphore and scheduling methods through outer().
     */
    class DIDWebReceiver extends BroadcastReceiver {

        private DIDWebReceiver() {
            super();
        }

        @Override
        @DIDTrace
        @DIDInternalElement
        public void onReceive(Context context, Intent intent) {
            onReceiveBody(this, context, intent);
        }

        final private void onReceiveBody(DIDWebReceiver receiver, Context context, Intent intent) {
            String action = intent.getAction();
            // Checked again here although the registered filter already matches only this action.
            if ("com.evtetec.id.android.ACTION".equals(action)) {
                try {
                    DIDLogger.d(TAG, "Acquiring DIDWebReceiver semaphore");
                    // Waits up to 5 seconds for the permit before handling the intent.
                    outer().silentMethodSemaphore.tryAcquire(5, TimeUnit.SECONDS);
                    // When the extra is missing the default 34 is used, which none of the cases
                    // below matches.
                    int resultCode = intent.getIntExtra("com.evtetec.id.android.RESULT", 34);
                    switch (resultCode) {
                        case 3:
                        case 17:
                        case 22:
                        case 24:
                            // These four result codes restart the refresh cycle with the
                            // protective delay and reload site configuration.
                            outer().internalTokenRefresh();
                            DIDLocalizationAndConfigManager.getInstance().load(context);
                            break;
                        default:
                            DIDLogger.d(TAG, "Unhandled resultCode: " + resultCode);
                    }
                    // Runs for every action intent, whatever the result code, so the low-trust
                    // check follows the current token.
                    outer().scheduleLowTrust();
                } catch (Exception e) {
                    // Any exception is logged, so a failure here does not escape onReceive.
                    DIDLogger.logException(TAG, e);
                } finally {
                    DIDLogger.d(TAG, "Releasing DIDWebReceiver semaphore");
                    // Runs on every path through the try, after the handling above.
                    outer().silentMethodSemaphore.release();
                }
            }
        }

        private DIDSessionManager outer() {
            // The enclosing manager instance this receiver was created by.
            return DIDSessionManager.this;
        }
    }

}
