/*
 * Hosts a DisneyIDWebView for one request taken from the launching intent and finishes with the
 * response code as the activity result. The web view's callbacks post message codes to
 * CustomHandler, which shows or hides the progress fragment and the views in webViewGroup. Pop-up
 * windows are inserted at index 0 of that group, so the top window is always child 0 and the main
 * web view sits last. A connectivity receiver fails the request if the network drops while the
 * spinner is showing. The back key closes pop-ups, goes back in history or cancels the request.
 */
package com.evtetec.id.android.webclient;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

/**
 * The activity which handles WebView based communication with Disney ID.
 */
public class DisneyIDWebActivity extends FragmentActivity {
  /**
   * Key of the parcelable request extra that onCreate reads.
   */
  protected static final String REQUEST_EXTRA_NAME = "com.evtetec.id.android.webclient.REQUEST";
  /**
   * Codes handled by CustomHandler. Posting them queues view and fragment changes on the handler's
   * thread, which is the one that built the activity.
   */
  private static final int MSG_RESET_PROGRESS = 8;
  private static final int MSG_START_PROGRESS = 9;
  private static final int MSG_RESTORE_WEB_VIEW = 16;
  private static final int MSG_SHOW_TOP_WEB_VIEW = 17;
  private static final int MSG_REMOVE_TOP_WEB_VIEW = 18;
  /**
   * The progress helpers look the fragment up by this tag on every call instead of trusting
   * mDisneyIDWebProgress, so a fragment restored with the activity is still found.
   */
  private static final String TAG_DID_PROGRESS = "DID_PROGRESS";
  private static final String TAG = DisneyIDWebActivity.class.getSimpleName();
  private DisneyIDWebView mDisneyIDWebView;
  private DisneyIDWebProgress mDisneyIDWebProgress;
  private final Handler mHandler = new CustomHandler(this);
  private Context mContext;
  // Added for website (the one hosting the plugins) defined webviews
  private LinearLayout webViewGroup;
  
  /**
   * Fails the request with code 7 only while the activity is not finishing, the spinner is visible
   * and no connection remains. A drop while a page is showing does not end the request.
   */
  private final BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (!isFinishing() && mDisneyIDWebProgress != null && mDisneyIDWebProgress.isVisible() && !DisneyIDWebUtils.isConnected(mContext)) {
        Log.w(TAG, "No network connection available.");
        mDisneyIDWebView.finishWithErrorResult(mDisneyIDWebView.getRequest(), 7);
      }
    }
  };

  @SuppressLint({"NewApi", "deprecation"})
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    // The web view and its callbacks are set up before the layout exists; the callbacks use
    // webViewGroup only once they fire later.
    mDisneyIDWebView = new DisneyIDWebView(mContext);
    mDisneyIDWebView.onCreate(
        new DisneyIDWebView.IDisneyIDWebView() {
          @Override
          public void onPageStarted() {
            Message msg = new Message();
            msg.what = MSG_START_PROGRESS;
            mHandler.sendMessage(msg);
          }
          
          @Override
          public void onProgressChanged(int progress) {
            DisneyIDWebActivity.this.onProgress(progress);
          }

          @Override
          public void onReady() {
            // hasMadeRequest keeps a repeated onReady from sending the request a second time.
            if (!mDisneyIDWebView.hasMadeRequest()) {
              mDisneyIDWebView.handleRequest();
            }
            // hide the spinner and show the web view unless the request is silent
            if (!DisneyIDWebUtils.isSilentRequest(mDisneyIDWebView.getRequest().getRequestCode()) || mDisneyIDWebView.getRequest().getRequestCode() == 263) {
              // Reached for non-silent requests, and also for code 263 even if it counts as
              // silent.
              Message msg = new Message();
              msg.what = MSG_RESET_PROGRESS;
              mHandler.sendMessage(msg);
            }            
          }

          @Override
          public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
          	try {
                // Each new window gets its own child view with its own client, added on top of the
                // group.
                WebView childView = new WebView(mContext);
                childView.setWebViewClient(new WebViewClient() {
                  @Override
                  public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs that externalRequest handles close this child and are not loaded by it.
                    // Any other URL returns false, so the child loads it itself.
                    boolean valid = true;
                    Log.d(TAG, "shouldOverrideUrlLoading() " + url);

                    if (DisneyIDWebUtils.externalRequest(mContext, url)) {
                      Message msg = new Message();
                      msg.what = MSG_REMOVE_TOP_WEB_VIEW;
                      mHandler.sendMessage(msg);
                    } else {
                      valid = false;
                    }

                    return valid;
                  }
                  
                  /**
                   * Hides the progress spinner once the page has loaded.
                   */
                  @Override
                  public void onPageFinished(WebView view, String url) {
                    // RESET_PROGRESS then shows child 0, which is this window while it is on top.
                    Message msg = new Message();
                    msg.what = MSG_RESET_PROGRESS;
                    mHandler.sendMessage(msg);
                  }
                });
                // Index 0 makes the new window the top view that the handler and the back key act
                // on.
                webViewGroup.addView(childView, 0);

                // Handing the child to the transport and sending resultMsg is what makes the new
                // window's page load into the child.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                if (transport != null) {
                  transport.setWebView(childView);
                }
                
                resultMsg.sendToTarget();
                
                Message msg = new Message();
                // Hides every child and shows the spinner until the child's page finishes.
                msg.what = MSG_SHOW_TOP_WEB_VIEW;
                mHandler.sendMessage(msg);
            } catch (Throwable t) {
                Log.e(TAG, "onCreateWindow()", t);
            }
            
            // true is returned even when setup threw, after the error is logged.
            return true;
          }

          @Override
          public void onCloseWindow() {
            Message msg = new Message();
            // Closing any window drops all pop-ups and puts the main web view back alone.
            msg.what = MSG_RESTORE_WEB_VIEW;
            mHandler.sendMessage(msg);
          }

          @Override
          public void onResponse(DisneyIDWebResponse response) {
            Intent intent = getIntent();
            // The launching intent goes back unchanged as the result data, with the response code
            // as the result code.
            setResult(response.getResponseCode(), intent);
            finish();
          }
        });

    // The request must be set before onResume calls initRequest.
    mDisneyIDWebView.setRequest((DisneyIDWebRequest) getIntent().getParcelableExtra(REQUEST_EXTRA_NAME));

    // Paired with unregisterReceiver in onDestroy.
    registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    setContentView(R.layout.did_activity_layout);
    webViewGroup = (LinearLayout) findViewById(R.id.did_webview_group);
    ImageView imageView = (ImageView) findViewById(R.id.did_background);
    
    // Software rendering for the web view group on API levels 12 to 20
    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 21) {
      webViewGroup.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    
    // Set tiled background image
    BitmapDrawable bkg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.did_background));
    bkg.setTileModeX(Shader.TileMode.REPEAT);
    // setBackground exists from API 16; older levels use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
      imageView.setBackground(bkg);
    } else {
      imageView.setBackgroundDrawable(bkg);
    }
  }

  @SuppressLint("AddJavascriptInterface")
  @Override
  protected void onResume() {
    super.onResume();
    
    Log.d(TAG, "onResume()");
    
    // transparent until WebView is ready
    if (!mDisneyIDWebView.isReady()) {
      // Until the view is ready, each resume detaches it from any old parent, adds it as child 0,
      // resumes it and initialises the request. Once it is ready, resume does none of this.
      mDisneyIDWebView.getWebView().setVisibility(View.INVISIBLE);
      mDisneyIDWebView.getWebView().requestFocus(View.FOCUS_DOWN);
      
      // The parent must be a LinearLayout. Clearing it also removes any pop-up windows still in
      // it.
      if (mDisneyIDWebView.getWebView().getParent() != null) {
        ((LinearLayout) mDisneyIDWebView.getWebView().getParent()).removeAllViews();
      }
      
      webViewGroup.addView(mDisneyIDWebView.getWebView(), 0);
      mDisneyIDWebView.onResume();
      mDisneyIDWebView.initRequest();
    }
  }

  /**
   * Show progress spinner.
   */
  private void startProgress() {
    // Looking up by tag first stops a repeated start from adding a second spinner.
    // commitAllowingStateLoss lets this run after state is saved, and an IllegalStateException
    // from the commit is ignored.
    if (!isFinishing()) {
      FragmentManager fm = getSupportFragmentManager();
      mDisneyIDWebProgress = (DisneyIDWebProgress) fm.findFragmentByTag(TAG_DID_PROGRESS);
      if (mDisneyIDWebProgress == null) {    
        mDisneyIDWebProgress = new DisneyIDWebProgress();
        
        if (!isFinishing() && !fm.isDestroyed()) {
        	try {
	          fm.beginTransaction().add(android.R.id.content, mDisneyIDWebProgress, TAG_DID_PROGRESS).commitAllowingStateLoss();
        	} catch (IllegalStateException e) {}
        }        
      }
    }
  }
  
  /**
   * Update progress spinner.
   */
  private void onProgress(int value) {
    // Progress values arriving while no spinner is attached are dropped.
    if (!isFinishing()) {
      mDisneyIDWebProgress = (DisneyIDWebProgress) getSupportFragmentManager().findFragmentByTag(TAG_DID_PROGRESS);
      if (mDisneyIDWebProgress != null) {
        mDisneyIDWebProgress.setProgress(value);
      }
    }
  }

  /**
   * Hide progress spinner.
   */
  private void stopProgress() {
    // Does nothing when no spinner is attached, so it may be called repeatedly.
    if (!isFinishing()) {
      FragmentManager fm = getSupportFragmentManager();
      mDisneyIDWebProgress = (DisneyIDWebProgress) fm.findFragmentByTag(TAG_DID_PROGRESS);
      if (mDisneyIDWebProgress != null) {
        if (!isFinishing() && !fm.isDestroyed()) {
        	try {
	          fm.beginTransaction().remove(mDisneyIDWebProgress).commitAllowingStateLoss();
        	} catch (IllegalStateException e) {}
        }
      }
    }
  }

  /**
   * Handles the back key: closes a child web view, goes back in the history, or cancels the request.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back press is handled, not auto-repeats; every other key goes to the
    // superclass.
    boolean consume = true;
    
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 
        && mDisneyIDWebView != null && webViewGroup != null) {    
      // Requests 274, 275, 258 and 263 always cancel on back. Any other request first closes the
      // top pop-up, then goes back in history, and cancels only when neither is possible.
      if ((mDisneyIDWebView.getRequest().getRequestCode() != 274) 
          && (mDisneyIDWebView.getRequest().getRequestCode() != 275) 
          && (mDisneyIDWebView.getRequest().getRequestCode() != 258) 
          && (mDisneyIDWebView.getRequest().getRequestCode() != 263)) {
        // Example: the main view plus one pop-up gives two children, so the pop-up is removed;
        // with the main view alone the history is tried next.
        if (webViewGroup != null && webViewGroup.getChildCount() > 1) {
          Message msg = new Message();
          msg.what = MSG_REMOVE_TOP_WEB_VIEW;
          mHandler.sendMessage(msg);
        } else if (mDisneyIDWebView.getWebView() != null && mDisneyIDWebView.getWebView().canGoBack()) {
          mDisneyIDWebView.getWebView().goBack();
        } else {
          mDisneyIDWebView.cancelRequest();
        }
      } else {
        mDisneyIDWebView.cancelRequest();
      }
    } else {
      consume = super.onKeyDown(keyCode, event);
    }
    
    return consume;
  }
    
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the web view store its own state in the same bundle.
    mDisneyIDWebView.onSaveInstanceState(outState);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    Log.d(TAG, "onStart()");
    
    mDisneyIDWebView.onStart();
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.d(TAG, "onPause()");
    
    mDisneyIDWebView.onPause();
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    Log.d(TAG, "onStop()");
    
    mDisneyIDWebView.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy()");
    
    mDisneyIDWebView.onDestroy();
    // Paired with the registration in onCreate.
    unregisterReceiver(mConnReceiver);    
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The result is passed on to the web view unchanged.
    mDisneyIDWebView.onActivityResult(requestCode, resultCode, intent);
  }

  /**
   * WeakReference handler used to prevent memory leaks.
   */
  private static class CustomHandler extends Handler {

    /**
     * A weak reference keeps pending messages from holding a finished activity alive; messages
     * that arrive after it is collected are dropped.
     */
    private final WeakReference<DisneyIDWebActivity> mActivity;

    public CustomHandler(final DisneyIDWebActivity activity) {
      mActivity = new WeakReference<DisneyIDWebActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      DisneyIDWebActivity activity = mActivity.get();
      if (activity != null) {
        switch (msg.what) {          
          // Hides the spinner and shows the top view and the group.
          case MSG_RESET_PROGRESS:
            activity.stopProgress();
            if (activity.webViewGroup != null && activity.webViewGroup.getChildAt(0) != null) {
              activity.webViewGroup.getChildAt(0).setVisibility(View.VISIBLE);
              activity.webViewGroup.setVisibility(View.VISIBLE);
            }
            break;
          // Shows the spinner and hides the top view and the whole group.
          case MSG_START_PROGRESS:
            activity.startProgress();
            if (activity.webViewGroup != null && activity.webViewGroup.getChildAt(0) != null) {
              activity.webViewGroup.getChildAt(0).setVisibility(View.GONE);
              activity.webViewGroup.setVisibility(View.GONE);
            }
            break;
          // Removes every pop-up and reattaches only the main web view.
          case MSG_RESTORE_WEB_VIEW:
            if (activity.webViewGroup != null) {
              activity.webViewGroup.removeAllViews();
              activity.webViewGroup.addView(activity.mDisneyIDWebView.getWebView());
              activity.webViewGroup.invalidate();
            }
            break;
          // Hides every child while the new window loads; RESET_PROGRESS later shows child 0
          // again.
          case MSG_SHOW_TOP_WEB_VIEW:
            activity.startProgress();
            if (activity.webViewGroup != null) {
              final int COUNT = activity.webViewGroup.getChildCount();
              for (int i = 0; i < COUNT; i++) {
                activity.webViewGroup.getChildAt(i).setVisibility(View.GONE);
              }
            }
            break;
          // Drops the top window; the view beneath it becomes child 0 and is shown.
          case MSG_REMOVE_TOP_WEB_VIEW:
            if (activity.webViewGroup != null && activity.webViewGroup.getChildAt(0) != null) {
              activity.stopProgress();
              activity.webViewGroup.removeViewAt(0);
              activity.webViewGroup.getChildAt(0).setVisibility(View.VISIBLE);
            }
            break;
          default:
            break;
        }
      }
    }
  }

}
