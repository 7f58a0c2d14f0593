package com.evtetec.id.android;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evtetec.id.android.improvedguestcontroller.DIDImprovedGuestController;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.IGuestController;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerRequest;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.lightboxinteraction.DIDLightBoxInteractionLifecycle;
import com.evtetec.id.android.localdata.DIDLocalDataHandler;
import com.evtetec.id.android.localization.DIDLocalizationManager;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for coordinating the state of the guest as it relates to logging in, being logged in, and logging out.
 * 
 */
public class ImprovedDIDSessionManager implements IDIDSessionManager {

    /** A tag used for identifying debug log statements from this class. */
    private static final String TAG = ImprovedDIDSessionManager.class.getSimpleName();

    /**
     * Every guest-controller request issued by this class is tagged with this value, so cancelAll
     * with it drops pending logins and refreshes together.
     */
    private static final String GUEST_CONTROLLER_REQUEST_TRACKING_TAG = "com.evtetec.id.android.improvedguestcontroller.GUEST_CONTROLLER_REQUEST_TRACKING_TAG";

    /**
     * The NULL object pattern for delegate.
     * This keeps us from having to check for null everywhere and instead just call it and have nothing happen if no delegate is registered.
     */
    private static final IDIDSessionManager.DIDSessionManagerDelegate NULL_DELEGATE = new IDIDSessionManager.DIDSessionManagerDelegate() {

        /** Used for logging that the delegate was needed but not registered. */
        private static final String DELEGATE_REGISTRATION_ADVISORY_MESSAGE = " If you want to receive DIDSessionManager updates, register as the delegate.";

        @Override
        public void onTokenRefreshSuccess(AdditionalAction errorAction) {
            Log.d(DIDLogger.tag(TAG), "onTokenRefreshSuccess would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }

        @Override
        public void onTokenRefreshFailure(DIDSessionManagerFailure errorAction) {
            Log.d(DIDLogger.tag(TAG), "onTokenRefreshFailure would have been called." + DELEGATE_REGISTRATION_ADVISORY_MESSAGE);
        }
    };

    /**
     * This percentage value is the percent of the time that a token is valid before the token refresh will be attempted.
     * i.e. If the token has a lifetime of 3600 seconds and this value is set to 0.9 then the token will be refreshed when it's
     * 3240 seconds old asynchronously.
     */
    private static final double CONTINUOUS_VALID_ACCESS_TOKEN_BUFFER_PERCENTAGE = 0.9;

    /** Data handler which manages all the local storage for the session manager. */
    private DIDLocalDataHandler mLocalDataHandler;

    /**
     * Context used for requests and local storage
     */
    private Context context;

    /** The controller which manages the communication state of the application. This is abstracted so we can support multiple implementations of it. */
    private IGuestController guestController;

    /** The delegate which is notified when things happen. */
    private DIDSessionManagerDelegate delegate = NULL_DELEGATE;

    /**
     * Scheduled on tokenRefreshExecutor; each run starts a refresh tracked as
     * "event:token:refresh".
     */
    private Runnable tokenRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshToken("event:token:refresh");
        }
    };

    private static final TimeUnit TOKEN_REFRESH_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * A single worker thread, so scheduled refreshes never run concurrently with each other.
     */
    private ScheduledExecutorService tokenRefreshExecutor = new ScheduledThreadPoolExecutor(1);

    /** This task indicates when the next refresh will occur. This is needed so we can cancel it.
     *  We should never have more than one scheduled at a time.
     */
    private Future<?> nextTokenRefreshTask;

    /**
     * Guards refreshToken against overlapping requests. Every terminal path of a login or refresh
     * clears it, and resetInternalState clears it too, so a dropped response cannot leave
     * refreshes blocked for good.
     */
    private volatile boolean isRunningRequest = false;

    /**
     * A flag to indicate if the guest was populated correctly. This doesn't indicate if the guest is logged in or not.
     * When the guest is initialized this flag is set to true; it is cleared when the internal state is reset.
     */
    private volatile boolean wasGuestInitialized = false;

    /** Holds the instance of DIDSessionManager loaded when the class is initialized */
    private static class ImprovedDIDSessionManagerLoader {
        /**
         * Built on first access to the holder class; JVM class initialisation makes this creation
         * happen once, even under concurrent calls.
         */
        private static final ImprovedDIDSessionManager LOADER = new ImprovedDIDSessionManager();
    }

    /**
     * Private constructor so we can guarantee that only one instance of this object
     * is created and used.
     */
    private ImprovedDIDSessionManager() {
    }

    /**
     * Gets the singleton instance of the DID Session Manager instance.  If the instance does not exist, it is lazy loaded.
     *
     * @return 	returns the singleton instance of the <code>DIDSessionManager</code> object.  This will never return null.
     */
    public static ImprovedDIDSessionManager sharedInstance(Context context) {

        // Each call below replaces the context and local data handler, so the most recent caller's
        // context is the one used for requests and storage.
        ImprovedDIDSessionManager instance = ImprovedDIDSessionManagerLoader.LOADER;

        // This code is here so that the guest controller can be set on the Session Manager externally.
        if (instance.guestController == null) {
            // Created only when none is set yet, so a controller installed through
            // setGuestController survives later sharedInstance calls.
            instance.guestController = new DIDImprovedGuestController(context);
        }

        instance.context = context;
        instance.mLocalDataHandler = new DIDLocalDataHandler(context);

        return instance;
    }

    @Override
    public void setDelegate(DIDSessionManagerDelegate delegate) {
        if (delegate == null) {
            this.delegate = NULL_DELEGATE;
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * This function allows for setting a custom implementation of the request controller. This is useful for testing a mock guest controller.
     *
     * @param guestController The custom request controller implementation to use.
     */
    void setGuestController(final @NonNull IGuestController guestController) {
        this.guestController = guestController;
    }

    void setExecutorServiceForTesting(final @NonNull ScheduledExecutorService executorService) {
        this.tokenRefreshExecutor = executorService;
    }

    @Override
    public void scheduleInitialRefreshForLoggedInGuest() {

        // Runs at most once per initialisation; wasGuestInitialized is only cleared by
        // resetInternalState. A guest who is not logged in and not yet initialised gets no refresh
        // scheduled and no log.
        if (DIDGuest.getInstance().isLoggedIn() && !wasGuestInitialized) {

            this.wasGuestInitialized = true;

            /** Calculate the delay required in order to facilitate the automatic refresh of the token */
            long delay = (long) (DIDGuest.getInstance().getToken().getSecondsUntilAccessTokenExpiration() * CONTINUOUS_VALID_ACCESS_TOKEN_BUFFER_PERCENTAGE);

            // Under 30 seconds the refresh fires immediately. E.g. 25 seconds left gives 22, which
            // becomes 0; 3600 seconds left gives 3240.
            if (delay < 30) delay = 0;

            scheduleNextTokenRefresh(delay);
        } else if (wasGuestInitialized) {
            Log.i(TAG, "The guest was already initialized so no refresh was scheduled");
        }
    }

    @Override
    public void loginWithBlueCookie(final String blueCookie, final @NonNull RequestSuccess<AdditionalAction> successAction, final RequestFailure failureAction) {
        /** Cancel any pending requests since we're starting a new elevated guest controllerRequest */
        guestController.cancelAll(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);

        // The pending-request cancel above has already happened, so a null cookie still drops any
        // in-flight login or refresh.
        if (blueCookie == null) {
            isRunningRequest = false;
            if (failureAction != null) {
                failureAction.failure(new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_BLUE_COOKIE_INVALID"));
            }
            return;
        }

        final DIDStateManager stateManager = DIDStateManager.getInstance(context);
        stateManager.markServiceCallStart();

        final long serviceCallStartTime = System.currentTimeMillis();

        Map<String, String> urlPropertyParameters = new HashMap<String, String>();
        urlPropertyParameters.put("blueCookie", blueCookie);

        final Uri.Builder url = getGuestControllerBaseGuestURL().appendPath("login").appendPath("blue");
        final ImprovedGuestControllerRequest request = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, url.toString())
                .requestBody(new JSONObject(urlPropertyParameters))
                .headers(stateManager.getCurrentSessionIds())
                .listener(new Response.Listener<ImprovedGuestControllerResponse>() {
                    @Override
                    public void onResponse(ImprovedGuestControllerResponse response) {
                        // Mark the blueCookie login as a service call success
                        stateManager.trackServiceEnd("event:login:bluecookie", serviceCallStartTime, true);

                        handleSuccessfulBlueCookieLogin(response, successAction);
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(networkResponse);

                        // Non-connectivity errors that still carry data are treated as a
                        // successful login below.
                        if (response.isConnectivityError()) {
                            // Track the results of the failed blue cookie login call
                            stateManager.trackServiceEnd("event:login:bluecookie");
                            isRunningRequest = false;

                            if (failureAction != null) {
                                failureAction.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
                            }
                        } else if (response.hasData()) {
                            // Marking the service call as a success because the server did something successful even though it was an error
                            stateManager.trackServiceEnd("event:login:bluecookie", serviceCallStartTime, true);
                            handleSuccessfulBlueCookieLogin(response, successAction);
                        } else {
                            ImprovedGuestControllerError guestControllerError = response.getError();

                            // Mark the service as failed
                            stateManager.trackServiceEnd("event:login:bluecookie", serviceCallStartTime, guestControllerError.isSuccess(), guestControllerError.getFormattedErrors(), guestControllerError.getKeyErrorCategory());

                            isRunningRequest = false;

                            if (failureAction != null) {
                                failureAction.failure(new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse), guestControllerError));
                            }
                        }
                    }
                })
                .build();

        // Set before handleRequest, so a callback that runs synchronously cannot be overwritten
        // afterwards and leave the flag stuck at true.
        isRunningRequest = true;
        request.setTag(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        guestController.handleRequest(request);
    }

    private void handleSuccessfulBlueCookieLogin(ImprovedGuestControllerResponse response, final @NonNull RequestSuccess<AdditionalAction> successAction) {
        JSONObject jsonCopyOfRawResponse = null;
        try {
            // The raw copy is taken before the guest is updated; if copying fails it stays null
            // and any AdditionalAction carries no body.
            jsonCopyOfRawResponse = new JSONObject(response.getRawResponse().toString());
        } catch (JSONException e) {
            Log.wtf(TAG, "Something went wrong copying the raw response data when handling a successful token refresh");
        }

        try {
            DIDGuest.getInstance().update(response.getData());
        } catch (DIDGuest.GuestException e) {
            Log.e(DIDLogger.tag(TAG), "Something went wrong forcing an update of the guest's token data.");
        }

        // Persisted even when the update above threw, in which case the previously held guest data
        // is written back.
        mLocalDataHandler.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());

        finalizeLogin();

        // Handle synchronizing with the lightbox
        DIDLightBoxInteractionLifecycle.getInstance().getCachedLightBoxInteraction(context).handleNativeSynchronization();

        // Null means a clean success; non-null means the server reported an error alongside usable
        // data.
        AdditionalAction errorAction = null;
        if (response.hasError()) {
            errorAction = new AdditionalAction(response.getStatusCode(), response.getHeaders(), jsonCopyOfRawResponse);
        }

        // Cleared before the callback so a new request started from inside it is not rejected.
        isRunningRequest = false;
        successAction.success(errorAction);
    }

    /**
     * Gets the final tasks that need to be done when logging in via the platform.
     */
    void finalizeLogin() {
        // Order matters: the refresh is scheduled from the token just stored, then localisation is
        // loaded.
        mLocalDataHandler.setData(DIDAuthenticatorUtils.createAuthenticatorData());
        scheduleNextTokenRefreshWithProtectiveDelay();
        DIDLocalizationManager.getInstance().load(context);
    }

    @Override
    public void getActivityStatus(final String activityCode,
            final IDIDSessionManager.RequestSuccess<DIDActivityStatusResult> successAction,
            final IDIDSessionManager.RequestFailure failureAction) {
        // Returns without invoking either callback, so callers get no response when no guest is
        // logged in.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            Log.w(TAG, "Attempting to get activity status when there's no guest logged in.");
            return;
        }

        final long serviceCallStartTime = System.currentTimeMillis();

        final DIDStateManager stateManager = DIDStateManager.getInstance(context);

        Map<String, String> headers = new HashMap<String, String>();
        // The access token is sent as a bearer credential; the path also carries the guest's SWID.
        final String encodedAccessToken = "BEARER " + DIDGuest.getInstance().getToken().getAccessToken();
        headers.put("Authorization", encodedAccessToken);

        Uri.Builder url = getGuestControllerBaseGuestURL()
                .appendPath("activity-permission")
                .appendPath(DIDGuest.getInstance().getToken().getSWID())
                .appendQueryParameter("activityCode", activityCode);

        ImprovedGuestControllerRequest getActivityStatusRequest = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.GET, url.toString())
                .headers(headers)
                .listener(new Response.Listener<ImprovedGuestControllerResponse>() {
                    @Override
                    public void onResponse(ImprovedGuestControllerResponse response) {
                        stateManager.trackServiceEnd("event:activity-permission", serviceCallStartTime, true);

                        final JSONObject responseContents = response.getData();

                        DIDActivityStatusResult activityStatusResult = new DIDActivityStatusResult() {
                            @Override
                            public String getActivityCode() {
                                return activityCode;
                            }

                            @Override
                            public String getApprovalStatus() {
                                // Evaluated on each call: "ERROR" when the response carried an
                                // error, otherwise the server's approvalStatus, or "UNKNOWN" when
                                // it is missing or empty.
                                if (response.hasError()) {
                                    return "ERROR";
                                } else {
                                    String approvalStatus = responseContents.optString("approvalStatus");
                                    if (!DIDUtils.isNullOrEmpty(approvalStatus)) {
                                        return approvalStatus;
                                    } else {
                                        return "UNKNOWN";
                                    }
                                }
                            }
                        };

                        successAction.success(activityStatusResult);
                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        ImprovedGuestControllerError guestControllerError = new ImprovedGuestControllerError(error);

                        stateManager.trackServiceEnd("event:activity-permission", serviceCallStartTime, guestControllerError.isSuccess(), guestControllerError.getFormattedErrors(), guestControllerError.getKeyErrorCategory());

                        DIDSessionManagerFailure errorAction= new DIDSessionManagerUnrecoverableFailure(guestControllerError.getKeyErrorCategory(), guestControllerError.getKeyErrorCode());
                        failureAction.failure(errorAction);
                    }
                }).build();

        guestController.handleRequest(getActivityStatusRequest);
    }

    @Override
    public void forceTokenRefresh() {
        // Check if a guest is logged in, if not there's nothing to do here
        if (!DIDGuest.getInstance().isLoggedIn()) {
            Log.w(TAG, "Attempting to force token refresh when there's no guest logged in.");
            return;
        }

        this.refreshToken("event:token:refresh:force");
    }

    @Override
    public void internalTokenRefresh() {
        // Does not refresh now; it only reschedules the next refresh, at least 30 seconds away.
        scheduleNextTokenRefreshWithProtectiveDelay();
    }

    /**
     * Refresh the token. This will handle successful token refreshes and take appropriate action based on if the refresh token or blue cookie is available.
     * It will also try to avoid running the refresh request if there is already a request running.
     *
     * @param actionCode The event that is tracked via DIDStateManager
     */
    private synchronized void refreshToken(final String actionCode) {
        /** If there is already a request in the queue, do not schedule another one. */
        if (isRunningRequest) {
            Log.e(DIDLogger.tag(TAG), "Couldn't refresh the token because a request is currently running.");
            return;
        }

        // Get the guest's current token
        DIDToken token = DIDGuest.getInstance().getToken();

        // With neither credential the guest cannot be refreshed, so it is logged out and reported
        // as an unrecoverable failure.
        if (!token.hasRefreshToken() && !token.hasBlueCookie()) {
            logout();

            DIDSessionManagerFailure errorAction = new DIDSessionManagerUnrecoverableFailure("FAILURE_BY_DESIGN", "AUTHORIZATION_INVALID_REFRESH_TOKEN");
            delegate.onTokenRefreshFailure(errorAction);
            return;
        }

        // Cancel any existing requests
        guestController.cancelAll(TAG);

        // Mark that a request is being ran
        isRunningRequest = true;

        final DIDStateManager stateManager = DIDStateManager.getInstance(context);

        stateManager.markServiceCallStart();

        final long serviceCallStartTime = System.currentTimeMillis();

        /** The listener which should get called after a successful token refresh */
        Response.Listener<ImprovedGuestControllerResponse> success = new Response.Listener<ImprovedGuestControllerResponse>() {
            @Override
            public void onResponse(ImprovedGuestControllerResponse response) {
                // Track the results of the successful refresh token call
                DIDStateManager.getInstance(context).trackServiceEnd(actionCode, serviceCallStartTime, true);

                handleSuccessfulTokenRefresh(response);
            }
        };

        /** The error response listener which gets notifed when error events happen during the refresh */
        Response.ErrorListener failure = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(networkResponse);

                // On a connectivity error the guest is kept unless both tokens have already
                // expired; otherwise a retry is scheduled.
                if (response.isConnectivityError()) {
                    // Track the results of the failed refresh token call
                    DIDStateManager.getInstance(context).trackServiceEnd(actionCode);

                    DIDSessionManagerFailure errorAction = null;

                    /**
                     * Both the access token and the refresh token have expired, so the guest
                     * can no longer be refreshed and is logged out.
                     */
                    if (DIDGuest.getInstance().isAccessTokenExpired() && DIDGuest.getInstance().isRefreshTokenExpired()) {
                        errorAction = new DIDSessionManagerUnrecoverableFailure(
                                "FAILURE_BY_DESIGN",
                                "AUTHORIZATION_INVALID_REFRESH_TOKEN");

                        logout();
                    } else {
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        errorAction = DIDSessionManagerRecoverableFailure.getDefaultError();
                    }

                    // Cleared before the delegate is told, so the delegate may trigger another
                    // refresh from within its callback.
                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(errorAction);
                } else if (response.hasData()) {
                    // Track a successful but errored request
                    DIDStateManager.getInstance(context).trackServiceEnd(actionCode, serviceCallStartTime, true);

                    // The server answered with an error status but still returned token data, so
                    // it is handled as a refresh; any error is passed on as an AdditionalAction.
                    handleSuccessfulTokenRefresh(response);
                } else {
                    ImprovedGuestControllerError guestControllerError = response.getError();

                    DIDStateManager.getInstance(context).trackServiceEnd(actionCode, serviceCallStartTime, guestControllerError.isSuccess(), guestControllerError.getFormattedErrors(), guestControllerError.getKeyErrorCategory());
                    DIDSessionManagerFailure errorAction = null;

                    // A critical error ends the session even while tokens are still valid; other
                    // errors only reschedule.
                    if (guestControllerError.isCriticalError()
                            || (DIDGuest.getInstance().isAccessTokenExpired()
                            && DIDGuest.getInstance().isRefreshTokenExpired())) {

                        errorAction = new DIDSessionManagerUnrecoverableFailure(
                                "FAILURE_BY_DESIGN",
                                "AUTHORIZATION_INVALID_REFRESH_TOKEN");

                        logout();
                    } else {
                        scheduleNextTokenRefreshBasedOnNetworkState();
                        errorAction = new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse));
                    }

                    isRunningRequest = false;
                    delegate.onTokenRefreshFailure(errorAction);
                }
            }
        };

        /** Get the URL which should be used based on which method we're using to log in */
        Uri.Builder url = getGuestControllerBaseGuestURL();

        Map<String, String> urlPropertyParameters = new HashMap<String, String>();
        // The refresh token is preferred; the blue cookie is used only when no refresh token
        // exists.
        if (token.hasRefreshToken()) {
            url.appendPath("refresh-auth")
                    .appendPath(token.getRefreshToken());
        } else {
            url.appendPath("login")
                    .appendPath("blue");

            urlPropertyParameters.put("blueCookie", DIDGuest.getInstance().getToken().getBlueCookie());
        }

        ImprovedGuestControllerRequest.Builder requestBuilder = new ImprovedGuestControllerRequest.Builder(ImprovedGuestControllerRequest.RequestMethod.POST, url.toString())
                .headers(stateManager.getCurrentSessionIds())
                .listener(success)
                .errorListener(failure);

        // Only the blue-cookie path adds parameters, so a refresh-token request is sent without a
        // body.
        if (!urlPropertyParameters.isEmpty()) {
            requestBuilder.requestBody(new JSONObject(urlPropertyParameters));
        }

        ImprovedGuestControllerRequest request = requestBuilder.build();

        request.setTag(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        guestController.handleRequest(request);
    }

    /**
     * Update the local state to have a valid guest token.
     * Save the updated guest data locally and get ready for the next refresh.
     *
     * @param response The response contents from the server with the refreshed token.
     */
    private void handleSuccessfulTokenRefresh(ImprovedGuestControllerResponse response) {
        JSONObject jsonCopyOfRawResponse = null;
        try {
            jsonCopyOfRawResponse = new JSONObject(response.getRawResponse().toString());
        } catch (JSONException e) {
            Log.wtf(TAG, "Something went wrong copying the raw response data when handling a successful token refresh");
        }

        try {
            DIDGuest.getInstance().update(response.getData());
        } catch (DIDGuest.GuestException e) {
            Log.e(DIDLogger.tag(TAG), "Something went wrong forcing an update of the guest's token data.");
            scheduleNextTokenRefreshBasedOnNetworkState();
            isRunningRequest = false;
            delegate.onTokenRefreshFailure(DIDSessionManagerRecoverableFailure.getDefaultError());
            return;
        }

        mLocalDataHandler.setGuestData(DIDGuest.getInstance().getGuestJSON().toString());
        // Schedules from the new token's expiry, replacing any refresh that was pending.
        scheduleNextTokenRefreshWithProtectiveDelay();

        AdditionalAction errorAction = null;
        if (response.hasError()) {
            errorAction = new AdditionalAction(response.getStatusCode(), response.getHeaders(), jsonCopyOfRawResponse);
        }

        isRunningRequest = false;
        delegate.onTokenRefreshSuccess(errorAction);
    }

    /**
     * Schedule the next token refresh based on whether or not network connectivity is currently valid.
     * This will set different rules for retry expectations based on network connectivity.
     */
    private void scheduleNextTokenRefreshBasedOnNetworkState() {

        // Check if the device is connected to the network
        if (DIDWebUtils.isConnected(context)) {
            // Schedule the next retry with the protective delay because there is a connection
            scheduleNextTokenRefreshWithProtectiveDelay();
        } else {
            // When there isn't a connection, retry once the refresh token expires
            scheduleNextTokenRefresh(DIDGuest.getInstance().secondsUntilRefreshTokenExpiration());
        }
    }

    /**
     * Schedule the next token refresh with a protective delay so that the sdk doesn't repeatedly hit the given service endpoint.
     * This will appropriately select an time that won't hit the services too frequently
     */
    private void scheduleNextTokenRefreshWithProtectiveDelay() {
        // Ninety percent of the remaining lifetime, floored at 30 seconds. E.g. 3600 seconds gives
        // 3240; 20 seconds gives 18, which is raised to 30.
        long secondsUntilNextRefresh = DIDGuest.getInstance().getToken().getSecondsUntilAccessTokenExpiration();

        // Never schedule the next refresh sooner than 30 seconds from now
        secondsUntilNextRefresh = Math.max((int) (secondsUntilNextRefresh * CONTINUOUS_VALID_ACCESS_TOKEN_BUFFER_PERCENTAGE), 30 /* 30 seconds */);

        scheduleNextTokenRefresh(secondsUntilNextRefresh);
    }

    /**
     * Reschedule the next refresh.
     * Any previously scheduled refresh is cancelled and replaced with the new one.
     *
     * @param nextRefreshSeconds The number of seconds until the next refresh.
     */
    private void scheduleNextTokenRefresh(long nextRefreshSeconds) {

        // If a token refresh was already scheduled, cancel it so that it doesn't happen
        if (nextTokenRefreshTask != null) {
            // cancel(true) also interrupts the task if it is executing, keeping at most one
            // refresh scheduled.
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }

        // Schedule the next refresh task
        nextTokenRefreshTask = tokenRefreshExecutor.schedule(tokenRefreshRunnable, nextRefreshSeconds, TOKEN_REFRESH_TIME_UNIT);
    }

    @Override
    public void logout() {
        // With no guest logged in nothing happens, so the scheduled refresh and stored session
        // data are left as they are.
        if (!DIDGuest.getInstance().isLoggedIn()) {
            return;
        }

        // Clean up all the data about the active guest
        resetInternalState();

        // Runs after the internal reset so no scheduled refresh can fire once the stored session
        // is gone.
        mLocalDataHandler.clearSessionData();

        // Handle synchronizing with the lightbox
        DIDLightBoxInteractionLifecycle.getInstance().getCachedLightBoxInteraction(context).handleNativeSynchronization();
    }

    @Override
    public void shutdown() {
        // Unlike logout, this keeps the stored session data and skips the lightbox sync.
        resetInternalState();
    }

    /**
     * Reset all the internal state of the Session Manager class so we can reuse it later or allow the class to be garbage collected.
     * This will stop running the next refresh, cancel any running tasks, and reset the wasGuestInitialized flag.
     */
    void resetInternalState() {
        if (nextTokenRefreshTask != null) {
            nextTokenRefreshTask.cancel(true);
            nextTokenRefreshTask = null;
        }

        guestController.cancelAll(GUEST_CONTROLLER_REQUEST_TRACKING_TAG);
        // Clearing this lets scheduleInitialRefreshForLoggedInGuest schedule again for the next
        // guest.
        wasGuestInitialized = false;
        isRunningRequest = false;
    }

    private static Uri.Builder getGuestControllerBaseGuestURL() {
        return Uri.parse(DIDSessionConfig.getGCBaseUrl()).buildUpon().appendPath("guest");
    }

    private static Uri.Builder getGuestControllerSiteConfigurationURL() {
        return Uri.parse(DIDSessionConfig.getGCBaseUrl()).buildUpon().appendPath("configuration").appendPath("site");
    }
}
