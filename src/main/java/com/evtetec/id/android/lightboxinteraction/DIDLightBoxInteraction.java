/*
 * Owns one LightBox WebView and the JavaScript bridge inside it, and drives both for native
 * sign-in requests. Page data is fetched in the background through a Volley queue, sending the
 * headers saved from the previous response. A changed payload is loaded into the WebView;
 * otherwise the existing page is reused. When a page finishes, the bridge is injected, and
 * onResume either maps the pending request to a LightBox page in handleRequest or fetches the page
 * data again first. Bridge callbacks become DIDResponse objects handed to the owner set by
 * setBridgeOwner, while madeRequest and dateWebViewLastLoaded are the shared state that decides
 * whether to show a page or reload.
 */
package com.evtetec.id.android.lightboxinteraction;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDStateManager;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.InternalImprovedDIDSessionManager;
import com.evtetec.id.android.external.DIDExternalUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DIDLightBoxInteraction implements DIDLightBoxInteractionStatus, DIDLightBoxBridge.Coordination, DIDWebView.Coordination {

    /**
     * Name under which the bridge is exposed to page JavaScript; cleanUp passes the same name to
     * the WebView.
     */
    public static final String DID_WEB_TO_NATIVE = "didWebToNative";
    public static final String DID_NATIVE_TO_WEB = "didNativeToWeb";

    /**
     * Set on every page-data request so a new fetch, and cleanUp, can cancel the earlier one by
     * tag.
     */
    private static final String VOLLEY_WEB_VIEW_TAG = "WEB_VIEW";

    private static final String LIGHT_BOX_CACHING_LOG_TAG = "PRELOAD_INFO";

    private static final String TAG = DIDLightBoxInteraction.class.getSimpleName();

    /**
     * 15 minutes in milliseconds (900000); page data at least this old is fetched again even when
     * the bridge is ready.
     */
    private static final long LIGHTBOX_RELOAD_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(15);

    /**
     * Starts as a DIDNullWebViewBridgeOwner so mCallback has an object to call before
     * setBridgeOwner is first used.
     */
    private DIDWebViewBridgeOwner mCallback = new DIDNullWebViewBridgeOwner();
    private DIDRequest mRequest;
    private DIDResponse mResponse;

    private DIDLightBoxBridge bridgeToLightBox;
    private DIDWebView webView;
    private DIDContextMonitor contextMonitor;

    private RequestQueue webViewLoadRequests;
    /**
     * Wall-clock milliseconds of the last successful fetch or page load; null until the first one,
     * which makes isLightBoxReloadQueryRequired return true.
     */
    private Long dateWebViewLastLoaded;

    /**
     * Headers from the last fetch response, passed with the next fetch; it starts empty, so the
     * first fetch sends none of them.
     */
    private Map<String, String> existingHeaders = new HashMap<>();
    /**
     * True once handleRequest has shown a page outside a social interaction; cleared by sync,
     * logout, external login, cancel and prepareToDisplayNextPage. It is volatile so a write on
     * one thread is seen by reads on others.
     */
    private volatile boolean madeRequest = false;

    /**
     * Creates and configures the WebView.
     */
    DIDLightBoxInteraction(Context context) {
        this.contextMonitor = new DIDContextMonitor(context);
        DIDWebCacheManager.setCache(context.getApplicationContext());

        // The bridge and WebView are built once from the monitor's current context; updateContext
        // later changes only the monitor.
        this.bridgeToLightBox = new DIDLightBoxBridge(this.contextMonitor.getCurrentContext(),this);
        this.webView = new DIDWebView(this.contextMonitor.getCurrentContext(),this);


        // The bridge gets the WebView so it can talk to the page, and the WebView exposes the
        // bridge to JavaScript; cleanUp sets the bridge's WebView back to null.
        this.bridgeToLightBox.setWebCommunication(webView);
        this.webView.addJavascriptInterface(this.bridgeToLightBox, DID_WEB_TO_NATIVE);

        // A queue used only for page-data fetches; cleanUp cancels and stops it.
        this.webViewLoadRequests = Volley.newRequestQueue(this.contextMonitor.getCurrentContext());
    }

    /**
     * Requests the LightBox page data in the background if it may be out of date.
     */
    void triggerWebViewLoad() {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "triggerWebViewLoad() called");

        // With no connection nothing is fetched and dateWebViewLastLoaded is left as it was.
        if(!DIDWebUtils.isConnected(contextMonitor.getCurrentContext())) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG,
                    "We didn't have an internet connection when we created DIDLightBoxInteraction, " +
                    "so we shouldn't try to load LightBox.");
        } else if(isLightBoxReloadQueryRequired()) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG,
                    "The page might be out of date, we need to request information from LightBox");
            // Context switches stay blocked until the fetch fails or bridgeReady allows them
            // again.
            contextMonitor.preventContextSwitch();
            requestLightBoxPageData();
        }
    }

    /**
     * Updates the context used by the LightBox interaction.
     *
     * @param context The current context.
     */
    void updateContext(Context context) {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "context was updated");

        this.contextMonitor.updateContext(context);
    }

    // DIDWebView.Coordination Start

    /**
     * LightBox page load is beginning
     */
    @Override
    public void onPageStarted(String url) {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "onPageStarted() " + url);
        Log.d(DIDLogger.tag(TAG), "onPageStarted() " + url);

        this.mCallback.onPageStarted();
    }

    /**
     * LightBox page load is complete, we are ready to inject the bridge
     */
    @Override
    public void onPageFinished(String url) {
        // The URL is stored only if the bridge was already ready, but the bridge is injected after
        // every finished load.
        if(isLightBoxBridgeReady()) {
            this.webView.attemptUrlStore(url);
        }

        this.bridgeToLightBox.bridgeInject();
    }

    /**
     * LightBox page load errored
     */
    @Override
    public void onReceivedError(int errorCode) {
        // A load error ends the interaction: the owner gets the error response and then onFinish
        // with the same response.
        this.mResponse = new DIDResponse(errorCode, mRequest, new DIDException(errorCode));
        this.mCallback.onResponse(this.mResponse);
        this.mCallback.onFinish(this.mResponse);
    }

    // DIDWebView.Coordination End

    void setBridgeOwner(DIDWebViewBridgeOwner callback) {
        this.mCallback = callback;
        // The WebView is given the same owner, so both report to one callback.
        this.webView.updateCallback(this.mCallback);
    }

    /**
     * Shows the page for the pending request, reloading LightBox first if needed.
     */
    void onResume(DIDRequest pendingRequest) {
        // The request is stored even when nothing else happens here, so later calls such as
        // handleRequest, handleLogout or externalLogin can use it.
        this.mRequest = pendingRequest;

        // Three outcomes: while a page loads nothing is done; with a ready bridge and fresh data
        // the request is shown once, guarded by hasMadeRequest; otherwise the page data is fetched
        // again. For example, a ready bridge with a load 20 minutes ago gives 1200000 ms ≥ 900000
        // ms and takes the fetch branch.
        if(isWebViewLoading()) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG,
                    "web view is loading, so we can't handle requests and we shouldn't attempt to load LB again");
        } else if (isLightBoxBridgeReady() && !isLightBoxReloadQueryRequired()) {

            if(!hasMadeRequest()) {
                handleRequest();
            }
        } else {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "Bad bridge connection or stale data, need to reload LB");
            requestLightBoxPageData();
        }
    }

    /**
     * Get the current state of the loading flag while loading the LightBox web page.
     *
     * @return True if a page load is in progress.
     */
    boolean isWebViewLoading() {
        return this.webView.isLoading();
    }

    public boolean isLightBoxBridgeReady() {
        return this.bridgeToLightBox.isReady();
    }

    /**
     * True when nothing has loaded yet, when the last load is at least 15 minutes old, or when no
     * page is loading and the bridge is not ready. The null check comes first so the elapsed-time
     * call never unboxes a null Long, and && binds tighter than ||, so the last clause is one
     * condition.
     */
    private boolean isLightBoxReloadQueryRequired() {
        return dateWebViewLastLoaded == null ||
                getTimeElapsedSinceLastWebViewLoad() >= LIGHTBOX_RELOAD_TIME_THRESHOLD
                ||!isWebViewLoading() && !bridgeToLightBox.isReady();
    }

    private long getTimeElapsedSinceLastWebViewLoad() {

        // With a load at 1000000 and a current time of 1600000, this gives 600000 ms, which is
        // logged as 600 seconds.
        long timeElapsed = System.currentTimeMillis() - dateWebViewLastLoaded;
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "Time since last web view load: "
                + (timeElapsed / 1000) + " seconds");
        return timeElapsed;
    }

    private void requestLightBoxPageData() {

        // Any earlier fetch still queued is cancelled, so only the newest response updates the
        // page.
        this.webViewLoadRequests.cancelAll(VOLLEY_WEB_VIEW_TAG);

        DIDWebViewLoadRequest webViewLoadRequest =
                new DIDWebViewLoadRequest(getLightBoxUrl(), existingHeaders,
                        new Response.Listener<DIDWebViewLoadResponse>() {
                            @Override
                            public void onResponse(DIDWebViewLoadResponse response) {

                                // The timestamp and saved headers are updated on every successful
                                // response, changed or not, which restarts the 15-minute window.
                                dateWebViewLastLoaded = System.currentTimeMillis();
                                existingHeaders = response.getResponseHeaders();

                                // A changed payload replaces the page and resets the bridge;
                                // otherwise the WebView keeps its current page.
                                if(response.isModified()) {
                                    Log.i(LIGHT_BOX_CACHING_LOG_TAG, "The response was modified, need to reload page");
                                    loadLightBoxPage(response.getPayload());

                                } else {
                                    Log.i(LIGHT_BOX_CACHING_LOG_TAG, "A 304 was returned, we can safely reuse the existing page.");
                                    webView.reuseExistingPage();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d(TAG, "The request did not complete successfully.", error);
                                // Only the error path allows context switches again here; the
                                // other place that allows them is bridgeReady.
                                contextMonitor.allowContextSwitch();
                            }
                        });

        webViewLoadRequest.setTag(VOLLEY_WEB_VIEW_TAG);

        this.webViewLoadRequests.add(webViewLoadRequest);
    }

    /**
     * Stops any load in progress and resets the bridge before loading the fetched data under the
     * same URL used for the fetch, then stamps the time again at load.
     */
    private void loadLightBoxPage(String pageData) {

        this.webView.stopLoading();
        this.bridgeToLightBox.resetBridge();
        dateWebViewLastLoaded = System.currentTimeMillis();
        this.webView.loadPageFromExistingData(getLightBoxUrl(), pageData);
    }

    private String getLightBoxUrl() {

        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "getLightBoxUrl() called");

        // Built fresh on each call from the base URL, the supported-externals query and the
        // current state parameter, joined with '&'; no '?' is added here.
        return new StringBuilder().append(DIDSessionConfig.getLBBaseUrl()).append("&")
                .append(DIDExternalUtils.getSupportedExternalsQuery(contextMonitor.getCurrentContext())).append("&")
                .append(DIDStateManager.getInstance(contextMonitor.getCurrentContext()).getCurrentStateQueryParam()).toString();
    }

        // DIDLightBoxBridge.Coordination Start

        /**
         * Finalize any last bridge configuration
         * Signals that we are ready to show pages
         */
        @Override
        public void bridgeReady() {
            // Allows context switches blocked by triggerWebViewLoad and tells the owner. It moves
            // to the next page only when no request has been shown and no social interaction is
            // active.
            this.contextMonitor.allowContextSwitch();
            this.mCallback.onReady();

            if (!hasMadeRequest() && !isHandlingSocialInteraction()) {
                prepareToDisplayNextPage();
            }
        }

        /**
         * Handles logout from JavaScript.
         */
        @Override
        public void handleLogout() {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "handleLogout() called.");

            // Syncs the bridge and clears madeRequest, so the next onResume can show a page again.
            this.bridgeToLightBox.sync();

            this.madeRequest = false;

            // A logout can arrive with no stored request, so a request with code 512 is created
            // for the response to carry.
            if (this.mRequest == null) {
                this.mRequest = new DIDRequest(512);
            }

            // The response goes to the owner, but onFinish is not called here.
            this.mResponse = new DIDResponse(34, this.mRequest);
            this.mCallback.onResponse(this.mResponse);
        }

        /**
         * Shows or hides the loader.
         */
        @Override
        public void showLoader(boolean loaderVisible) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "showLoader(" + loaderVisible + ") called");
            Log.d(DIDLogger.tag(TAG), "showLoader(" + loaderVisible + ") called.");

            this.mCallback.showLoader(loaderVisible);
        }

        /**
         * Configures close button and back event behavior.
         */
        @Override
        public void setCloseBehavior(boolean showCloseButton, boolean preventCloseEvent) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "showClose(showCloseButton=" + showCloseButton + ", preventCloseEvent=" + preventCloseEvent + ") called");
            Log.d(DIDLogger.tag(TAG), "showClose(" + showCloseButton + ", " + preventCloseEvent + ") called.");

            this.mCallback.showClose(showCloseButton, preventCloseEvent);
        }

        /**
         * Closes LightBox view.
         */
        @Override
        public void close() {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "close() called");
            Log.d(DIDLogger.tag(TAG), "close() called.");

            // onFinish gets the latest response, which is null if nothing has set one yet.
            this.mCallback.onFinish(this.mResponse);
        }

        /**
         * Login succeeded.
         */
        @Override
        public void loginSuccess() {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "loginSuccess() called");
            Log.d(DIDLogger.tag(TAG), "loginSuccess() called.");

            // No DIDResponse is built for login success; the session manager finalizes the login
            // and then fires its one-shot success action.
            InternalImprovedDIDSessionManager sessionManager = InternalImprovedDIDSessionManager.sharedInstance(this.contextMonitor.getCurrentContext());
            sessionManager.finalizeLogin();
            sessionManager.fireOneShotLoginSuccessAction();
        }

        /**
         * Reauth succeeded.
         */
        @Override
        public void reauthSuccess() {
            Log.d(DIDLogger.tag(TAG), "reauthSuccess() called.");

            this.mResponse = new DIDResponse(22, mRequest);
            this.mCallback.onResponse(this.mResponse);
        }

        /**
         * Create succeeded.
         */
        @Override
        public void createSuccess() {
            Log.d(DIDLogger.tag(TAG), "createSuccess() called.");
            this.mResponse = new DIDResponse(16, mRequest);
            this.mCallback.onResponse(this.mResponse);
        }

        /**
         * Update succeeded.
         */
        @Override
        public void updateSuccess(String updated) {
            Log.d(DIDLogger.tag(TAG), "updateSuccess() called.");
            this.mResponse = new DIDResponse(17, updated, mRequest);
            this.mCallback.onResponse(this.mResponse);
        }

        /**
         * Passes an external login on to the bridge owner.
         */
        @Override
        public void externalLogin(String method) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG, "externalLogin() called.");
            Log.d(DIDLogger.tag(TAG), "externalLogin() called.");

            this.madeRequest = false;
            // mRequest must already be set, for example by onResume, before this is called, since
            // its request data is read here.
            this.mCallback.externalLogin(method, mRequest.getRequestData());
        }

        /**
         * Forwards dispatched metrics to the state manager.
         */
        @Override
        public void sendMetrics(String data) {
            Log.d(DIDLogger.tag(TAG), "sendMetrics() called.: " + data);

            DIDStateManager.getInstance(this.contextMonitor.getCurrentContext()).trackDispatchEvent(data);
        }

        /**
         * Opt in succeeded.
         */
        @Override
        public void optInSuccess(String data) {
            Log.d(DIDLogger.tag(TAG), "optInSuccess() called.");

            this.mResponse = new DIDResponse(21, data, mRequest);
            this.mCallback.onResponse(this.mResponse);
        }

        // DIDLightBoxBridge.Coordination Stop

    public void handleSocialSynchronization() {
        // Updates the bridge's social state first, then runs the same sync and madeRequest reset
        // as a native sync.
        this.bridgeToLightBox.handleSocialSynchronization();
        handleNativeSynchronization();
    }

    @DIDTrace
    public void handleNativeSynchronization() {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "handleNativeSynchronization() called.");

        this.bridgeToLightBox.sync();

        this.madeRequest = false;
    }

    /**
     * Cancels the current LightBox request.
     */
    void cancelRequest() {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "cancelRequest() called.");

        // The response with code 0 goes to the session delegate manager and to the owner's
        // onFinish. madeRequest is cleared so a later request can be shown.
        this.mResponse = new DIDResponse(0, this.mRequest);

        madeRequest = false;

        DIDSessionDelegateManager.getInstance().sendResponse(this.contextMonitor.getCurrentContext(), this.mResponse);
        this.mCallback.onFinish(this.mResponse);
    }

    @DIDTrace
    public void prepareToDisplayNextPage() {
        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "prepareToDisplayNextPage() called.");

        // When the bridge is ready, the READY page is shown and madeRequest is cleared; the
        // bridge's own prepareToDisplayNextPage runs in either case.
        if (isLightBoxBridgeReady()) {

            this.madeRequest = false;
            this.bridgeToLightBox.showPage(DIDLightBoxPageName.READY);
        }

        this.bridgeToLightBox.prepareToDisplayNextPage();
    }

    void requestClose() {
        this.bridgeToLightBox.requestClose();
    }

    DIDRequest getRequest() {
        return mRequest;
    }


    /**
     * Lets other code set the response that close() later passes to onFinish.
     */
    void setResponse(DIDResponse response) {
        mResponse = response;
    }

    @DIDTrace
    void handleRequest() {

        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "DIDLightBoxInteraction.handleRequest() called for request " + this.mRequest.toString());

        // Maps the stored request's code to a LightBox page. Most pages get the request data;
        // FORGOT_USERNAME and FORGOT_PASSWORD get none, and codes 768 and 769 share one page. An
        // unknown code only logs an error.
        switch (this.mRequest.getRequestCode()) {

            case 256:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.LOGIN, this.mRequest.getRequestData());
                break;
            case 257:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.REAUTH, this.mRequest.getRequestData());
                break;
            case 259:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.CREATE_PROFILE, this.mRequest.getRequestData());
                break;
            case 258:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.UPDATE_PROFILE, this.mRequest.getRequestData());
                break;
            case 262:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.UPDATE_DISPLAYNAME, this.mRequest.getRequestData());
                break;
            case 260:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.FORGOT_USERNAME);
                break;
            case 261:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.FORGOT_PASSWORD);
                break;
            case 263:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.NEWSLETTERS, this.mRequest.getRequestData());
                break;
            case 516:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.PPU, this.mRequest.getRequestData());
                break;
            case 265:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.REQUEST_ACTIVITY, this.mRequest.getRequestData());
                break;
            case 768:
            case 769:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.SOCIAL_LOGIN_EXCEPTION_HANDLER,
                        this.mRequest.getRequestData());
                break;
            case 264:
                this.bridgeToLightBox.showPage(DIDLightBoxPageName.SOCIAL_REGISTRATION, this.mRequest.getRequestData());
                break;
            default:
                Log.e(DIDLogger.tag(TAG), "Invalid request");
        }

        // madeRequest is not set during a social interaction, so onResume may call handleRequest
        // again.
        if (!this.bridgeToLightBox.isHandlingSocialInteraction()) {
            this.madeRequest = true;
        }
    }

    boolean hasMadeRequest() {
        return madeRequest;
    }

    public boolean isHandlingSocialInteraction() {
        return this.bridgeToLightBox.isHandlingSocialInteraction();
    }

    public WebView getWebView() {
        return this.webView.getWebView();
    }

    /**
     * Reports madeRequest, meaning a page was shown for the request, not that the WebView is
     * loading; isWebViewLoading gives that.
     */
    @Override
    public boolean isLoadingPage() {
        return madeRequest;
    }

    /**
     * DIDLightBoxInteractionLifecycle.resetCache calls this before dropping its reference.
     */
    void cleanUp() {
        this.webViewLoadRequests.cancelAll(VOLLEY_WEB_VIEW_TAG);
        this.webViewLoadRequests.stop();
        this.bridgeToLightBox.setWebCommunication(null);
        this.webView.cleanUp(DID_WEB_TO_NATIVE);
    }
}
