/*
 * Wraps one shared ImprovedDIDSessionManager and forwards its session calls to it unchanged. The
 * single instance lives in a holder class, so it is built on first use, and each sharedInstance
 * call points it at the proxy for the given context. It also keeps one pending login-success
 * callback, set from within the package and run once on the main thread when fired.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.evtetec.id.android.annotation.DIDTrace;

import org.json.JSONObject;

public class InternalImprovedDIDSessionManager implements IDIDSessionManager {

    /**
     * Callers must go through here before using any forwarding method, since proxySessionManager
     * stays null until this runs; every call replaces the proxy with the one returned for this
     * context.
     */
    public static InternalImprovedDIDSessionManager sharedInstance(Context context) {
        InternalImprovedDIDSessionManager loader = InternalImprovedDIDSessionManagerLoader.LOADER;
        loader.proxySessionManager = ImprovedDIDSessionManager.sharedInstance(context);
        return loader;
    }

    private ImprovedDIDSessionManager proxySessionManager;

    /**
     * Bound to the main looper, so the one-shot callback runs on the UI thread whichever thread
     * fires it.
     */
    private Handler loginEventNotificationHandler = new Handler(Looper.getMainLooper());

    private RequestSuccess<JSONObject> oneShotLoginSuccessAction;

    private static class InternalImprovedDIDSessionManagerLoader {
        private static final InternalImprovedDIDSessionManager LOADER = new InternalImprovedDIDSessionManager();
    }

    /**
     * Default constructor. Enforces singleton pattern
     */
    private InternalImprovedDIDSessionManager() {
        // enforce singleton
    }

    @Override
    public void setDelegate(DIDSessionManagerDelegate delegate) {
        proxySessionManager.setDelegate(delegate);
    }

    @Override
    @DIDTrace
    public void scheduleInitialRefreshForLoggedInGuest() {
        proxySessionManager.scheduleInitialRefreshForLoggedInGuest();
    }

    @Override
    public void loginWithBlueCookie(String authCode, @NonNull RequestSuccess<AdditionalAction> callback,
                                    RequestFailure errorCallback) {
        proxySessionManager.loginWithBlueCookie(authCode, callback, errorCallback);
    }

    public void finalizeLogin() {
        proxySessionManager.finalizeLogin();
    }

    /**
     * Holds at most one callback; setting again before it fires replaces the earlier one.
     */
    void setOneShotLoginSuccessAction(RequestSuccess<JSONObject> oneShotLoginSuccessAction) {
        this.oneShotLoginSuccessAction = oneShotLoginSuccessAction;
    }

    public void fireOneShotLoginSuccessAction() {
        loginEventNotificationHandler.post(new Runnable() {
            @Override
            public void run() {
                // The check and clearing run inside the posted runnable, so two fires queued
                // together still invoke the callback only once, and a fire with nothing set does
                // nothing.
                if (oneShotLoginSuccessAction != null) {
                    // The callback gets null, not a JSON payload.
                    oneShotLoginSuccessAction.success(null);
                    oneShotLoginSuccessAction = null;
                }
            }
        });

    }

    @Override
    public void forceTokenRefresh() {
        proxySessionManager.forceTokenRefresh();
    }

    @Override
    public void internalTokenRefresh() {
        proxySessionManager.internalTokenRefresh();
    }

    @Override
    public void getActivityStatus(String activity, RequestSuccess<DIDActivityStatusResult> successAction,
                                  RequestFailure errorCallback) {
        proxySessionManager.getActivityStatus(activity, successAction, errorCallback);
    }

    @Override
    public void logout() {
        proxySessionManager.logout();
    }

    @Override
    @DIDTrace
    public void shutdown() {
        proxySessionManager.shutdown();
    }
}
