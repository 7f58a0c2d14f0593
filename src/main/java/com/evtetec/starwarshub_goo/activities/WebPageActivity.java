/*
 * Shows one web page described by a parcelled Extras bundle and controls where navigation from it
 * may go. getStartIntent packs the Extras into an intent, and onCreate reads them back. onCreate
 * then loads the app config, installs the web clients and loads the page, adding an Authorization
 * header when ApiConnection supplies one. Every navigation passes through
 * shouldOverrideUrlLoading: hosts outside the configured domain, and in-domain URLs listed in
 * Extras.externalUrls, are not loaded in place but offered to another app after a consent dialog.
 * The nested VideoEnabledWebChromeClient puts full-screen video over the page by hiding the bars
 * and unlocking rotation, and restores both when the video closes.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.config.ConfigManager;
import com.evtetec.starwarshub_goo.config.StarWarsConfig;
import com.evtetec.starwarshub_goo.databinding.ActivityWebPageBinding;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.feeds.ApiConnection;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * An {@link BaseActivity} subclass used to present web pages.
 */
public class WebPageActivity extends ActionBarActivity<ActivityWebPageBinding> {
    /**
     * Log tag for the LogInstrumentation errors raised in this activity.
     */
    private static final String ME = "WebPageActivity";
    /**
     * Intent extra key, prefixed with the canonical class name so it does not collide with extras
     * set by other screens.
     */
    private static final String EXTRA_EXTRAS = WebPageActivity.class.getCanonicalName() + '.' + "extraExtras";
    /**
     * App config used by isStarWarsDomain; it is null until the synchronous read or the async
     * subscribe in onCreate supplies it, and while it is null every URL counts as outside the
     * domain.
     */
    private StarWarsConfig config;
    /**
     * Page description read by nearly every callback below without a null check, so it must be set
     * before the web clients can fire.
     */
    private Extras extras;
    /**
     * Kept in a field so onStart can re-hide the status bar through it.
     */
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    @Inject ApiConnection apiConnection;
    @Inject WebPageAnalytics webPageAnalytics;

    /**
     * Keys of the map that getAdditionalArticleData builds.
     */
    private final String ANALYTICS_TAG_COLUMNIST = "Columnist";
    private final String ANALYTICS_TAG_ARTICLE_NAME = "ArticleName";

    /**
     * Builds the only intent shape this activity reads: the Extras go under EXTRA_EXTRAS and come
     * back through getParcelableExtra in onCreate.
     */
    public static Intent getStartIntent(Context from, Extras extras) {
        Intent intent = new Intent(from, WebPageActivity.class);
        intent.putExtra(WebPageActivity.EXTRA_EXTRAS, extras);

        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The intent is read only when extras is still null, so a value already assigned is kept.
        if (extras == null) {
            extras = getIntent().getParcelableExtra(WebPageActivity.EXTRA_EXTRAS);
        }
        config = ConfigManager.getInstance(this).getStarWarsConfigSync();
        // Without the splash screen in this process (a deep link, a restored task) no config is
        // loaded yet: load it now; the links read it only when used.
        if (config == null) {
            // Until this subscription delivers, isStarWarsDomain returns false, so every in-page
            // link gets the consent dialog; a failed load is only logged and config stays null.
            ConfigManager.getInstance(this).getStarWarsConfig().subscribe(
                    loaded -> config = loaded, error -> LogInstrumentation.e(ME, "config: " + error));
        }

        // do this first so it's available before onCreate activity lifecycle events
        additionalData = getAdditionalArticleData();

        // Runs after extras, config and additionalData are set; binding is used only after this
        // call.
        super.onCreate(savedInstanceState);

        String dateFormatString = getResources().getString(R.string.date_reading_format);
        SimpleDateFormat readingDateFormat = new SimpleDateFormat(dateFormatString, Locale.ENGLISH);
        readingDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        dateFormatString = getResources().getString(R.string.creation_date_format);
        SimpleDateFormat creationFormat = new SimpleDateFormat(dateFormatString, Locale.ENGLISH);
        creationFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // The busy state stays on until onPageFinished or onReceivedError clears it.
        setBusy();

        // Use to inject the video layout over the web view
        videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(this, binding.rootView);
        // The chrome client is given the root view as its container, so full-screen video is laid
        // over everything in the layout.
        binding.webView.setWebChromeClient(videoEnabledWebChromeClient);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL; falling through to super lets
            // the page load in place.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If for any reason we're being asked to load a link outside of the Star Wars domain
                // in the web view, request opening it in the browser instead.
                if (!isStarWarsDomain(url)) {
                    // The host check comes first, so an outside URL always gets the generic
                    // warning text, even if externalUrls lists it with its own message.
                    requestOpenExternalUrlConsent(url, R.string.externallink_warning_body);

                    return true;
                }

                if (extras.externalUrls != null && !extras.externalUrls.isEmpty()) {
                    ExternalUrl requestedGoToUrl = null;

                    for (ExternalUrl externalUrl : extras.externalUrls) {
                        if (externalUrl.url.equals(url)) {
                            requestedGoToUrl = externalUrl;

                            break;
                        }
                    }

                    if (requestedGoToUrl != null) {
                        webPageAnalytics.openExternalUrl(requestedGoToUrl.url);
                        requestOpenExternalUrlConsent(requestedGoToUrl.url, requestedGoToUrl.consentDialogMessageResId);

                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            // This request-based overload forwards the URL string, so both overloads apply the
            // same rules.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
            // Each navigation start, the first load included, turns the busy state back on.
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                webPageAnalytics.loadUrlStart(url);
                setBusy();
            }
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                webPageAnalytics.loadUrlComplete(url);

                clearBusy();
                // The view is made visible only here or in onReceivedError, once a load has
                // settled.
                binding.webView.setVisibility(View.VISIBLE);
            }

            // This code-based error callback logs extras.url as the page that failed, whatever the
            // failing URL was.
            @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                webPageAnalytics.loadUrlError(extras.url);

                clearBusy();
                // For a force-update page, any load error sends the user to ForceUpdateActivity
                // and closes this screen instead of showing the page.
                if (extras.isForceUpdate) {
                    startActivity(new Intent(WebPageActivity.this, ForceUpdateActivity.class));
                    finish();
                } else {
                    binding.webView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The settings and the first load run in the nested queueService dispatch, not inline in
        // onCreate; JavaScript and DOM storage are enabled for the page.
        queueService.dispatchAsync(() -> queueService.dispatchInMain(() -> {
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);

            String authValue = null;
            try {
                // A null result means no header is added; a MalformedURLException is only logged,
                // and the same string is still handed to loadUrl.
                authValue = apiConnection.getAuthorisationValue(new URL(extras.url));
            } catch (MalformedURLException e) {
                LogInstrumentation.e(ME, "url was malformed, loading in web view without authorization " + extras.url);
            }

            if (authValue != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Authorization", authValue);
                // The header goes with this first request only; later navigations made by the page
                // carry none.
                binding.webView.loadUrl(extras.url, extraHeaders);
            } else {
                binding.webView.loadUrl(extras.url);
            }
        }));

        // Each opening of this screen counts one page view toward the rating prompt.
        UserManager.incrementRatePromptPageViewCount(this);
    }

    private boolean isStarWarsDomain(String url) {
        if (config == null) {
            return false;
        }
        String domain = config.getDomain();
        String urlDomain = Uri.parse(url).getHost();

        // Uri.getHost returns null for strings without an authority, such as "mailto:" links, so
        // these count as outside and go to the consent dialog.
        if (urlDomain == null) {
            return false;
        }

        if (domain.startsWith(".")) {
            return urlDomain.endsWith(domain) || urlDomain.equals(domain.substring(1));
        }

        return urlDomain.equals(domain) || urlDomain.endsWith("." + domain);
    }

    @Override protected void onStart() {
        super.onStart();

        // Re-applies the full-screen flags when the activity returns to the foreground while a
        // video is still full screen.
        videoEnabledWebChromeClient.onCustomViewReshown();
    }

    @Override protected void onDestroy() {
        try {
            // Stop the media, among other things (web page lifecycle, plugin states, etc.)
            binding.webView.setWebViewClient(null);
            binding.webView.setWebChromeClient(null);
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override protected ActionBarProperties getActionBarProperties() {
        ActionBarProperties actionBarProperties;

        // The share button appears only when the user is not behind the age gate and the page did
        // not ask to hide it; otherwise the activity's default properties are used.
        if (!userManager.getIsBehindAgeGate() && !extras.hideShare) {
            actionBarProperties = new ActionBarProperties(
                    0,
                    null,
                    getThemeResource(R.attr.share_button),
                    v -> onShare()
            );
        } else {
            actionBarProperties = new ActionBarProperties(this);
        }

        // A null navTitle leaves whatever title ActionBarProperties already holds.
        if (extras.navTitle != null) {
            actionBarProperties.setTitle(extras.navTitle);
        }

        return actionBarProperties;
    }

    @Override protected void onShare() {
        webPageAnalytics.openShareDialog(extras.url);

        String subject = extras.shareTitle != null ? extras.shareTitle + ": " : "";
        subject += extras.url;
        String title = getResources().getString(R.string.share_webpage_subject);

        shareText(subject, title, extras.shareTitle);
    }

    /**
     * Cancel only dismisses the dialog and logs a refusal. OK logs consent and hands the URL to
     * any app that handles ACTION_VIEW, logging instead of crashing when no app does.
     */
    private void requestOpenExternalUrlConsent(final String url, int messageResId) {
        final StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout, getString(messageResId), getString(R.string.cancel), getString(R.string.ok));
        dialog.setHeaderText(getString(R.string.externallink_warning_header));
        dialog.setLeftButton(getString(R.string.cancel));
        dialog.setRightButton(getString(R.string.ok));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, v -> {
            dialog.dismiss();
            webPageAnalytics.openExternalUrlConsent(url, false);
        });
        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, v -> {
            dialog.dismiss();
            webPageAnalytics.openExternalUrlConsent(url, true);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogInstrumentation.e(ME, "no app to open " + url);
            }
        });
        dialog.show();
        dialog.flashReveal();
    }

    private Map<String, String> getAdditionalArticleData() {
        // Tags are built only for ARTICLE pages and only once extras is set; otherwise the result
        // is null.
        if (getPurpose() != Purpose.ARTICLE || extras == null) {
            return null;
        }

        Map<String, String> articleData = new HashMap<>();
        // A missing author or share title becomes an empty string, so both keys are always present
        // in the map.
        articleData.put(ANALYTICS_TAG_COLUMNIST, extras.authorName != null ?  extras.authorName : "");
        articleData.put(ANALYTICS_TAG_ARTICLE_NAME, extras.shareTitle != null ?  extras.shareTitle : "");

        return articleData;
    }

    /**
     * When extras is set, re-reads it from the intent, reassigns the field and returns its
     * purpose; it returns UNSPECIFIED when extras is null or the intent holds no Extras.
     */
    public Purpose getPurpose() {
        if (extras != null) {
            extras = getIntent().getParcelableExtra(WebPageActivity.EXTRA_EXTRAS);
            if (extras != null) {
                return extras.purpose;
            }
        }

        return Purpose.UNSPECIFIED;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override protected boolean shouldRelayoutViews() {
        return true;
    }

    /**
     * Of these values, only ARTICLE changes behaviour in this activity, through
     * getAdditionalArticleData.
     */
    public enum Purpose {
        ARTICLE,
        GALAXYS_EDGE_DATAPAD,
        STAR_WARS_TOGETHER,
        UNSPECIFIED,
    }

    /**
     * A URL that, when the page navigates to it, is routed to the consent dialog with its own
     * message resource instead of the generic one.
     */
    public static class ExternalUrl implements Parcelable {
        private final String url;
        private final int consentDialogMessageResId;

        public ExternalUrl(String url, int consentDialogMessageResId) {
            this.url = url;
            this.consentDialogMessageResId = consentDialogMessageResId;
        }

        @Override public int describeContents() {
            return 0;
        }
        @Override public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the Parcel constructor below.
            dest.writeString(url);
            dest.writeInt(consentDialogMessageResId);
        }
        private ExternalUrl(Parcel in) {
            url = in.readString();
            consentDialogMessageResId = in.readInt();
        }
        public static final Parcelable.Creator<ExternalUrl> CREATOR = new Parcelable.Creator<ExternalUrl>() {
            @Override public ExternalUrl createFromParcel(Parcel source) {
                return new ExternalUrl(source);
            }
            @Override public ExternalUrl[] newArray(int size) {
                return new ExternalUrl[size];
            }
        };
    }

    /**
     * Parcelable description of the page to show, created through Builder, which requires a
     * non-null url.
     */
    public static class Extras implements Parcelable {
        private Purpose purpose;
        private final String url;
        private final String navTitle;
        private final String shareTitle;
        private final String authorName;
        private final List<ExternalUrl> externalUrls;
        private final boolean hideShare;
        private final boolean isForceUpdate;

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            // The fields are written in the order the Parcel constructor reads them: purpose as a
            // Serializable, and each boolean as one byte, 1 for true.
            dest.writeSerializable(purpose);
            dest.writeString(url);
            dest.writeString(navTitle);
            dest.writeString(shareTitle);
            dest.writeString(authorName);
            dest.writeTypedList(externalUrls);
            dest.writeByte(hideShare ? (byte)1 : 0);
            dest.writeByte(isForceUpdate ? (byte)1 : 0);
        }

        public static Builder builder() {
            return new Builder();
        }

        private Extras(Purpose purpose, String url, String navTitle, String shareTitle, String authorName, List<ExternalUrl> externalUrls, boolean hideShare, boolean isForceUpdate) {
            this.purpose = purpose;
            this.url = url;
            this.navTitle = navTitle;
            this.shareTitle = shareTitle;
            this.authorName = authorName;
            // A null list stays null; any other list is wrapped in a read-only view.
            this.externalUrls = externalUrls == null ? null : Collections.unmodifiableList(externalUrls);
            this.hideShare = hideShare;
            this.isForceUpdate = isForceUpdate;
        }

        private Extras(Parcel in) {
            purpose = (Purpose) in.readSerializable();
            url = in.readString();
            navTitle = in.readString();
            shareTitle = in.readString();
            authorName = in.readString();
            // The list starts empty, so externalUrls is never null after unparcelling, even when
            // the sender had none.
            List<ExternalUrl> tempExternalUrls = new ArrayList<>();
            in.readTypedList(tempExternalUrls, ExternalUrl.CREATOR);
            externalUrls = Collections.unmodifiableList(tempExternalUrls);
            // Any byte other than 1 reads back as false.
            hideShare = 1 == in.readByte();
            isForceUpdate = 1 == in.readByte();
        }

        public static final Parcelable.Creator<Extras> CREATOR = new Parcelable.Creator<Extras>() {
            @Override public Extras createFromParcel(Parcel source) {
                return new Extras(source);
            }
            @Override public Extras[] newArray(int size) {
                return new Extras[size];
            }
        };

        public static class Builder {
            /**
             * Defaults: purpose UNSPECIFIED, both flags false, and no external URLs.
             */
            private Purpose purpose = Purpose.UNSPECIFIED;
            private String url;
            private String navTitle;
            private String shareTitle;
            private String authorName;
            private List<ExternalUrl> externalUrls;
            private boolean hideShare = false;
            private boolean isForceUpdate = false;

            private Builder() {}

            @SuppressWarnings("SameParameterValue")
            public Extras build() {
                // build throws IllegalStateException if url was never set or was set to null;
                // every other string may stay null.
                if (url == null) {
                    throw new IllegalStateException("URL cannot be null.");
                }

                return new Extras(purpose, url, navTitle, shareTitle, authorName, externalUrls, hideShare, isForceUpdate);
            }

            public Builder purpose(Purpose purpose) {
                this.purpose = purpose;
                return this;
            }

            public Builder url(String url) {
                this.url = url;
                return this;
            }

            @SuppressWarnings("SameParameterValue")
            public Builder navTitle(String navTitle) {
                this.navTitle = navTitle;
                return this;
            }

            public Builder shareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
                return this;
            }

            public Builder authorName(String authorName) {
                this.authorName = authorName;
                return this;
            }

            public Builder addExternalUrl(ExternalUrl externalUrl) {
                // The list is created only on the first add, so an Extras built without external
                // URLs carries null.
                if (externalUrls == null) {
                    externalUrls = new ArrayList<>();
                }

                externalUrls.add(externalUrl);

                return this;
            }

            public Builder addExternalUrls(List<ExternalUrl> externalUrls) {
                if (this.externalUrls == null) {
                    this.externalUrls = new ArrayList<>();
                }

                // Appends to any URLs already added rather than replacing them.
                this.externalUrls.addAll(externalUrls);

                return this;
            }

            public Builder hideShare(boolean hideShare) {
                this.hideShare = hideShare;
                return this;
            }

            public Builder isForceUpdate(boolean isForceUpdate) {
                this.isForceUpdate = isForceUpdate;
                return this;
            }
        }
    }

    /**
     * This manages the interaction for a full-screen video view.
     */
    private static class VideoEnabledWebChromeClient extends WebChromeClient {
        // Layout displaying full-screen video
        private final FrameLayout videoContainer;
        /**
         * The view WebView supplies for full-screen playback, and its callback; both are null when
         * no video is shown.
         */
        private View videoView;
        private CustomViewCallback videoViewCallback;
        private final ActionBarActivity activity;
        private final ActionBar actionBar;
        private boolean isVideoFullscreen = false;  // Indicates if the video is being displayed using this class

        /**
         * The action bar is read once here and may be null, which is why show and hide are
         * guarded.
         */
        private VideoEnabledWebChromeClient(ActionBarActivity activity, FrameLayout videoContainer)
        {
            this.activity = activity;
            actionBar = this.activity.getSupportActionBar();
            this.videoContainer = videoContainer;
        }

        @Override public void onShowCustomView(View view, CustomViewCallback callback) {
            // If a video is already fullscreen, stop displaying it and show the new one
            if (isVideoFullscreen) {
                // A second show request while a video is full screen removes the old view and
                // tells WebView through its callback before the new one takes over.
                videoContainer.removeView(videoView);
                videoViewCallback.onCustomViewHidden();
            }
            isVideoFullscreen = true;
            videoView = view;
            videoViewCallback = callback;

            // Hide the action bar and display the new view at the top of the content view
            if (actionBar != null) {
                actionBar.hide();
            }
            // The video is added to fill the whole container, covering the page.
            videoContainer.addView(videoView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            );
            // Hide the status bar while the video is shown
            hideStatusBar();

            enableRotation();
        }

        @Override public void onHideCustomView() {
            // Does nothing unless this class is showing a video; it restores the status bar, the
            // portrait lock and the action bar before removing the view.
            if (isVideoFullscreen) {
                // Show the status bar and hide the fullscreen view
                showStatusBar();

                disableRotation();

                // Show the action bar and hide the video view
                if (actionBar != null) {
                    actionBar.show();
                }
                videoContainer.removeView(videoView);
                videoView = null;
                videoViewCallback = null;
                isVideoFullscreen = false;
            }
        }

        private void onCustomViewReshown() {
            // Re-hide the status bar if the video is still fullscreen
            if (isVideoFullscreen) {
                hideStatusBar();
            }
        }

        private void enableRotation() {
            // Enable rotating the fullscreen video player
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        private void disableRotation() {
            // Lock back to portrait
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        private void hideStatusBar() {
            View decorView = activity.getWindow().getDecorView();
            // Immersive sticky keeps the bars hidden, and a swipe brings them back only briefly.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        private void showStatusBar() {
            // Zero clears all three flags at once.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }
}
