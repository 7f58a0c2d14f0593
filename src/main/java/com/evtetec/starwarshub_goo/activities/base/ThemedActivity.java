/*
 * Base activity for themed screens: it applies the user's saved theme, inflates a data-bound
 * layout supplied by the subclass, and draws an animated star field behind that layout. On resume
 * a fresh SurfaceView is inserted at the bottom of the root view, and once its surface exists a
 * new thread runs the injected StarFieldProvider until onPause stops it. Share helpers store one
 * pending ShareRequest, guarded by lockShareRequest, then build an ACTION_SEND chooser from it and
 * clear it. If a login flow closes while a request is still pending and the user is now logged in,
 * handleOneIDEventClose sends it again.
 */
package com.evtetec.starwarshub_goo.activities.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.base.OnNotchDetectedListener;
import com.evtetec.starwarshub_goo.base.SoundManager;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.starfield.StarFieldProvider;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Subclasses supply the layout through getLayoutId and may push content down by overriding
 * getMarginTop; T is the binding class for that layout.
 */
public abstract class ThemedActivity<T extends ViewDataBinding> extends BaseActivity {

    /**
     * Filled by ThemedActivity_MembersInjector; each share sender plays its share sound before
     * opening the chooser.
     */
    @Inject
    public SoundManager soundManager;
    /**
     * Receives each new surface holder, runs as a Runnable on its own thread, and is stopped in
     * onPause.
     */
    @Inject
    public StarFieldProvider starFieldProvider;

    /**
     * Replaced on every createSurfaceView call; the previous view is found by starfield_view_id
     * and removed in onResume.
     */
    private SurfaceView starFieldSurfaceView = null;
    /**
     * Holds only the most recently started drawing thread.
     */
    private Thread starFieldThread;
    private StarWarsDialog loginDialog = null;
    private TextureView.SurfaceTextureListener surfaceTextureListener;
    /**
     * Created in onCreate; binding variable id 1 carries the top margin to the layout.
     */
    protected T binding;

    /**
     * At most one pending share. Each share call replaces it, and each send or login close resets
     * it to null.
     */
    private ThemedActivity<T>.ShareRequest shareRequest = null;
    /**
     * Guards shareRequest between the share senders and handleOneIDEventClose.
     */
    private final Object lockShareRequest = new Object();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Zero means no saved theme, so the theme declared for the application is used. The theme
        // is set before the layout below is inflated so that its attributes take effect.
        int theme = userManager.getThemeId();
        if (theme == 0)
        {
            theme = getApplicationInfo().theme;
        }
        setTheme(theme);
        getSupportActionBar().hide();

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Starts with the plain margin; if a cutout is found once the root is attached, the
        // listener widens it by the status bar height.
        binding.setVariable(1, getMarginTop());
        displayOnNotchArea(binding.getRoot(), () ->
                binding.setVariable(1, getMarginTop() + getStatusBarHeight()));
        checkForUpdates();
    }

    @Override
    protected void handleOneIDEventClose() {
        super.handleOneIDEventClose();
        // Java monitors are reentrant, so the internal senders can take this same lock again from
        // inside this block.
        synchronized (lockShareRequest) {
            if (shareRequest != null && oneIDWrapper.isLoggedIn()) {
                // Image-and-text and unknown types match no case and are only cleared.
                switch (shareRequest.type) {
                    case ShareRequest.SHARE_AS_IMAGE:
                        shareAsImageInternal();
                        break;
                    case ShareRequest.SHARE_AS_LINK:
                        shareAsLinkInternal();
                        break;
                    case ShareRequest.SHARE_AS_TEXT:
                        shareAsTextInternal();
                        break;
                    default:
                        break;
                }
            }
            // The request is dropped in every case, so a login that ends without the user logged
            // in discards the pending share.
            shareRequest = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final ViewGroup layout = (ViewGroup) findViewById(R.id.rootView);
        View existingStarFieldView = findViewById(R.id.starfield_view_id);
        if (existingStarFieldView != null) {
            //Remove the stale star field before creating a new one.
            layout.removeView(existingStarFieldView);
        }

        // The new view's surfaceCreated callback starts a new drawing thread for the provider that
        // onPause stopped.
        createSurfaceView();
        checkForCrashes();
    }

    @Override
    protected void onPause() {
        // Stops the drawing loop; onResume rebuilds the surface and starts it again.
        starFieldProvider.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    abstract protected int getLayoutId();

    /**
     * Default is zero; the notch handler adds the status bar height on top of whatever this
     * returns.
     */
    protected int getMarginTop() {
        return 0;
    }

    @Override
    public void setContentView(int layoutResID){
        // A later setContentView replaces the views, so a new star field surface is added to the
        // new root as well.
        super.setContentView(layoutResID);
        createSurfaceView();
    }

    /**
     * Returns true only when the user is already logged in. Otherwise it shows either the offline
     * handling or a login/signup dialog and returns false, so callers must stop and continue from
     * a later callback.
     */
    protected boolean checkLoggedIn() {
        if (oneIDWrapper.isLoggedIn()) {
            return true;
        }
        if (!StarWarsApplication.isNetworkConnected()){
            handleNoNetworkAuth();
            return false;
        }

        final StarWarsDialog dialog = new StarWarsDialog(this, scaleLayout, getString(R.string.share_register_or_signup),
                getString(R.string.share_login), getString(R.string.share_signup));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, view -> {
            dialog.dismiss();
            doLogin(null);
        });
        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, view -> {
            dialog.dismiss();
            doSignup(null);
        });
        dialog.show();
        return false;
    }

    protected void shareText(CharSequence text, CharSequence subject, CharSequence shareTitle) {
        // The text goes into the request's text field; uri stays null because the five-argument
        // constructor skips null values.
        shareRequest = new ShareRequest(null, subject, shareTitle, text, ShareRequest.SHARE_AS_TEXT);
        shareAsTextInternal();
    }

    protected void shareImage(String uri, String subject, String shareTitle, boolean includeShareTitleAsTextExtra) {
        // Sent as a link request: the string is parsed to a Uri and shareAsLinkInternal puts it in
        // EXTRA_STREAM.
        shareRequest = new ShareRequest(uri, subject, shareTitle, ShareRequest.SHARE_AS_LINK, includeShareTitleAsTextExtra);
        shareAsLinkInternal();
    }

    protected void shareImage(Uri uri, String subject, String shareTitle, boolean includeShareTitleAsTextExtra) {
        shareRequest = new ShareRequest(uri, subject, shareTitle, ShareRequest.SHARE_AS_IMAGE, includeShareTitleAsTextExtra);
        shareAsImageInternal();
    }

    protected void shareImage(Uri uri, String subject, String shareTitle, boolean includeShareTitleAsTextExtra, boolean useOldUri) {
        shareRequest = new ShareRequest(uri, subject, shareTitle, ShareRequest.SHARE_AS_IMAGE, includeShareTitleAsTextExtra);
        // With useOldUri the request is rebuilt identically by the four-argument Uri overload,
        // which sends it; either way the image path runs once.
        if (useOldUri) {
            shareImage(uri, subject, shareTitle, includeShareTitleAsTextExtra);
        } else {
            shareAsImageInternal();
        }
    }

    /**
     * Sends the pending request as an image stream with read permission granted to the receiving
     * app, then clears it. Does nothing when no request is pending.
     */
    protected void shareAsImageInternal() {
        synchronized (lockShareRequest) {
            if (shareRequest != null) {
                soundManager.playShare();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, shareRequest.uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                if (shareRequest.shareTitle != null) {
                    intent.putExtra(Intent.EXTRA_TITLE, shareRequest.shareTitle);
                }

                if (shareRequest.subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
                }

                // The title doubles as message body, both as EXTRA_TEXT and as the sms_body extra,
                // only when the request asks for it.
                if (shareRequest.includeShareTitleAsTextExtra && shareRequest.shareTitle != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, shareRequest.shareTitle);
                    intent.putExtra("sms_body", shareRequest.shareTitle);
                }
                startActivity(Intent.createChooser(intent, shareRequest.shareTitle));
                shareRequest = null;
            }
        }
    }

    /**
     * Unlike the image path, the subject is put even when null, no read-permission flag is added
     * and EXTRA_TITLE is never set.
     */
    protected void shareAsLinkInternal() {
        synchronized (lockShareRequest) {
            if (shareRequest != null) {
                soundManager.playShare();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
                if (shareRequest.includeShareTitleAsTextExtra && shareRequest.shareTitle != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, shareRequest.shareTitle);
                }
                intent.putExtra(Intent.EXTRA_STREAM, shareRequest.uri);
                startActivity(Intent.createChooser(intent, shareRequest.shareTitle));
                shareRequest = null;
            }
        }
    }

    protected void shareAsTextInternal() {
        synchronized (lockShareRequest) {
            if (shareRequest != null) {
                soundManager.playShare();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The chooser starts as a new document, so it gets its own entry in the recent
                // tasks list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                if (shareRequest.subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
                }
                intent.putExtra(Intent.EXTRA_TEXT, shareRequest.text);
                startActivity(Intent.createChooser(intent, shareRequest.shareTitle));
                shareRequest = null;
            }
        }
    }

    /**
     * Puts subject, title, text and stream together with no null checks.
     */
    protected void shareAsImageAndTextInternal() {
        synchronized (lockShareRequest) {
            if (shareRequest != null) {
                soundManager.playShare();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, shareRequest.subject);
                intent.putExtra(Intent.EXTRA_TITLE, shareRequest.shareTitle);
                intent.putExtra(Intent.EXTRA_TEXT, shareRequest.text);
                intent.putExtra(Intent.EXTRA_STREAM, shareRequest.uri);
                startActivity(Intent.createChooser(intent, shareRequest.shareTitle));
                shareRequest = null;
            }
        }
    }

    @SuppressWarnings("unused")
    protected void shareImageAndText(String uri, CharSequence text, String subject, String shareTitle) {
        shareRequest = new ShareRequest(uri, subject, shareTitle, text, ShareRequest.SHARE_AS_IMAGE_AND_TEXT);
        shareAsImageAndTextInternal();
    }

    @SuppressWarnings("unused")
    public void openWebPageActivity(android.view.View view) throws UnsupportedEncodingException {
        // Only analytics of the InfoAnalytics kind record the click, keyed by the view id.
        if (baseAnalytics instanceof InfoAnalytics) {
            ((InfoAnalytics) baseAnalytics).link(view.getId());
        }
        // The view's tag must hold the target link as a String.
        openWebPageActivity((String) view.getTag());
    }

    public void openWebPageActivity(String url) {
        LogInstrumentation.i("BaseActivity", "Open " + url);
        // Anything not starting with http is decoded as UTF-8 from just after the first "url="
        // marker. For "page?url=a%2Fb" the marker is at 5, decoding starts at 9 and gives "a/b";
        // with no marker the whole string is decoded, and a decoding error abandons the open.
        if (!url.startsWith("http")) {
            try {
                String marker = "url=";
                int uriIndex = url.indexOf(marker);
                uriIndex = uriIndex < 0 ? 0 : uriIndex + marker.length();
                url = URLDecoder.decode(url.substring(uriIndex), "UTF-8");
            } catch (Exception e) {
                //not a uri
                return;
            }
        }

        // The page always opens with its share option hidden.
        WebPageActivity.Extras extras = WebPageActivity.Extras.builder()
                .hideShare(true)
                .url(url)
                .build();
        startActivity(WebPageActivity.getStartIntent(this, extras));
    }

    @SuppressWarnings("unused")
    public void openApiVersionedLocalizedLink(View view) {
        String link = (String) view.getTag();
        // The tag is swapped to the converted link only for this call and restored afterwards, so
        // the next click converts the original link again.
        view.setTag(getApiVersionedLocalizedLink(link));
        try {
            openWebPageActivity(view);
        } catch (UnsupportedEncodingException e) {
            LogInstrumentation.w("BaseActivity", "normalized link had error");
        }
        view.setTag(link);
    }

    /**
     * The dialog texts come from theme attributes. Pressing OK runs the given runnable, or
     * finishes the activity when it is null, and any busy state is cleared before the dialog
     * appears.
     */
    protected void handleOffline(final Runnable runnable) {
        String title = getString(getThemeResource(R.attr.network_error_title));
        String subtitle = getString(getThemeResource(R.attr.network_error_subtitle));

        final StarWarsNetworkDialog alert = new StarWarsNetworkDialog(this, scaleLayout, title, subtitle, getString(R.string.ok));
        alert.setOnClickListener(view -> {
            alert.cancel();
            if (runnable == null) {
                finish();
            } else {
                runnable.run();
            }
        });
        clearBusy();
        alert.show();
    }

    private void createSurfaceView() {
        final ViewGroup layout = (ViewGroup) findViewById(R.id.rootView);
        // Screens whose layout has no rootView get no star field.
        if (layout != null) {
            if (layout.getBackground() != null) {
                // 102 of 255 makes the root background about 40% opaque so that the star field
                // behind it shows through.
                layout.getBackground().setAlpha(102);
            }
            starFieldSurfaceView = new SurfaceView(this);
            starFieldSurfaceView.setId(R.id.starfield_view_id);
            // Index 0 places the surface beneath all other children, filling the root.
            layout.addView(starFieldSurfaceView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            starFieldSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    starFieldProvider.setSurfaceHolder(holder);
                    // Each surface creation starts a fresh thread running the same provider with
                    // the new holder and overwrites starFieldThread; stopping is left to the
                    // provider's stop call.
                    starFieldThread = Executors.defaultThreadFactory().newThread(starFieldProvider);
                    starFieldThread.setName("StarField");
                    starFieldThread.start();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
        }
    }

    protected void displayOnNotchArea(View root, OnNotchDetectedListener onNotchDetectedListener) {
        // Cutout handling needs API 28, so older devices never call the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Insets are read at attach time because a view has no root window insets
                    // before it is in a window.
                    WindowInsets windowInsets = v.getRootWindowInsets();
                    if (windowInsets.getDisplayCutout() != null) {
                        // A translucent status bar plus short-edges mode let the window draw into
                        // the cutout area, which is why the listener then enlarges the top margin.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        getWindow().setAttributes(attributes);
                        onNotchDetectedListener.onNotchDetected();
                    }
                    // Runs only on the first attach: the listener removes itself whether or not a
                    // cutout exists.
                    root.removeOnAttachStateChangeListener(this);
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void checkForCrashes() {
    }

    private void checkForUpdates() {
    }

    /**
     * Returns the theme's actionBarSize in pixels, or 0 if the theme does not resolve it.
     */
    protected int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    public void addBoxAnimation(FrameAnimationProvider frameAnimationProvider,final TextureView target) {
        String callSign = getResources().getString(getThemeResource(R.attr.theme_name));
        final ArrayList<String> formationNames = new ArrayList<String>();

        // Builds 17 frame names for indexes 0 to 16 inclusive, such as box_border_<theme
        // name>_00000 through _00016, with the index padded to five digits.
        for(int f = 0; f <= 16; f++) {
            String boxBorderFormatted = "box_border";
            formationNames.add(String.format("%s_%s_%05d", boxBorderFormatted, callSign, f));
        }

        int frameCount = formationNames.size();
        final String[] images = new String[frameCount];
        formationNames.toArray(images);

        // The texture is made non-opaque so that the transparent parts of the nine-patch frames
        // show what lies beneath.
        target.setOpaque(false);

        frameAnimationProvider.setIsNinePatch(true);
        // Integer division gives 1000 / 17 = 58 ms per frame, so one pass lasts 986 ms.
        frameAnimationProvider.setFrameDuration(1000 / frameCount);
        frameAnimationProvider.addAnimationTarget(new AnimationTarget(target, images));
    }

    /**
     * Returns true only for a well-formed URL whose protocol is exactly http; https, other schemes
     * and malformed strings give false.
     */
    public static boolean isValidUri(String uri){
        URL test;
        try {
            test = new URL(uri);
        } catch (Exception e) {
            return false;
        }
        return "http".equals(test.getProtocol());
    }

    /**
     * Snapshot of one share; handleOneIDEventClose uses its type to pick the sender.
     */
    class ShareRequest {
        public static final String SHARE_AS_TEXT = "as_text";
        public static final String SHARE_AS_LINK = "as_link";
        public static final String SHARE_AS_IMAGE = "as_image";
        public static final String SHARE_AS_IMAGE_AND_TEXT = "as_both";
        public Uri uri;
        public String subject;
        public String shareTitle;
        public String type;
        public String text;
        /**
         * Stays true for requests built by the five-argument constructor; the other constructors
         * set it explicitly.
         */
        public boolean includeShareTitleAsTextExtra = true;

        /**
         * Null arguments leave the matching field null; CharSequence values are stored as Strings.
         */
        public ShareRequest(String uri, CharSequence subject, CharSequence shareTitle, CharSequence text, String type) {
            if (uri != null) {
                this.uri = Uri.parse(uri);
            }

            if (subject != null) {
                this.subject = subject.toString();
            }
            if (shareTitle != null) {
                this.shareTitle = shareTitle.toString();
            }
            if (text != null) {
                this.text = text.toString();
            }
            this.type = type;
        }

        public ShareRequest(String uri, String subject, String shareTitle, String type, boolean includeShareTitleAsTextExtra) {
            // Parses the string to a Uri and delegates to the Uri constructor.
            this(Uri.parse(uri), subject, shareTitle, type, includeShareTitleAsTextExtra);
        }

        public ShareRequest(Uri uri, String subject, String shareTitle, String type, boolean includeShareTitleAsTextExtra) {
            this.uri = uri;
            this.subject = subject;
            this.shareTitle = shareTitle;
            this.type = type;
            this.includeShareTitleAsTextExtra = includeShareTitleAsTextExtra;
        }
    }
}
