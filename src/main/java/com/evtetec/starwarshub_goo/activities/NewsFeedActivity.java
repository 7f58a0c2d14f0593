/*
 * Shows a scrolling news feed with a featured carousel as its list header, and a slide-in panel
 * where the user picks which social sources the feed includes. In onCreate the activity fixes the
 * list of selectable sources, starts a frame-animation thread, wires the panel and calls loadFeed.
 * loadFeed fetches the featured and regular news on queueService's async dispatch and builds a
 * fresh carousel header off the UI thread. It then swaps that header and a new NewsFeedAdapter
 * into the list on the UI thread. Closing the panel reloads the feed only if a source checkbox was
 * toggled, and intents that carry a story id or a data URI select that story.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.NewsFeedAnalytics;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.CircleCheckBox;
import com.evtetec.starwarshub_goo.base.DateUtils;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.SpinnerDrawable;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivityNewsFeedBinding;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.NewsFeedModel;
import com.evtetec.starwarshub_goo.model.NewsItem;
import com.evtetec.starwarshub_goo.views.CarouselView;
import com.evtetec.starwarshub_goo.views.FadeInNetworkImageView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * State shared across threads: newsFeed, featuredNewsFeed, headerView, carouselView and
 * pageIndicator are assigned only inside loadFeed's onUIThread block, and the last three are
 * replaced or cleared as a group.
 */
public class NewsFeedActivity extends ActionBarActivity<ActivityNewsFeedBinding> {
    static final int DSWAnimationIncrementDelay = 150;
    static final int DSWAnimationStartDelay = 400;
    /**
     * Log tag for the LogInstrumentation.d calls in NewsFeedAdapter.getView.
     */
    static final String ME = "NewsFeedActivity";
    /**
     * Built in onCreate from a string resource with the English locale and GMT, and used in
     * getView to turn each item's creationDate into elapsed time.
     */
    SimpleDateFormat dateFormat;
    /**
     * Intent extra key that processDeepLink reads as a story id.
     */
    public static final String NEWS_ID = "NewsID";

    /**
     * Backs NewsFeedAdapter and stays null until the first successful load, which is why onResume
     * checks it before animating.
     */
    NewsFeedModel newsFeed;
    /**
     * The carousel adapter and click listener use the local copy captured in loadFeed, not this
     * field.
     */
    NewsFeedModel featuredNewsFeed;

    @Inject NewsFeedAnalytics newsFeedAnalytics;
    @Inject FrameAnimationProvider animationProvider;
    @Inject
    VolleySingleton volleySingleton;
    @Inject ImageService imageService;

    /**
     * True while the source panel is open. It is flipped only by toggleSettings and is read by
     * onBackPressed to decide whether back closes the panel or leaves.
     */
    boolean showSettings;
    /**
     * Keys passed to userManager.getFeedSource and setFeedSource, sent to the data service as
     * active sources, and used as the rows of FeedSelectionAdapter.
     */
    ArrayList<String> feedTypes;
    /**
     * Set by a row tap in the panel and consumed (reset to false) by the next toggleSettings,
     * which then reloads the feed.
     */
    boolean feedSelectionChanged;

    /**
     * Lock that serialises concurrent calls to animateBox.
     */
    private final Object synchObject = new Object();

    /**
     * The current carousel header. The page-index listener compares its own captured pageIndicator
     * against this trio's field to know whether it is still live.
     */
    private View headerView = null;
    private CarouselView carouselView = null;
    private ViewGroup pageIndicator = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String creationDateFormat = getResources().getString(R.string.creation_date_format);
        dateFormat = new SimpleDateFormat(creationDateFormat, Locale.ENGLISH);
        // A creation date string that has no zone in it is read as GMT.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Age-gated or restricted accounts get the same list without TWITTER, so five sources
        // instead of six.
        if(userManager.getIsBehindAgeGate() || isRestrictedAccount()) {
            feedTypes = new ArrayList<String>() {{
                add("FACEBOOK[STARWARS]");
                add("FACEBOOK[REBELS]");
                add("INSTAGRAM");
                add("TUMBLR");
                add("YOUTUBE");
            }};
        }
        else {
            feedTypes = new ArrayList<String>() {{
                add("FACEBOOK[STARWARS]");
                add("FACEBOOK[REBELS]");
                add("TWITTER");
                add("INSTAGRAM");
                add("TUMBLR");
                add("YOUTUBE");
            }};
        }

        // A zero duration places the panel off-screen (translationX 1000, alpha 0) straight away,
        // with no visible slide on launch.
        hideFeedSelection(false);
        binding.overlay.setVisibility(View.GONE);
        binding.overlay.setEnabled(false);
        // Tapping the dimmed overlay closes the panel the same way the action bar button does.
        binding.overlay.setOnClickListener(v -> toggleSettings());

        animationProvider.init(true);
        ThreadFactory f = Executors.defaultThreadFactory();
        // The provider is a Runnable run on its own named thread. onDestroy calls
        // animationProvider.stop() to end it.
        Thread frameAnimationThread = f.newThread(animationProvider);
        frameAnimationThread.setName("NewsFeedAnimationThread");
        frameAnimationThread.start();

        binding.feedSelectionList.setAdapter(new FeedSelectionAdapter());
        // The checkbox is flipped by hand here, and the new state is persisted through userManager
        // under the row's FeedSource key.
        binding.feedSelectionList.setOnItemClickListener((parent, view, position, id) -> {
            // The tag is the FeedSourceViewHolder that FeedSelectionAdapter.getView stores on
            // every row.
            FeedSourceViewHolder vh = (FeedSourceViewHolder)view.getTag();
            boolean isChecked = vh.checkbox.isChecked();
            isChecked = !isChecked;
            vh.checkbox.setChecked(isChecked);
            userManager.setFeedSource(vh.FeedSource, isChecked);


            //fade the title
            vh.titleText.animate()
                    .alpha(isChecked ? 1.f : 0.6f)
                    .setDuration(200);

            //fade the background
            float bgAlpha = isChecked ? 1.f : 0.6f;
            // Unchecked sources dim the title and background to 0.6 alpha, and checked ones return
            // to 1, each over 200 ms.
            vh.bgView.animate()
                    .alpha(bgAlpha)
                    .setDuration(200);

            // Only marks the choice as dirty. The actual reload waits for toggleSettings so that
            // several taps cause a single fetch.
            feedSelectionChanged = true;
        });

        //Play the intro sound when this view is created.
        soundManager.playFeatureOpen();
        // loadFeed calls setBusy again. clearBusy runs only on its success path; on an
        // HttpClientException it calls handleOffline(null) instead.
        setBusy();
        loadFeed();

        addWhiteAurabeshText(binding.newsfeedSelectionHeader, "!", 0.17f);

        // The cookie-policy dialog opens only when userManager reports a policy to show.
        if (userManager.hasCookiesPolicy())
            oneTimeCookiesDialog(null);

        //See if we were arrived at with for a NEW story.
        Intent intent = getIntent();
        if (intent != null) {
            // Handles a story id or a link in the intent that launched the activity. Later intents
            // arrive through onNewIntent.
            processDeepLink(intent);
        }
    }

    /**
     * Static helper that schedules one flipToNextPage on the main thread after delayMillis and
     * returns the scheduled Runnable. The null check covers a null carouselView passed in by the
     * caller.
     */
    public static Runnable postPageFlip(final QueueService queueService,
                                            final CarouselView carouselView, final int delayMillis) {
        Runnable r = ()-> {
            if (carouselView != null) {
                carouselView.flipToNextPage();
            }
        };
        queueService.dispatchDelayedInMain(r, delayMillis);
        return r;
    }


  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The new intent is passed straight to processDeepLink rather than read through getIntent, so
    // a story link sent while the activity is already running is still handled.
    processDeepLink(intent);
  }

  @Override
    protected void onResume() {
        super.onResume();

        int unspecified = View.MeasureSpec.UNSPECIFIED;
        freeSpec = View.MeasureSpec.makeMeasureSpec(0, unspecified);
        // Measure specs derived from the list's current width: freeSpec lets a view size itself
        // freely, and widthSpec pins a view to the list width.
        widthSpec = View.MeasureSpec.makeMeasureSpec(binding.listView.getWidth(), View.MeasureSpec.EXACTLY);

        // Replays the settings icon animation on return, but only after a feed has loaded. The
        // first load triggers it from loadFeed itself.
        if (this.newsFeed != null)
            showSettingsIconAnimation();

        if (this.carouselView != null) {
            // The carousel is paused in onPause and resumed here, so it follows the activity's
            // visible lifecycle.
            this.carouselView.setPaused(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (this.carouselView != null) {
            this.carouselView.setPaused(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animationProvider.stop();
    }

    int freeSpec;
    int widthSpec;

    /**
     * Opens or closes the source panel, replays the icon animation, plays the settings sound, and
     * reloads the feed if any source was toggled since the last call.
     */
    private void toggleSettings() {
        showSettings = !showSettings;

        if (showSettings) {
            showFeedSelection();
        } else {
            hideFeedSelection(true);
        }

        //Animate the settings icon
        showSettingsIconAnimation();

        // The panel takes clicks only while it is open.
        binding.rightMenu.setEnabled(showSettings);
        binding.rightMenu.setClickable(showSettings);

        soundManager.playFeedSettings();

        // The flag is set only by tapping a panel row, so the reload normally happens on the
        // toggle that closes the panel, including the one onBackPressed makes.
        if (feedSelectionChanged) {
            feedSelectionChanged = false;

            //remove the carousel header
            if (this.headerView != null) {
                // Removing the header and clearing all three fields makes the old carousel's index
                // listener stop painting, because its captured pageIndicator no longer matches the
                // field. loadFeed then installs a new header.
                binding.listView.removeHeaderView(this.headerView);

                this.headerView = null;
                this.carouselView = null;
                this.pageIndicator = null;
            }

            //Reload feed using the active feeds
            loadFeed();
        }
    }


    /**
     * Example: with TWITTER active this returns "TWITTER_ON", and with it off "TWITTER_OFF".
     */
    private String getOneFeedSelectionString(String feedType) {
        boolean isActive = userManager.getFeedSource(feedType);
        return feedType + "_" + (isActive ? "ON" : "OFF");
    }

    /**
     * Joins the per-source strings with underscores in feedTypes order. For example, INSTAGRAM on
     * and TUMBLR off gives "INSTAGRAM_ON_TUMBLR_OFF".
     */
    private String getAllFeedsSelectionString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < feedTypes.size(); i++) {
            if (i > 0)
                sb.append("_");

            String feedType = feedTypes.get(i);
            sb.append(getOneFeedSelectionString(feedType));
        }
        return sb.toString();
    }

    /**
     * The overlay is hidden and disabled first, then the panel slides right by 1000 px and fades
     * out, taking 200 ms when animated.
     */
    private void hideFeedSelection(boolean animated) {
        binding.overlay.setVisibility(View.GONE);
        binding.overlay.setEnabled(false);

        binding.rightMenu.animate()
                .translationX(1000f).setInterpolator(new DecelerateInterpolator())
                .alpha(0.f)
                .setDuration(animated ? 200 : 0);

    }

    private void showFeedSelection() {
        // Queued frame animations are cleared before the panel opens, then the overlay is enabled
        // and the panel slides back to translationX 0.
        animationProvider.clearAnimations();
        binding.overlay.setVisibility(View.VISIBLE);
        binding.overlay.setEnabled(true);

        binding.rightMenu.animate()
                .translationX(0f)
                .alpha(1.f)
                .setDuration(200);
    }

    private void animateBox(View inflatedView) {
        synchronized (synchObject) {
            Resources res = this.getResources();
            String theme = res.getString(getThemeResource(R.attr.theme_name));
            // Frame file names come from the asset folder named by the resource path plus the
            // current theme name.
            String[] boxFrames = listAssetFiles(res.getString(R.string.feed_item_bg_animation_path) + "/" + theme);

            TextureView boxView = ViewFinder.findTextureViewById(inflatedView, R.id.textureView);
            View bgView = inflatedView.findViewById(R.id.bgView);
            // The background view starts invisible and is registered below as the target's partner
            // view.
            bgView.setVisibility(View.INVISIBLE);

            boxView.setOpaque(false);

            //setup the animation
            AnimationTarget boxTarget = new AnimationTarget(boxView, boxFrames);
            boxTarget.setPartnerView(bgView);
            animationProvider.setStretch(true);
            // Spreads the frames over one second. For example, 25 frames give 40 ms each. With no
            // frames the integer division throws ArithmeticException, so the folder must hold at
            // least one frame.
            animationProvider.setFrameDuration(1000 / boxFrames.length);
            animationProvider.addAnimationTarget(boxTarget);
        }
    }

    //Back button pressed
    @Override
    public void onBackPressed() {
        // The first back press closes the panel, which may reload the feed. Only when the panel is
        // closed does back stop the carousel and leave.
        if (showSettings) {
            toggleSettings();
        }
        else {
            if (this.carouselView != null)
                this.carouselView.stop();

            super.onBackPressed();
        }
    }


    /**
     * Makes sure pageIndicator has at least count children. Existing children are reused and new
     * ones are appended that copy the first existing child's width, height, weight and side
     * margins. The layout therefore needs at least one child to copy from when count is above
     * zero. Children beyond count are left in place. Example: 2 children and count 4 reuse
     * children 0 and 1 and add two new border-styled views.
     */
    public static void initPageIndicator(ActionBarActivity activity,ViewGroup pageIndicator,  int count ) {
        int childCount = pageIndicator.getChildCount();

        LinearLayout.LayoutParams layoutParams = null;

        for (int i = 0; i < count; i++) {
            View v = pageIndicator.getChildAt(i);

            if (v != null && layoutParams == null) {
                layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
            }

            if (v == null) {
                v = new View(activity);
                v.setBackgroundResource(activity.getThemeResource(R.attr.border));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
                lp.weight = layoutParams.weight;
                lp.leftMargin = layoutParams.leftMargin;
                lp.rightMargin = layoutParams.rightMargin;

                pageIndicator.addView(v, lp);
            }

            // Gives the first count children the ids 0 through count-1.
            v.setId(i);
        }
    }

    /*
     * Shows the story that the intent asks for, by id or by link
     */
    private void processDeepLink(Intent intent) {
        if (intent == null) return;

        final String storyId = intent.getStringExtra(NEWS_ID);
        // A NEWS_ID extra takes priority over a data URI. Either way the lookup is dispatched
        // asynchronously on queueService rather than done inline on the UI thread.
        if (storyId != null) {
            //Post a runnable in our activity's queue to find the story
            queueService.dispatchAsync(() -> selectNewsItemById(storyId));
        }
        //See if we were launched using deep linking to view the story.
        else if (intent.getData() != null) {
            final Uri data = intent.getData();
            if (data != null) {
                queueService.dispatchAsync(() -> selectStoryByUri(data));
            }

        }
    }

    private void loadFeed() {
        // The fetch and the header build run in dispatchAsync, and only the final swap into the
        // list runs in onUIThread.
        setBusy();

        queueService.dispatchAsync(() -> {
            ArrayList<String> activeSources = new ArrayList<>();
            // BLOG is always requested. It is not in feedTypes, so the panel cannot turn it off.
            activeSources.add("BLOG");

            for (String feedType : feedTypes) {
                if (userManager.getFeedSource(feedType))
                    activeSources.add(feedType);
            }

            final NewsFeedModel featuredNewsFeed;
            final NewsFeedModel newsFeed;
            try {
                featuredNewsFeed = starWarsDataService.getFeatured(activeSources);
                newsFeed = starWarsDataService.getNews(100, 0, activeSources);
            }
            catch (HttpClientException ex) {
                handleOffline(null);
                return;
            }

            // The header is inflated with no parent and configured off the UI thread. It is not
            // attached until the onUIThread block adds it to the list.
            final View headerView = getLayoutInflater().inflate(R.layout.news_header_layout, null);
            final CarouselView carouselView = headerView.findViewById(R.id.carouselView);
            final ViewGroup pageIndicator = ViewFinder.findViewGroupById(headerView, R.id.pageIndicator);

            // Scaling is applied before the carousel is configured, so getScale and the page
            // indicator work from the decorated layout.
            scaleLayout.decorateAndRelayout(headerView);

            // Setup the Carousel
            carouselView.setContext(this);
            carouselView.setQueueService(queueService);
            carouselView.setOpaque(false);
            carouselView.setTypeface(this.fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.REGULAR));
            // show selected page countIndex by brightening the border on the current pageView
            carouselView.setOnPageIndexChangedListener((index, item) -> {
                // Reads the field at call time, so nothing is painted while this header is detached
                // or after a newer header has replaced it.
                if (NewsFeedActivity.this.pageIndicator != pageIndicator)
                    return;

                // Example: with 5 indicator children and index 2, child 2 gets the theme's active
                // color and children 0, 1, 3 and 4 get the border background.
                int numViews = pageIndicator.getChildCount();
                for (int j = 0; j < numViews; j++) {
                    View v = pageIndicator.getChildAt(j);

                    if (j == index) {//current pageView
                        v.setBackgroundColor(getResources().getColor(getThemeResource(R.attr.active_color)));
                    } else {//other pages
                        v.setBackgroundResource(getThemeResource(R.attr.border));
                    }
                }
            });

            //Attach sound Manager
            soundManager.attachButtonSounds(carouselView);
            carouselView.setOnClickListener(v -> {
                soundManager.playButtonPressUp();
                // The carousel's current page index is used as an index into the captured
                // featuredNewsFeed, which has the same length as the carousel's count.
                int pageIndex = carouselView.getPageIndex();
                NewsItem newsItem = featuredNewsFeed.data[pageIndex];
                selectStory(newsItem);
            });

            //Set Carousel indicator
            initPageIndicator(this, pageIndicator, featuredNewsFeed.data.length);
            // Start/Set Carousel data
            carouselView.setCarouselAdapter(new CarouselView.CarouselAdapter() {

                @Override
                public float getScale() {
                    return scaleLayout.getScaleFactor();
                }

                @Override
                public int getCount() {
                    return featuredNewsFeed.data.length;
                }

                @Override
                public int getTitleColor() {
                    return getResources().getColor(getThemeResource(R.attr.active_color));
                }

                @Override
                public int getGradientColor() {
                    return getResources().getColor(getThemeResource(R.attr.carousel_title_gradient_base_color));
                }

                @Override
                public Bitmap getBitmap(int position) {
                    String urlStr = featuredNewsFeed.data[position].imageURL.toString();
                    // The cache file name is derived from the URL's hashCode. A negative hash
                    // gives a name like "A-123.jpg", and two URLs with equal hashes would map to
                    // the same file.
                    String fileName = "A" + urlStr.hashCode() + ".jpg";

                    return imageService.loadImage(urlStr, fileName);
                }

                @Override
                public CharSequence getTitle(int position) {
                    // Every page has the same title: a non-breaking space followed by the featured
                    // label.
                    return '\u00A0' + NewsFeedActivity.this.getString(R.string.featured_text);
                }

                @Override
                public CharSequence getText(int position) {
                    String featuredText = "!";
                    String divider = "\u275A";
                    NewsItem newsItem = featuredNewsFeed.data[position];
                    // Builds the page text from the item's title in upper case, so a featured item
                    // needs a non-null title.
                    return addAurabeshText(featuredText, true, newsItem.title.toUpperCase(), divider, false, false, 0.37f);
                }

            });

            onUIThread(() -> {
                // The fields are assigned before the header goes in, so the index listener's
                // identity check matches only this new pageIndicator.
                this.featuredNewsFeed = featuredNewsFeed;
                this.newsFeed = newsFeed;
                if (this.headerView != null) {
                    // Drops a previous header that toggleSettings did not already remove, for
                    // example when a reload comes from somewhere other than the panel.
                    binding.listView.removeHeaderView(this.headerView);
                }
                this.headerView = headerView;
                this.carouselView = carouselView;
                this.pageIndicator = pageIndicator;
                showSettingsIconAnimation();

                // The header is added before setAdapter, which older ListView versions require.
                // Passing false as isSelectable keeps it out of item clicks; the carousel has its
                // own click listener.
                binding.listView.addHeaderView(headerView, null, false);
                NewsFeedAdapter adapter = new NewsFeedAdapter();
                binding.listView.setAdapter(adapter);

                //notify of the touch input
                soundManager.attachButtonSounds(binding.listView);
                binding.listView.setOnItemClickListener((parent, view, position, id) -> {
                    // The row's tag is used rather than the position, because the header shifts
                    // positions by one relative to newsFeed.data.
                    selectStory((ViewHolder)view.getTag());
                });
                // The busy state set by loadFeed is cleared only here, once the new feed is
                // showing.
                clearBusy();
            });
        });
    }

    /**
     * Replays the theme's settings-button frame animation. It runs after each load, on resume once
     * a feed exists, and on every toggle.
     */
    private void showSettingsIconAnimation() {
        ViewGroup animatableView = findViewById(R.id.animatableView);
        animateView(animatableView, R.string.settings_icon_animation_path, getThemeResource(R.attr.settings_button), false, false, 1200);
    }

    private void selectStory(ViewHolder vh) {
        // A row with no ViewHolder tag is ignored. Otherwise the work is handed to the NewsItem
        // overload of selectStory.
        if (vh == null) return;

        selectStory(vh.newsItem);
    }


    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_feed;
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        // The action bar button opens and closes the source panel through toggleSettings.
        return new ActionBarProperties(
                getTitle(), 0, null, 0,
                view -> toggleSettings());
    }

    //class for shared view-holder
    public class ViewHolder {
        public NewsItem newsItem;
        int position;
        FadeInNetworkImageView imageView;
        TextView titleText;
        TextView shortBody;
        TextView authorText;
        TextView extraText;
        ImageView feed_type;
        String feed_abbreviation;
        ProgressBar progressBar;
        TextView sw_logo_text;
        FrameLayout sw_logo;
        TextView featuredHeaderTextView;
        ImageView playImageView;
        ImageView sw_feed_divider;
        ImageView defaultBlogImageView;
        boolean runningTicker;

        @Override
        public String toString() {
            return "NEWS:" + newsItem.id + " " + newsItem.title;
        }
    }

    /**
     * Reads the newsFeed field on every call. loadFeed creates a new adapter only after assigning
     * that field.
     */
    public class NewsFeedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return newsFeed.data.length;
        }

        @Override
        public Object getItem(int position) {
            return newsFeed.data[position];
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so ids are not stable across reloads.
            return position;
        }

        /**
         * a slightly more complex adapter technique.
         * holder inflates the news view, and sets holder as the view's tag.
         * otherwise, it grabs a view and populates it with that view as holder's tag
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View v;

            // New rows are inflated against the parent without attaching to it. Recycled rows
            // reuse the holder stored in their tag.
            if (convertView == null) {
                v = getLayoutInflater().inflate(R.layout.news_layout, parent, false);

                holder = new ViewHolder();

                holder.progressBar = (ProgressBar) v.findViewById(R.id.spinningWheelProgressBar);

                holder.imageView = (FadeInNetworkImageView) v.findViewById(R.id.imageView);

                holder.titleText = (TextView) v.findViewById(R.id.titleText);
                holder.shortBody = (TextView) v.findViewById(R.id.shortBody);
                holder.authorText = (TextView) v.findViewById(R.id.authorText);

                holder.sw_feed_divider = (ImageView) v.findViewById(R.id.sw_feed_divider);
                holder.sw_logo = (FrameLayout) v.findViewById(R.id.sw_logo);
                holder.sw_logo_text = (TextView) v.findViewById(R.id.sw_logo_text);

                holder.feed_type = (ImageView) v.findViewById(R.id.feed_type);
                holder.extraText = (TextView) v.findViewById(R.id.extraText);
                holder.playImageView = (ImageView)v.findViewById(R.id.playImageView);
                holder.defaultBlogImageView = v.findViewById(R.id.defaultBlogImageView);

                scaleLayout.decorateAndRelayout(v);

                holder.progressBar.setIndeterminateDrawable(new SpinnerDrawable(holder.progressBar.getWidth(), holder.progressBar.getHeight()));
                // Because newsItem is rebound on each reuse, the listener below checks the item
                // the row shows now, not the one it was created for.
                holder.imageView.setTag(holder);
                holder.imageView.setImageAvailableListener(tag -> {
                    ViewHolder vh = (ViewHolder)tag;
                    if (vh == null) return;
                    vh.progressBar.setVisibility(View.GONE);
                    // For YouTube items the play icon fades in over 200 ms once the thumbnail has
                    // loaded.
                    if (vh.newsItem.type.equalsIgnoreCase("YOUTUBE")) {
                        vh.playImageView.setAlpha(0.f);
                        vh.playImageView.setVisibility(View.VISIBLE);
                        vh.playImageView.animate()
                                .alpha(1.f)
                                .setDuration(200);
                    }
                });

                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                v = convertView;
            }

            // Recycled rows keep the previous item's visibility and text, so each piece of state
            // is reset before binding.
            holder.defaultBlogImageView.setVisibility(View.GONE);

            holder.newsItem = newsFeed.data[position];
            holder.playImageView.setVisibility(View.GONE);

            if (holder.newsItem.title != null)
                LogInstrumentation.d(ME, "Title:     " + holder.newsItem.title);
            if (holder.newsItem.shortBody != null)
                LogInstrumentation.d(ME, "ShortBody: " + holder.newsItem.shortBody);
            if (holder.newsItem.author != null)
                LogInstrumentation.d(ME, "Author:    " + holder.newsItem.author.name);

            if (holder.newsItem.imageURL != null) {
                String imageUrl = holder.newsItem.imageURL.toString();

                if (holder.newsItem.image != null) {
                    // When the feed supplies the image size, the view height is set up front to
                    // the image's aspect ratio. Otherwise the view wraps its content.
                    scaleImageViewForImage(holder.imageView, parent, holder.newsItem.image.width, holder.newsItem.image.height);
                }
                else {      //We don't know the size of the image
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    holder.imageView.setLayoutParams(lp);
                    LogInstrumentation.d(ME, String.format("Image: %s No image size info", imageUrl));
                }

                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imageView.setImageUrl(imageUrl, volleySingleton.getImageLoader());
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                LogInstrumentation.d(ME, "No image");
                holder.progressBar.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);

                // A blog item with no image shows the bundled default artwork, sized to the
                // drawable's intrinsic aspect ratio and faded in over 300 ms.
                if (holder.newsItem.type.equalsIgnoreCase("BLOG")) {
                    Drawable d = holder.defaultBlogImageView.getDrawable();
                    scaleImageViewForImage(holder.defaultBlogImageView, parent, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    holder.defaultBlogImageView.setVisibility(View.VISIBLE);

                    holder.defaultBlogImageView.setAlpha(0.f);
                    holder.defaultBlogImageView.animate()
                            .alpha(1.f)
                            .setDuration(300);

                }
            }

            //try to inject the Aurabesh abbreviation
            String type = holder.newsItem.type;
            String source = holder.newsItem.source;
            holder.feed_abbreviation = feedAbbreviationForTypeAndSource(type, source);


            // Blog rows put their text in titleText and add an author line. Every other type puts
            // its text in shortBody and hides the title and author.
            if (holder.newsItem.type.equalsIgnoreCase("BLOG")) {
                //Fall back to the shortBody if there is no title
                String text = holder.newsItem.title;
                if (text == null)
                    text = holder.newsItem.shortBody;

                holder.shortBody.setVisibility(View.GONE);
                if (text == null || text.equals("")) {
                    holder.titleText.setVisibility(View.GONE);
                }
                else {
                    holder.titleText.setText(text);
                    holder.titleText.setVisibility(View.VISIBLE);
                    addAurabeshText(holder.titleText, holder.feed_abbreviation, true, null, false, true, 0.12f);

                    flashRevealOpaqueViewAfterDelay(holder.titleText, 400);
                }

                if (holder.newsItem.author != null) {
                    text = holder.newsItem.author.name;
                }
                else {
                    text = "";
                }

                // Example: a null author or an empty name gives "by StarWars.com Team", while a
                // name gives "by " followed by that name.
                String author = "by " + ((text == null || text.equals("")) ? "StarWars.com Team" : text);
                holder.authorText.setText(author);
                holder.authorText.setVisibility(View.VISIBLE);
                setTextViewKerning(holder.authorText, 0.17f);
                flashRevealOpaqueViewAfterDelay(holder.authorText, 550);
            }
            else {
                // The title text is cleared so that Linkify below does not act on text left over
                // from a recycled blog row.
                holder.titleText.setText(null);
                holder.authorText.setVisibility(View.GONE);

                holder.titleText.setVisibility(View.GONE);

                //Fall back to the shortBody if there is no title
                String text = holder.newsItem.title;
                if (text == null)
                    text = holder.newsItem.shortBody;

                if (text == null || text.equals("")) {
                    holder.shortBody.setVisibility(View.GONE);
                }
                else {
                    holder.shortBody.setText(text);
                    holder.shortBody.setVisibility(View.VISIBLE);
                    addAurabeshText(holder.shortBody, holder.feed_abbreviation, true, null, false, true, 0.12f);
                    flashRevealOpaqueViewAfterDelay(holder.shortBody, 400);
                }
            }

            Pattern urlPattern = Pattern.compile("([A-Za-z])\\w+\\.com");
            if (holder.titleText.getText() != null)
                Linkify.addLinks(holder.titleText, urlPattern, "http://");

            if (holder.shortBody.getText() != null)
                Linkify.addLinks(holder.shortBody, urlPattern, "http://");

            //Hide until the animation finishes
            holder.sw_logo.setVisibility(View.GONE);
            holder.sw_logo_text.setText("");
            flashRevealOpaqueViewAfterDelay(holder.sw_logo, 850);

            holder.feed_type.setVisibility(View.VISIBLE);
            holder.playImageView.setVisibility(View.GONE);

            // The icon choice follows the same type and source rules as
            // feedAbbreviationForTypeAndSource, with a Facebook item from the "REBELS" source
            // getting the alternate icon.
            if (type.equalsIgnoreCase("FACEBOOK")) {
                if ("REBELS".equalsIgnoreCase(source)) {
                    holder.feed_type.setImageResource(getThemeResource(R.attr.feed_sw_fb));
                }
                else {
                    holder.feed_type.setImageResource(getThemeResource(R.attr.feed_fb));
                }
            }
            else if (type.equalsIgnoreCase("INSTAGRAM")) {
                holder.feed_type.setImageResource(getThemeResource(R.attr.feed_insta));
            }
            else if (type.equalsIgnoreCase("TUMBLR")) {
                holder.feed_type.setImageResource(getThemeResource(R.attr.feed_tumblr));
            }
            else if (type.equalsIgnoreCase("TWITTER")) {
                holder.feed_type.setImageResource(getThemeResource(R.attr.feed_tw));
            }
            else if (type.equalsIgnoreCase("YOUTUBE")) {
                holder.feed_type.setImageResource(getThemeResource(R.attr.feed_youtube));
            }
            else {
                //Blog to starwars feed
                holder.feed_type.setVisibility(View.GONE);

                // Any type not listed above hides the network icon and shows the logo, followed by
                // " / " and the first category when the item has one.
                holder.sw_logo.setVisibility(View.VISIBLE);
                if (holder.newsItem.categories != null && holder.newsItem.categories.length > 0) {
                    holder.sw_logo_text.setText(" / " + holder.newsItem.categories[0]);
                }

                flashRevealOpaqueViewAfterDelay(holder.sw_logo, 850);
                flashRevealOpaqueViewAfterDelay(holder.sw_logo_text, 900);
            }

            //Post the date if not exclusive
            if (holder.newsItem.exclusive) {
                holder.extraText.setVisibility(View.GONE);
            } else {
                try {
                    String creationDate = holder.newsItem.creationDate;
                    // A creationDate that does not match the format throws ParseException, which
                    // hides the date. A null creationDate throws NullPointerException from parse,
                    // which is not caught here.
                    Date date = dateFormat.parse(creationDate);
                    String elapsed = DateUtils.getTimeElapsed(date);
                    holder.extraText.setText(elapsed);
                    holder.extraText.setVisibility(View.VISIBLE);
                    LogInstrumentation.d(ME, creationDate + " -> " + elapsed);
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.extraText.setVisibility(View.GONE);
                }
            }

            v.invalidate();
            // The whole row starts transparent and fades in over 250 ms. The icon, divider and
            // date reveal later, at 850 and 1600 ms.
            v.setAlpha(0.f);

            flashRevealOpaqueViewAfterDelay(holder.feed_type, 1600);
            flashRevealOpaqueViewAfterDelay(holder.sw_feed_divider, 850);
            flashRevealOpaqueViewAfterDelay(holder.extraText, 1600);
            v.animate().alpha(1.f).setDuration(250);

            LogInstrumentation.d(ME, "---");
            return v;
        }

        /**
         * Sets the image view's height so the image keeps its aspect ratio at the available width.
         * Example: a parent 1040 px wide gives a width of 1000, and a 500x300 image then gets a
         * ratio of 2.0 and a height of 600.
         */
        private void scaleImageViewForImage(ImageView imageView, ViewGroup parent, float width, float height) {
            int horizontalSwipeListViewIndent = 40;//swipe Image-View indent left
            int widthSize = imageView.getWidth();
            // Before the view is laid out its width is 0, so the parent width less the 40 px
            // indent is used. If that is also unknown, the display width less 40 is used.
            if (widthSize <= 0)
                widthSize = parent.getWidth() - horizontalSwipeListViewIndent;
            if (widthSize <= 0) {
                Point outSize = new Point();
                NewsFeedActivity.this.getWindowManager().getDefaultDisplay().getSize(outSize);
                widthSize = outSize.x - horizontalSwipeListViewIndent;
            }
            float ratio = widthSize / width;
            int height2 = (int) (height * ratio);//scale height accordingly
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height2);//form feed item image aspect ratio

            imageView.setLayoutParams(lp);

            // FIT_START pins the scaled image to the top left of the computed box.
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
        }

        /**
         * Short source tags passed to addAurabeshText. Types outside this list return null.
         */
        private String feedAbbreviationForTypeAndSource(String type, String source) {
            if (type.equalsIgnoreCase("FACEBOOK")) {
                if ("REBELS".equalsIgnoreCase(source)) {
                    return "rfb";
                }
                else {
                    return "fb";
                }
            } else if (type.equalsIgnoreCase("INSTAGRAM")) {
                return "ig";
            } else if (type.equalsIgnoreCase("TUMBLR")) {
                return "tb";
            } else if (type.equalsIgnoreCase("TWITTER")) {
                return "tw";
            } else if (type.equalsIgnoreCase("YOUTUBE")) {
                return "yt";
            } else if (type.equalsIgnoreCase("BLOG")) {
                return "sw";
            } else {
                return null;
            }
        }

    }

    /**
     * Holds one row of the source panel. FeedSource is the feedTypes key that the row click
     * persists through userManager.
     */
    public class FeedSourceViewHolder {
        View bgView;
        ImageView imageView;
        TextView titleText;
        CircleCheckBox checkbox;
        public String FeedSource;
    }

    /**
     * Lists one row for each entry in feedTypes, showing its icon, label and whether the source is
     * currently enabled.
     */
    public class FeedSelectionAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return feedTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return feedTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String feedType = feedTypes.get(position);

            if (convertView == null) {
                // Rows are inflated with no parent and decorated by scaleLayout once, when first
                // created.
                convertView = getLayoutInflater().inflate(R.layout.feed_source_layout, null);

                FeedSourceViewHolder vh = new FeedSourceViewHolder();

                vh.bgView = convertView.findViewById(R.id.bgView);
                vh.imageView = (ImageView)convertView.findViewById(R.id.imageView);
                vh.titleText = (TextView)convertView.findViewById(R.id.titleText);
                vh.checkbox = (CircleCheckBox)convertView.findViewById(R.id.checkbox);

                convertView.setTag(vh);

                scaleLayout.decorateAndRelayout(convertView);
            }

            FeedSourceViewHolder vh = (FeedSourceViewHolder)convertView.getTag();
            // Each bind refreshes the key and the checkbox from userManager, so a recycled row
            // shows the state saved for its new source.
            vh.FeedSource = feedType;
            vh.titleText.setText(feedType);
            boolean isChecked = userManager.getFeedSource(feedType);
            vh.checkbox.setChecked(isChecked);

            // The two Facebook keys get readable labels, "FACEBOOK" and "REBELS FB". Every other
            // source keeps the key text set above as its label.
            if (feedType.equalsIgnoreCase("FACEBOOK[STARWARS]"))
            {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_fb));
                vh.titleText.setText("FACEBOOK");
            } else if (feedType.equalsIgnoreCase("FACEBOOK[REBELS]"))
            {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_sw_fb));
                vh.titleText.setText("REBELS FB");
            }
            else if (feedType.equalsIgnoreCase("INSTAGRAM")) {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_insta));
            }else if (feedType.equalsIgnoreCase("TUMBLR")) {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_tumblr));
            }else if (feedType.equalsIgnoreCase("TWITTER")) {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_tw));
            }else if (feedType.equalsIgnoreCase("YOUTUBE")) {
                vh.imageView.setImageResource(getThemeResource(R.attr.feed_youtube));
            }

            return convertView;
        }
    }
}
