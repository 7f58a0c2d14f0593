package com.evtetec.id.android.lightboxinteraction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtetec.id.android.DIDActivityLaunchBroadcast;
import com.evtetec.id.android.DIDActivityLauncher;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDReachability;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.external.DIDExternalUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.guestcontrollerinteraction.DIDSocialRegistrationActivity;
import com.evtetec.id.android.log.DIDEventParams;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that displays a light box interaction.
 */
public class DIDLightBoxActivity extends FragmentActivity implements DIDReachability.DIDReachabilityListener,
        DIDActivityLaunchBroadcast.DIDActivityLaunchListener, DIDEventParams {
    /**
     * Tag used for log entries.
     */
    static final String TAG = DIDLightBoxActivity.class.getSimpleName();

    /**
     * Key used in the Intent to get the DIDRequest.
     */
    public static final String REQUEST_EXTRA_NAME = "com.evtetec.id.android.REQUEST";

    /**
     * The light box interaction that hosts the web view.
     */
    DIDLightBoxInteraction lightBoxInteraction;

    /**
     * The context of this activity.
     */
    Context mContext;

    /**
     * The request to process, aka the get the lightbox to execute a route.
     */
    DIDRequest mRequest;

    /**
     * Handler for the state changes of the web views.
     */
    final DIDWebViewStateHandler webViewStateHandler = new DIDWebViewStateHandler(this);

    /**
     * The stack of web views shown by this activity.
     */
    DIDWebViewGroup webViewGroup;

    /**
     * Used for tracking progress information.
     */
    private DIDProgressDisplay progressTracking;

    /**
     * Queue of requests.
     */
    private Queue<DIDRequest> mRequestQueue = new LinkedList<>();

    /**
     * Class that will notify whether the device is connected to the network or not.
     */
    private DIDReachability mDIDReachability = new DIDReachability();

    /**
     * Notifies this activity when other activities launch.
     */
    private final DIDActivityLaunchBroadcast mDIDActivityLaunch = new DIDActivityLaunchBroadcast();

    /**
     * Defaults until the page calls showClose(): the close button is shown and the back key does
     * not hand closing to the page.
     */
    boolean mShowCloseButton = true;
    /**
     * Read by onKeyDown(); when true, a back press on the bottom page is passed to the page
     * through requestClose() instead of going back or cancelling.
     */
    boolean mStopCloseEvent = false;

    /**
     * Lifecycle method.
     */
    @DIDTrace
    @SuppressLint({"NewApi", "deprecation"})
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.onCreate() called");
        super.onCreate(savedInstanceState);

        // Configure the layout for the full screen look used by this activity
        configureLayout();

        mContext = this;
        // The key literal must stay equal to REQUEST_EXTRA_NAME, which onNewIntent() uses for the
        // same extra.
        mRequest = (DIDRequest) getIntent().getParcelableExtra("com.evtetec.id.android.REQUEST");
        // The progress display must exist before the state handler gets it, since load events sent
        // to the handler are shown through it.
        progressTracking = new DIDProgressDisplay(this);
        webViewStateHandler.setProgressTracking(progressTracking);

        // The reachability object will notify whether the internet connection is available or not as it changes
        mDIDReachability.registerContext(mContext, this);

        // The activity launch object will notify when other activities launch.
        mDIDActivityLaunch.registerContext(mContext, this);

        // The group must exist and be handed to the state handler before
        // onAttachToLightBoxInteraction(), which pushes the interaction's web view into it.
        webViewGroup = new DIDWebViewGroup((LinearLayout)findViewById(R.id.did_webview_group));
        webViewStateHandler.setWebViewGroup(webViewGroup);

        // lightBoxInteraction may already be cached through a preloaded web view
        onAttachToLightBoxInteraction();
    }

    /**
     * Performs a set of customize operations on the layout for the activity.
     */
    private void configureLayout() {
        // If the configuration say to hide the status bar, update the theme so it looks right
        if (DIDSessionConfig.isStatusBarHidden()) {
            // The theme has to be set before setContentView(), because views take their theme when
            // they are inflated.
            setTheme(R.style.DisneyIDTheme_NoStatusBar);
        }

        // Set the layout up for this activity
        setContentView(R.layout.did_activity_layout);

        // This lookup only works after setContentView() has inflated the layout.
        ImageView imageView = (ImageView)findViewById(R.id.did_background);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
            BitmapFactory.decodeResource(getResources(), R.drawable.did_background));

        // The background repeats only horizontally; no vertical tile mode is set.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);

        // setBackground() only exists from API 16, and older devices need the deprecated call; the
        // SuppressLint on onCreate() covers both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            imageView.setBackground(bitmapDrawable);
        } else {
            imageView.setBackgroundDrawable(bitmapDrawable);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    @DIDTrace
    public void onActivityLaunched() {
        // Launch broadcasts can arrive after the activity is gone, so nothing is done unless the
        // context is still alive.
        if (DIDUtils.isContextAlive(mContext)) {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.onActivityLaunched() called");

        Log.d(DIDLogger.tag(TAG), "onActivityLaunched() called.");
        // For these request codes the web view may launch other activities; every other request is cancelled
        if (mRequest.getRequestCode() != 258 &&
        mRequest.getRequestCode() != 262 &&
        mRequest.getRequestCode() != 516) {

        Log.i("PRELOAD_INFO", "onActivityLaunched() called, but we have to cancel the current request");
        lightBoxInteraction.cancelRequest();
        }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    @DIDTrace
    public void onNetworkReachabilityChange(final boolean connected) {
        // Only a lost connection while a page is still loading (progress showing) ends the
        // activity. Once onReady() has removed monitoring, later connection loss is not reported
        // here.
        if (!connected && lightBoxInteraction != null && DIDUtils.isContextAlive(mContext) && progressTracking.isProgressShowing()) {
            Log.w(DIDLogger.tag(TAG), "No network connection available.");
            DIDResponse response = new DIDResponse(7, mRequest, new DIDException(7));
            lightBoxInteraction.setResponse(response);
            finishWithResult(response);
        } else {
            Log.i("PRELOAD_INFO", "DIDLightBoxActivity reports that everything's fine on the connection front");
        }
    }

    /**
     * Queue a new request that arrives while this activity is running.
     */
    @DIDTrace
    @Override
    protected void onNewIntent(final Intent intent) {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.onNewIntent() called");

        super.onNewIntent(intent);

        // Intents that arrive after the activity is gone are ignored. A request with the same code
        // as the current one is dropped.
        if (DIDUtils.isContextAlive(mContext)) {
        DIDRequest newRequest = (DIDRequest) intent.getParcelableExtra(REQUEST_EXTRA_NAME);

        if (newRequest != null &&
        newRequest.getRequestCode() != mRequest.getRequestCode()) {

        Log.d(DIDLogger.tag(TAG), newRequest.toString());

        if (mRequestQueue.isEmpty()) {
        mRequestQueue.add(newRequest);
        }
        // If the request is already in the list, only update the passed params and leave the place in queue
        else {
        // The queue is rebuilt in its original order, with any entry that has the new request's
        // code replaced by the new request. This keeps the queue position but takes the new
        // parameters.
        Queue<DIDRequest> newRequestQueue = new LinkedList<>();
        boolean replaced = false;

        for (DIDRequest queuedRequest : mRequestQueue) {
        if (queuedRequest.getRequestCode() != newRequest.getRequestCode()) {
        newRequestQueue.add(queuedRequest);
        } else {
        newRequestQueue.add(newRequest);
        replaced = true;
        }
        }

        if (!replaced) {
        newRequestQueue.add(newRequest);
        }

        // The rebuilt queue replaces the old one wholesale; the loop does not modify mRequestQueue
        // while iterating it.
        mRequestQueue = newRequestQueue;
        }
        }
        }
    }

    /**
     * Resume the webview.
     */
    @DIDTrace
    @Override
    protected void onResume() {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.onResume() called with request " + mRequest);

        super.onResume();

        Log.d(DIDLogger.tag(TAG), "onResume() " + mRequest.toString());

        onResumeWebView();
    }

    /**
     * Resume loading the URL now that everything has been done that's needed from onCreate().
     */
    @DIDTrace
    private void onResumeWebView() {
        Log.i("PRELOAD_INFO", "onResumeWebView() called");

        // The interaction can be missing, so resuming is skipped rather than failing.
        if (lightBoxInteraction != null) {
            lightBoxInteraction.onResume(mRequest);
        }
    }

    @DIDTrace
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // The close button state is re-sent each time focus returns, so the navigation UI
            // matches the last showClose() call.
            webViewStateHandler.sendMessage(constructSetNavigationUIMessage());
        }
    }

    /**
     * Builds the message that tells the state handler whether to show the close button.
     */
    @DIDTrace
    final Message constructSetNavigationUIMessage() {
        Message msg = new Message();
        msg.what = 21;
        // The Boolean is captured when the message is built, so a later showClose() needs a new
        // message.
        msg.obj = mShowCloseButton;

        return msg;
    }

    /**
     * {@inheritDoc}.  Close the web view.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = true;

        // Only the first press counts (repeat count 0), so holding back does not close several
        // layers at once. Without an interaction the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && lightBoxInteraction != null) {
            // If there is a popup on the view stack, close it.
            if (webViewGroup.count() > 1) {
                Message msg = new Message();
                msg.what = 18;

                webViewStateHandler.sendMessage(msg);
            }
            // If the page asked to stop the close event, let it handle the close request
            else  if (mStopCloseEvent) {
                lightBoxInteraction.requestClose();
                // Else if the web view has gone back, do so now.
            } else  if (lightBoxInteraction.getWebView() != null && lightBoxInteraction.getWebView().canGoBack()) {
                // The web view's own history is used before the request is cancelled.
                lightBoxInteraction.getWebView().goBack();
            } else {
                // Ensure the web view is ready for a next request and close the Activity
                lightBoxInteraction.cancelRequest();
                lightBoxInteraction.prepareToDisplayNextPage();
            }
        } else  {
            // Every branch above consumes the key (true); only this one can return false.
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Pause the webview.
     */
    @DIDTrace
    @Override
    protected void onPause() {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.onPause() called");

        super.onPause();

        // Remove the request listener because there's no point in processing anything when not visible.
        removeAnyActiveNetworkMonitoring();
    }

    /**
     * Destroy the webview.
     */
    @DIDTrace
    @Override
    protected void onDestroy() {
        // Network monitoring, the launch notifier and the web views are all torn down here so none
        // outlive the activity.
        super.onDestroy();

        Log.d(DIDLogger.tag(TAG), "onDestroy()");

        // Remove the request listener now that we're destroying the activity
        removeAnyActiveNetworkMonitoring();

        // Get rid of the activity launched notifier
        mDIDActivityLaunch.unregisterContext(mContext);

        // Ensure all views associated with the activity are destroy.
        webViewGroup.clearViews();
    }

    /**
     * Finish the activity.  But if there are end request to be process, just go back first.
     */
    @DIDTrace
    @Override
    public void finish() {
        Log.i("PRELOAD_INFO", "DIDLightBoxActivity.finish() called");

        // Closing only happens when no request is queued. Otherwise the activity stays and runs
        // the next request in the same web view, so callers of finish() may not actually end it.
        if (mRequestQueue.isEmpty()) {
            super.finish();
        } else {
            Message msg = new Message();
            // This is the same message showLoader(true) sends.
            msg.what = 19;

            webViewStateHandler.sendMessage(msg);

            // Check for the next request
            mRequest = mRequestQueue.poll();

            onResumeWebView();
        }
    }

    /**
     * Handle the result of a launched activity.
     */
    @DIDTrace
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("PRELOAD_INFO", "Calling DIDLightBoxActivity.onActivityResult()");

        super.onActivityResult(requestCode, resultCode, intent);

        // Both branches report resultCode for the current request. Results for external request
        // codes also reset the web view for its next page first.
        if (DIDExternalFactory.isExternal(requestCode)) {
            lightBoxInteraction.prepareToDisplayNextPage();
            finishWithResult(new DIDResponse(resultCode, mRequest));
        }
        else {
            finishWithResult(new DIDResponse(resultCode, mRequest));
        }
    }

    /**
     * Finishes the activity and sets the result for the response.
     *
     * @param response The response to set for the activity.
     */
    @DIDTrace
    private void finishWithResult(DIDResponse response) {
        // The response goes to the session manager before finish(), so it is delivered even when
        // finish() moves on to a queued request instead of closing.
        DIDSessionDelegateManager.getInstance().sendResponse(mContext, response);
        setResult(response.getResponseCode(), getIntent());
        finish();
    }

    /**
     * Create a bridgeowner and pass it to the light box interaction
     */
    @DIDTrace
    private void onAttachToLightBoxInteraction() {
        Log.i("PRELOAD_INFO", "onAttachToLightBoxInteraction() called");
        // Only attach a bridge owner when there is no interaction yet or its bridge is not ready for
        //		JavaScript communications

        if (lightBoxInteraction == null || !lightBoxInteraction.isLightBoxBridgeReady()) {
            // From onCreate() the field is always null, so the cached interaction, which may hold
            // a preloaded web view, is always taken here.
            lightBoxInteraction = DIDLightBoxInteractionLifecycle.getInstance().getCachedLightBoxInteraction(mContext);

            webViewStateHandler.setLightBoxInteraction(lightBoxInteraction);

            // A new bridge owner routes the web view's callbacks to this activity instead of any
            // earlier owner.
            lightBoxInteraction.setBridgeOwner(createBridgeOwner());
            // The main web view becomes the bottom of the view stack; onKeyDown() relies on this
            // when counting views.
            webViewGroup.push(lightBoxInteraction.getWebView());
        }
    }

    /**
     * Creates a new WebViewBridgeOwner.
     *
     * @return {@code DIDWebViewBridgeOwner} An instance of the WebViewBridgeOwner class
     */
    @NonNull
    @DIDTrace
    private DIDWebViewBridgeOwner createBridgeOwner() {
        return new DIDWebViewBridgeOwner() {
            // Captured once when the owner is created. If a preloaded page was already loading,
            // its onPageStarted() came before this owner existed and will not arrive here.
            private final boolean wasWebViewLoadingUponCreation = lightBoxInteraction.isWebViewLoading();

            private boolean hasStartedProgressTracking = false;
            /**
             * Receive a web page start load request.
             */
            @DIDTrace
            @Override
            public void onPageStarted() {
                Log.i("PRELOAD_INFO", "web view owner's onPageStarted() called");
                Message msg = new Message();
                msg.what = 9;

                webViewStateHandler.sendMessage(msg);

                hasStartedProgressTracking = true;
            }

            /**
             * An update to the progress loading of a web view.
             *
             * @param newProgress The new progress of the loading view.
             */
            @DIDTrace
            @Override
            public void onProgressChanged(final int newProgress) {
                Message message = new Message();
                
                // In that case the first progress update sends the page-start message instead, and
                // that update's value is not shown.
                if (wasWebViewLoadingUponCreation && !hasStartedProgressTracking) {

                    Log.i("PRELOAD_INFO", "the web view has already been loading, but we hadn't been tracking progress in the WebActivity's bridge owner. That starts now");
                    hasStartedProgressTracking = true;

                    message.what = 9;
                } else {
                    Log.i("PRELOAD_INFO", "web view owner's onProgressChanged() called, progress = " + newProgress);
                    message.what = 23;
                    message.arg1 = newProgress;
                }
                
                webViewStateHandler.sendMessage(message);
            }

            /**
             * Loading of the page has finished.
             */
            @DIDTrace
            @Override
            public void onReady() {
                Log.i("PRELOAD_INFO", "web view owner's onReady() called");

                // Remove the request listener now that we've finished loading the web page.
                removeAnyActiveNetworkMonitoring();

                // The request is only handed to the page once per interaction, even if onReady()
                // fires again.
                if (!lightBoxInteraction.hasMadeRequest()) {
                    lightBoxInteraction.handleRequest();
                }

                // Only report the finished load if it is not a silent request (or if the request code is 263)
                if (!DIDWebUtils.isSilentRequest(mRequest.getRequestCode()) || mRequest.getRequestCode() == 263) {
                    Message msg = new Message();
                    msg.what = 8;

                    webViewStateHandler.sendMessage(msg);
                }
            }


            /**
             * Event raised when calling the window.close() JavaScript method.
             */
            @DIDTrace
            @Override
            public void onCloseWindow() {
                Log.i("PRELOAD_INFO", "web view owner's onCloseWindow() called");

                Message msg = new Message();
                msg.what = 16;

                webViewStateHandler.sendMessage(msg);
            }

            /**
             * Event raised when creating a new window.
             */
            @DIDTrace
            @Override
            public boolean onCreateWindow(final WebView view, final boolean dialog, final boolean userGesture, final Message resultMsg) {
                Log.i("PRELOAD_INFO", "web view owner's onCreateWindow() called");

                try {
                    final WebView childView = new WebView(mContext);
                    childView.setWebViewClient(new WebViewClient() {
                        /**
                         * {@inheritDoc}
                         */
                        @DIDTrace
                        @Override
                        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                            Log.d(DIDLogger.tag(TAG), "shouldOverrideUrlLoading() " + url);

                            boolean handled;
                            // Links aimed outside the popup close it with the same message the
                            // back key uses for popups, and are not loaded in the child view.
                            if (DIDWebUtils.externalTargetUrl(mContext, url)) {
                                Message msg = new Message();
                                msg.what = 18;

                                webViewStateHandler.sendMessage(msg);

                                handled = true;
                            } else {
                                handled = false;
                            }

                            return handled;
                        }

                        /**
                         * {@inheritDoc}
                         */
                        @DIDTrace
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Message msg = new Message();
                            msg.what = 8;

                            webViewStateHandler.sendMessage(msg);
                        }
                    });

                    webViewGroup.push(childView);

                    // Send the childview to the web view to display
                    WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;

                    // The child view is handed over only when a transport was supplied. The result
                    // message is sent either way, because the WebView waits for it after
                    // onCreateWindow() returns true.
                    if (transport != null) {
                        transport.setWebView(childView);
                    }

                    resultMsg.sendToTarget();

                    Message msg = new Message();
                    msg.what = 17;

                    webViewStateHandler.sendMessage(msg);
                } catch (Throwable t) {
                    Log.e(DIDLogger.tag(TAG), "onCreateWindow()", t);
                }

                // Returning true tells the WebView a new window is being supplied, even when
                // creating it failed and was only logged.
                return true;
            }

            /**
             * Event raised when returning to native code.
             *
             * @param response The response for the request.
             */
            @DIDTrace
            @Override
            public void onResponse(final DIDResponse response) {
                Log.i("PRELOAD_INFO", "web view owner's onResponse() called");
                // This records and delivers the response but leaves the activity open; onFinish()
                // is what closes it.
                if (response != null) {
                    setResult(response.getResponseCode(), getIntent());
                    DIDSessionDelegateManager.getInstance().sendResponse(mContext, response);
                }
            }

            /**
             * The web page navigation counterparts in the native code send this callback to inform web page to finish.
             * After guest closes the login page, native code will need to finish LightBoxActivity
             */
            @DIDTrace
            @Override
            public void onFinish(DIDResponse response) {
                Log.i("PRELOAD_INFO", "web view owner's onFinish() called");

                // Nothing to do if the activity is no longer alive
                if (!DIDUtils.isContextAlive(mContext)) {
                    return;
                }

                // See if the response needs to be set first
                if (response != null) {
                    setResult(response.getResponseCode(), getIntent());
                }

                // For know that the next lightbox interaction will need to load another page
                lightBoxInteraction.prepareToDisplayNextPage();

                finish();
            }

            /**
             * Allows the native side to display a progress bar.
             *
             * @param show A boolean representing whether progress bar should be shown or removed.
             */
            @DIDTrace
            @Override
            public void showLoader(boolean show) {
                Log.i("PRELOAD_INFO", "web view owner's showLoader(" + show + ") called");

                Message msg = new Message();
                msg.what = show ? 19 : 20;

                webViewStateHandler.sendMessage(msg);
            }

            /**
             * Handle display and stop given navigation action prompts on the general nav bar for this login screen page
             * If stop is true, navigation action should be stopped
             *
             * @param showCloseButton A boolean representing whether to display a close button
             * @param stopCloseEvent A boolean representing whether to stop the close event when user presses the regular nav close button
             */
            @DIDTrace
            @Override
            public void showClose(boolean showCloseButton, boolean stopCloseEvent) {
                Log.i("PRELOAD_INFO", "web view owner's showClose(showCloseButton=" + showCloseButton +
                    ", stopCloseEvent=" + stopCloseEvent + ") called");

                // Both flags are kept for later: the back key reads mStopCloseEvent, and every
                // navigation message carries mShowCloseButton.
                mShowCloseButton = showCloseButton;
                mStopCloseEvent = stopCloseEvent;
                webViewStateHandler.sendMessage(constructSetNavigationUIMessage());
            }

            /**
             *	Initiates social login
             *
             * @param request The request sent by the SDK Developer
             * @param options The options sent by the SDK Developer
             */
            @DIDTrace
            @Override
            public void externalLogin(String request, String options) {
                Log.i("PRELOAD_INFO", "externalLogin called with request " + request);

                // if request is null or empty, log and exit
                if (DIDUtils.isNullOrEmpty(request)) {
                    Log.e(TAG, "externalLogin bad request null");
                } else {
                    try {
                        JSONObject reqJSON = new JSONObject(request);
                        if (!DIDUtils.hasKey(reqJSON, "namespace")) {
                            Log.e(TAG, "externalLogin bad request " + request);
                        } else {
                            reqJSON.put("optionalConfigs", new JSONObject(options).get("optionalConfigs"));
                            String forwardRequest = reqJSON.toString();

                            Log.v(TAG, "DIDSocialRegistrationActivity request: " + forwardRequest);

                            // The current request is replaced by one whose code comes from the
                            // namespace. Later results and responses, including
                            // onActivityResult(), use this request, not the original one.
                            mRequest = new DIDRequest(DIDExternalUtils.getRequestCode(
                                reqJSON.getString("namespace")), forwardRequest);

                            DIDActivityLauncher launcher = new DIDActivityLauncher(mContext,
                                DIDSocialRegistrationActivity.class);

                            launcher.attemptLaunchAndSaveCurrentActivity(mRequest);
                        }
                    } catch (JSONException ignore) {
                        Log.wtf(TAG, "unexpected exception " + ignore);
                    }
                }
            }
        };
    }

    /**
     * Remove any active network monitoring that is occurring during a request.
     */
    final void removeAnyActiveNetworkMonitoring() {
        // Monitoring is removed once and the field is nulled, so later calls from onPause(),
        // onReady() or onDestroy() do nothing. It is not registered again on resume.
        if (mDIDReachability != null) {
            mDIDReachability.unregisterContext(mContext);
            mDIDReachability = null;
        }
    }
}
