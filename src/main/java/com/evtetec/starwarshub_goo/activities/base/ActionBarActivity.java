/*
 * Base class for activities with a custom top bar. onCreate records the dashboard in a static
 * slot, builds the bar from the intent title and the subclass's ActionBarProperties, and prepares
 * the icon animator; onResume then runs the animator on a new thread and onPause stops it.
 * Subclasses queue frame animations for the bar icon through animateView. Links and stories pass
 * through oneTimeCookiesDialog first, so the cookie notice can appear before anything opens. The
 * launchingStory flag drops repeated taps while a story launch is under way, and story launches
 * themselves run through queueService.dispatchAsync.
 */
package com.evtetec.starwarshub_goo.activities.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.PlayVideoActivity;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.model.NewsItem;
import com.evtetec.starwarshub_goo.model.NewsVideo;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;

/**
 *  ActionBarActivity defines the behaviors and interface for the top action bar
 *  used in many of the app's activities.
 */
public abstract class ActionBarActivity<T extends ViewDataBinding> extends ThemedActivity<T> {

    /**
     * Log tag for the LogInstrumentation calls in this class.
     */
    static final String ME = "ActionBarActivity";

    /**
     * Intent extra keys. TITLE_KEY is read in onCreate to override the bar title. THEME_KEY
     * carries one of the theme names that startActivity writes.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String THEME_KEY = "THEME_KEY";

    // animation delays
    public static final int DSWAnimationStartDelay = 0;
    public static final int DSWAnimationIncrementDelay = 50;

    /**
     * Holds the last DashboardActivity created. It is set only in onCreate and is not cleared in
     * this class, so getMainActivity returns null until a dashboard has been created.
     */
    private static ActionBarActivity  mainActivity;

    Thread animationThread;

    /**
     * Lock taken by animateView, so that two concurrent calls do not interleave their changes to
     * the provider's stretch, frame duration and target list.
     */
    Object synchObject = new Object();

    @Inject
    protected FrameAnimationProvider iconAnimationProvider;

    @Inject
    protected StarWarsDataService starWarsDataService;

    /**
     * Set to true once selectStory commits to a launch. It is cleared by onResume, by cancelling
     * the cookie dialog, and by any story branch that opens nothing. While it is true, the select
     * methods return at once.
     */
    protected boolean launchingStory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof DashboardActivity) {
            mainActivity = this;
        }

        // A title passed in the intent takes priority over ActionBarProperties.getTitle in
        // setupActionBar. Without the extra, this is null.
        String title = getIntent().getStringExtra(TITLE_KEY);

        setupActionBar(title);

        // Prepares the animator before onResume starts its thread. This relies on injection having
        // already set iconAnimationProvider.
        iconAnimationProvider.init(true);
    }

    /**
     * Convenience method for launching activities.
     */
    public void startActivity(Class<?> target, String title) {
        Intent intent = new Intent(this, target);
        intent.putExtra(ActionBarActivity.TITLE_KEY, title);
        startActivity(intent);
    }

    /** Convenience method for launching activities. */
    public void startActivity(Class<?> target, String title, int overrideTheme) {
        startActivity(target, title, overrideTheme, false);
    }

    /**
     * Maps the three known style ids to theme names for the THEME_KEY extra. Any other id, for
     * example 0, also sends DROID. The deep-link flag is carried as the EXTRA_FROM_DEEP_LINK
     * boolean extra.
     */
    public void startActivity(Class<?> target, String title, int overrideTheme, boolean isFromDeepLink) {
        Intent intent = new Intent(this, target);
        intent.putExtra(ActionBarActivity.TITLE_KEY, title);
        intent.putExtra("EXTRA_FROM_DEEP_LINK", isFromDeepLink);


        if (overrideTheme == R.style.AppThemeDark) {
            intent.putExtra(THEME_KEY, "SITH");
        } else if (overrideTheme == R.style.AppThemeLight) {
            intent.putExtra(THEME_KEY, "JEDI");
        } else if (overrideTheme == R.style.AppThemeDroid) {
            intent.putExtra(THEME_KEY, "DROID");
        } else {
            intent.putExtra(THEME_KEY, "DROID");
        }

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        launchingStory = false;
        // A fresh thread is created on every resume, because a Java Thread can be started only
        // once. It runs iconAnimationProvider as a Runnable, and onPause calls stop on that same
        // provider.
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        Thread iconAnimationThread = threadFactory.newThread(iconAnimationProvider);
        iconAnimationThread.setName("ActionBarIconAnimationThread");
        iconAnimationThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        iconAnimationProvider.stop();
    }

    /**
     * Returns early when the theme has no action bar. When ActionBarProperties is null, only the
     * relayout and the background are applied, and the buttons and title keep whatever the layout
     * gave them.
     */
    private void setupActionBar(String titleText) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (shouldRelayoutViews()) {
            scaleLayout.reLayout(actionBar);
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.getCustomView().setBackgroundResource(getThemeResource(R.attr.nav_bar_bg));

        ActionBarProperties properties = getActionBarProperties();
        if (properties == null) {
            return;
        }

        View actionBarView = actionBar.getCustomView();
        if (actionBarView != null) {
            // The animation surface stays hidden until animateView makes it visible again.
            TextureView textureView = (TextureView) actionBarView.findViewById(R.id.textureView);
            if (textureView != null) {
                textureView.setVisibility(View.GONE);
            }
        }

        setupActionBarButton(R.id.actionbar_left_icon, properties.getLeftIconResId(), properties.getLeftIconListener());
        setupActionBarButton(R.id.actionbar_right_icon, properties.getRightIconResId(), properties.getRightIconListener());
        // Example: with an intent title, the text view shows that title and the title image is
        // hidden. With neither an intent title nor a properties title, the image is shown and the
        // emptied text view gets a delayed flash reveal after 450.
        CharSequence title = (titleText != null) ? titleText : properties.getTitle();
        TextView tv = ViewFinder.findTextViewById(this,R.id.titleText);
        ImageView titleImage = ViewFinder.findImageViewById(this, R.id.titleImage);
        if (tv != null && title != null) {
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
            titleImage.setVisibility(View.INVISIBLE);
        } else {
            tv.setText(null);
            tv.setVisibility(View.INVISIBLE);
            titleImage.setVisibility(View.VISIBLE);
            flashRevealViewAfterDelay(tv, 450);
        }
        actionBar.show();
    }

    /**
     * Simple helper used to hook up resource ID's to views and click handlers.
     */
    private void setupActionBarButton(int id, int resourceId, View.OnClickListener onClick) {
        ImageButton imageButton = ViewFinder.findImageButtonById(this, id);
        if (resourceId != 0) {
            imageButton.setImageResource(resourceId);
        } else {
            imageButton.setImageDrawable(null);
        }
        imageButton.setOnClickListener(onClick);
    }

    /**
     * Animates the icon/logo at the top-left of the ActionBar.
     * This should only ever be called by sub-classes to trigger animation
     * on the icon for their particular activity.
     */

    protected void animateView(View actionBarView,
                               int stringResourceIdFolder,
                               int backgroundResId,
                               boolean shouldStretch,
                               boolean shouldDeactivateWhenFinished,
                               int duration) {
        // Frames are listed from an asset folder whose path is the string resource, a slash, and
        // the current theme's name. This lets each theme supply its own frame set.
        synchronized (synchObject) {
            Resources resources = getResources();
            String theme = resources.getString(getThemeResource(R.attr.theme_name));
            String iconFolder = resources.getString(stringResourceIdFolder) + "/" + theme;
            String[] frames = listAssetFiles(iconFolder);
            TextureView textureView = ViewFinder.findTextureViewById(actionBarView, R.id.textureView);
            textureView.setOpaque(false);
            textureView.setVisibility(View.VISIBLE);
            AnimationTarget target = new AnimationTarget(textureView, frames);
            target.setShouldDeactivateWhenFinished(shouldDeactivateWhenFinished);
            // When the layout has a bgView, it is hidden and attached to the target as its partner
            // view. A backgroundResId of 0 or less keeps its current background.
            View bgView = actionBarView.findViewById(R.id.bgView);
            if (bgView != null) {
                bgView.setVisibility(View.INVISIBLE);
                if (backgroundResId > 0) {
                    bgView.setBackgroundResource(backgroundResId);
                }
                target.setPartnerView(bgView);
            }
            iconAnimationProvider.setStretch(shouldStretch);
            // Example: a duration of 1000 over 3 frames sets 333 per frame, since integer division
            // drops the remainder. A duration of 0 leaves the provider's existing frame duration
            // unchanged.
            if (frames != null && duration != 0) {
                // Spread the total duration across the frames
                iconAnimationProvider.setFrameDuration(duration / frames.length);
            }
            // The target is added last, after stretch and frame duration have been set on the
            // provider.
            iconAnimationProvider.addAnimationTarget(target);
        }
    }


    /**
     * Returns the ActionBar configuration for the current activity.
     */
    protected abstract ActionBarProperties getActionBarProperties();

    /**
     * Callback for when user hits the "share" icon.
     */
    protected void onShare() {

    }

    /**
     * return main dashboard activity
     */
    protected ActionBarActivity  getMainActivity() {
        return mainActivity;
    }

    /**
     * The theme id is kept in userManager rather than on this activity, and the getter below reads
     * it back from the same place.
     */
    protected void setThemeResource(int styleId) {
        userManager.setThemeId(styleId);
    }

    protected int getThemeResource() {
        return userManager.getThemeId();
    }

    /***
     * Generic warning dialog box; closes the activity when dismissed.
     */
    protected void Alert(final String title, final String message) {

        // The dialog is built inside dispatchInMain, so Alert can be called from a background
        // thread. Pressing OK dismisses the dialog and also finishes this activity.
        queueService.dispatchInMain(()-> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(ActionBarActivity.this, R.style.AlertDialogTheme));
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(R.string.ok, (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            alertDialogBuilder.show();
        });
    }

    public void gotoWebsite(View v) throws UnsupportedEncodingException {
        // The view's tag must hold the URL as a String; a tag of any other type fails this cast.
        String url = (String) v.getTag();
        gotoWebsite(url);
    }

    public void gotoWebsite(Uri uri) throws UnsupportedEncodingException {
        gotoWebsite(uri.toString());
    }

    /***
     * Open the desired website in an external viewer.
     * First time user policy popup will be shown as needed.
     */
    public void gotoWebsite(String url)
            throws UnsupportedEncodingException {

        LogInstrumentation.i(ME, "Open " + url);
        String urlRedirectParam = "url="; // the target URL may be passed encoded in this parameter
        // A URL that does not start with http, but contains url= after its first character, is
        // treated as a wrapper. Everything after the first url= is URL-decoded as UTF-8; for
        // example, x?url=a%2Fb becomes a/b. If decoding fails, the method returns without opening
        // anything.
        if (!url.startsWith("http") && url.indexOf(urlRedirectParam) > 0) {
            try {
                url = URLDecoder.decode(url.substring(url.indexOf(urlRedirectParam) + urlRedirectParam.length()), "UTF-8");
            } catch (Exception ex) {
                return; // decoding failed
            }
        }

        // Copied into a final local because the lambda cannot capture url, which is reassigned
        // above.
        final String finalUrl = url;
        // Opening waits for the cookie dialog's callback. If the user cancels the dialog, the
        // callback never runs and nothing opens.
        oneTimeCookiesDialog(()-> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
        });
    }

    protected String addUrlMetadata(String url) {
        RegionService regionService = this.regionService;
        // First appends the region parameter. Then String.replace swaps every occurrence of the
        // apiVersionSection resource text for a fixed version string.
        url = regionService.appendRegionParameter(url);
        url = url.replace(getResources().getString(R.string.apiVersionSection), "3.14.0.0");
        return url;
    }


    /**
     * Opens any known redirect right away, then resolves the API redirect on a
     * background thread and opens it if it differs.
     */
    public void openApiLocalizedNewBrowser(View v) throws UnsupportedEncodingException {
        String resource = (String) v.getTag();
        Resources r = getResources();
        // The view tag holds a path, which is appended to the API endpoint before the metadata is
        // added.
        String url = addUrlMetadata(r.getString(R.string.api_endpoint) + resource);
        final Uri targetUri = Uri.parse(url);
        // If a redirect is stored for this URL, it is opened immediately, without waiting for the
        // lookup below.
        final String redirectUrl = userManager.getRedirectUrl(targetUri.toString());
        if (redirectUrl != null) {
            gotoWebsite(redirectUrl);
        }

        // The lookup runs off the main thread. Its result is opened only when its string differs
        // from the stored redirect. So when no redirect is stored, any result opens, and a result
        // that matches the stored one is not opened twice.
        queueService.dispatchAsync(() -> {
            Uri uri = regionService.getApiRedirectUri(targetUri);
            if (!uri.toString().equals(redirectUrl)) {
                // open result in main UI thread
                queueService.dispatchInMain(() -> {
                    try {
                        gotoWebsite(uri);
                    } catch (UnsupportedEncodingException e) {
                        LogInstrumentation.w(ME, "unsupported encoding");
                    }
                });
            }
        });
    }

    /***
     * Generates a one-time popup for the user warning that
     * the app uses cookies.
     */
    protected void oneTimeCookiesDialog(Runnable dialogFinishedHandler) {
        // The handler runs at once when the notice has already been accepted or when no cookie
        // policy applies. Otherwise it runs only after OK, which also records the notice as shown
        // so later calls skip it.
        boolean shown = userManager.cookiesDialogShown();
        boolean hasCookiesPolicy = userManager.hasCookiesPolicy();
        if (shown || !hasCookiesPolicy) {
            if (dialogFinishedHandler != null) {
                dialogFinishedHandler.run();
            }
            return;
        }

        Resources resources = getResources();

        String urlString = getApiVersionedLocalizedLink(resources.getString(R.string.cookiesURL));
        String titleText = resources.getString(R.string.policyCookiesTitle);
        // The localized link is inserted into the policyCookies format string, and the result is
        // parsed as HTML. LinkMovementMethod makes its links tappable inside the dialog.
        String messageText = resources.getString(R.string.policyCookies, urlString);
        String okText = resources.getString(R.string.policyCookiesOK);

        // support HTML in message text
        Spanned details = Html.fromHtml(messageText);

        View checkBoxView = LayoutInflater.from(this).inflate(R.layout.dialog_cookies_policy, null);

        TextView detailsText = checkBoxView.findViewById(R.id.cookies_policy_text);
        detailsText.setText(details);
        detailsText.setMovementMethod(LinkMovementMethod.getInstance());

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titleText);
        alertDialog.setView(checkBoxView);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, okText,
            (dialog, which)-> {
                userManager.setCookiesDialogShown(true);
                if (dialogFinishedHandler != null) {
                    dialogFinishedHandler.run();
                }
            });

        // A pending story launch is released when the dialog is closed without OK.
        alertDialog.setOnCancelListener(dialog -> launchingStory = false);

        alertDialog.show();
    }

    /**
     * Select a story by its ID.
     * Returns the NewsItem of the story if found, null otherwise.
     */
    protected NewsItem selectNewsItemById(String id) {
        //Avoid queuing up too many actions if the user is hammering on the feed
        if (launchingStory) {
            return null;
        }

        // Loads the item in the calling thread. The item is returned even if selectStory declines
        // to open it, for example because its type is not one it handles.
        NewsItem newsItem = loadNewsItemById(id);
        selectStory(newsItem);
        return newsItem;
    }

    /**
     * Same as selectNewsItemById, except it loads through loadVideoItemById.
     */
    protected NewsItem selectVideoItemById(String id) {
        //Avoid queuing up too many actions if the user is hammering on the feed
        if (launchingStory) {
            return null;
        }

        NewsItem newsItem = loadVideoItemById(id);
        selectStory(newsItem);
        return newsItem;
    }

    protected boolean selectStoryByUri(Uri uri) {
        // The host is lowercased and compared with the public_deep_link_host resource. Any other
        // host returns false without touching launchingStory.
        String host = uri.getHost().toLowerCase();
        if (!host.equals(getResources().getString(R.string.public_deep_link_host))) {
            return false;
        }

        return selectStory(null, uri);
    }

    protected boolean selectStory(NewsItem newsItem) {
        return selectStory(newsItem, null);
    }

    /**
     * An item takes precedence over a uri, supplying the type, link and share title. With only a
     * uri, the type comes from getNewsItemType and the share title is empty. The flag is set
     * before the dialog appears, so a second tap while the dialog is open is refused.
     */
    private boolean selectStory(NewsItem newsItem, Uri uri) {
        //Avoid queuing up too many actions if the user is hammering on the feed
        if (launchingStory) {
            return false;
        }

        if (newsItem == null && uri == null) {
            return false;
        }

        String newsType = newsItem != null ? newsItem.type : getNewsItemType(uri);
        if (newsType == null) {
            return false;
        }

        Uri itemUri = newsItem != null ? Uri.parse(newsItem.link.toString()) : uri;
        String shareTitle = newsItem != null ? newsItem.title : "";

        launchingStory = true;

        oneTimeCookiesDialog(() -> {
            queueService.dispatchAsync(() -> {
                NewsItem finalNewsItem = newsItem;

                // For BLOG items, /app is appended to the link and the page opens as an ARTICLE.
                // The author name is included when the item has one.
                if (newsType.equals("BLOG")) {
                    WebPageActivity.Extras.Builder builder  = WebPageActivity.Extras.builder().url(itemUri.toString() + "/app")
                            .purpose(WebPageActivity.Purpose.ARTICLE).shareTitle(shareTitle);

                    if (finalNewsItem != null && finalNewsItem.author != null && finalNewsItem.author.name != null) {
                        builder.authorName(finalNewsItem.author.name);
                    }

                    startActivity(WebPageActivity.getStartIntent(ActionBarActivity.this, builder.build()));
                } else if (newsType.equals("INSTAGRAM") ||
                        newsType.equals("TUMBLR") ||
                        newsType.equals("FACEBOOK[STARWARS]") ||
                        newsType.equals("FACEBOOK[REBELS]") ||
                        newsType.equals("FACEBOOK") ||
                        newsType.equals("TWITTER")) {
                    // Social feed types open their link unchanged in WebPageActivity.
                    startActivity(WebPageActivity.getStartIntent(ActionBarActivity.this,
                            WebPageActivity.Extras.builder().url(itemUri.toString())
                                    .shareTitle(shareTitle).build()));

                } else if (newsType.equals("YOUTUBE")) {
                    // Restricted accounts see a notice instead of the video. The flag is cleared
                    // because nothing is launched.
                    if (isRestrictedAccount()) {
                        // The notice is a dialog, so it is shown from the main thread.
                        queueService.dispatchInMain(() -> {
                            StarWarsNetworkDialog dialog = new StarWarsNetworkDialog(this, scaleLayout,
                                    getString(R.string.news_youtube_unavailable_header),
                                    getString(R.string.news_youtube_unavailable_body),
                                    getString(R.string.ok));
                            dialog.setDismissOnClick();
                            dialog.show();
                        });
                        launchingStory = false;
                        return;
                    }

                    try {
                        // The video id comes from the v query parameter and is handed to the
                        // vnd.youtube scheme. If no app handles that scheme, startActivity throws
                        // ActivityNotFoundException and the same link opens in WebPageActivity
                        // instead.
                        String videoId = itemUri.getQueryParameter("v");
                        Uri youTubeUri = Uri.parse("vnd.youtube:" + videoId);
                        Intent intent = new Intent(Intent.ACTION_VIEW, youTubeUri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Couldn't forward to youtube, so open in the web view instead
                        LogInstrumentation.d(ME, e.toString());
                        startActivity(WebPageActivity.getStartIntent(ActionBarActivity.this,
                                WebPageActivity.Extras.builder().url(itemUri.toString()).build()));
                    }
                } else if (newsType.equals("VIDEO")) {
                    // A video needs an item, and a launch from a uri alone has none, so the flag
                    // is reset and nothing opens.
                    if (finalNewsItem == null) {
                        launchingStory = false;
                        return;
                    }

                    // A feed item with no playable video is replaced by the detailed version
                    // fetched by its id. The feed item's source is copied over because
                    // playLocation is set from it below.
                    if (finalNewsItem.bestVideo() == null) {
                        // replace the feed item with the detailed version, keeping its source
                        String source = finalNewsItem.source;
                        finalNewsItem = loadVideoItemById(finalNewsItem.id);
                        finalNewsItem.source = source;
                    }

                    NewsVideo video = finalNewsItem.bestVideo();

                    startActivity(PlayVideoActivity.getStartIntent(ActionBarActivity.this,
                            PlayVideoActivity.Extras.builder()
                                    .videoId(finalNewsItem.id)
                                    .videoTitle(finalNewsItem.title)
                                    .videoUrl(video.url.toString())
                                    .videoPublishDate(finalNewsItem.creationDate)
                                    .playLocation(finalNewsItem.source).build()));
                } else {
                    // Types not matched above open nothing, so the flag is cleared for the next
                    // tap.
                    launchingStory = false;
                }
            });
        });
        // Returns the flag that was set to true above. A background branch that opens nothing may
        // already have cleared it by the time this line reads it.
        return launchingStory;
    }

    private static final String NEWS_PREFIX = "/news/";
    private static final String VIDEO_PREFIX = "/video/";

    /**
     * Only /news/ paths on the deep-link host map to a type, and that type is BLOG. Every other
     * path, including /video/, gives null, so selectStory declines. For example, the path
     * /news/some-story yields BLOG.
     */
    private String getNewsItemType(Uri newsUri) {
        if (!newsUri.getHost().toLowerCase().equals(getResources().getString(R.string.public_deep_link_host))) {
            return null;
        }

        String path = newsUri.getPath();
        if (path.startsWith(NEWS_PREFIX)) {
            return "BLOG";
        } else if (path.startsWith(VIDEO_PREFIX)) {
            // video links are not opened from here
        }
        return null;
    }

    /*
     * Loads the NewsItem for the given id from StarWarsDataService.
     * Subclasses may override this.
     */
    protected NewsItem loadNewsItemById(String id) {
        // Called from selectNewsItemById on the calling thread. The video loader below is also
        // called from the background task in selectStory.
        return starWarsDataService.getNews(id);
    }

    protected NewsItem loadVideoItemById(String id) {
        return starWarsDataService.getVideo(id);
    }

    /***
     * The top margin is the height of the ActionBar.
     */
    @Override
    protected int getMarginTop() {
        // Content starts below the action bar, so the bar's height is used as the top margin.
        return getActionBarHeight();
    }
}
