/*
 * Drives the dashboard screen's animated and interactive parts for one activity. It loads
 * theme-specific frame sequences from assets into a set of animation providers, runs each provider
 * on its own named thread, lays out and animates the feature grid, and routes grid taps through a
 * permission check to the matching screen. init must be called with the activity before anything
 * else, because it builds the provider array that startAnimations and stopAnimations lock on. The
 * setup methods register AnimationTargets with the providers, and the shared stopped flag also
 * ends the self-rescheduling number animation. The navigatingAway and permissionChange flags are
 * shared by grid taps and startSpecialActivity, and public accessors let the activity read and
 * reset them.
 */
package com.evtetec.starwarshub_goo.activities.dashboard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.ScaleLayout;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.images.Image;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.CountdownFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.TickerItem;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.inject.Inject;

@ActivityScope
public class DashboardHelper {
    /**
     * Tag used for every log line written by this helper.
     */
    private static final String ME = "DashboardHelper";

    /**
     * Names are paired with providers by array index in startAnimations, so this array must have
     * at least as many entries as the providers array built in init (nine each). Its order must
     * also follow that array's order for each thread name to match its provider.
     */
    private static final String[] threadNames = {"Count-Thread", "TDIS-Thread", "TICK-Thread", "Loop-Thread", "ENDL-Thread", "Info-Thread", "WBox-Thread", "SBox-Thread", "Icon-Thread"};
    /**
     * Holds the threads started by the latest startAnimations call, keyed by thread name. Clearing
     * it in stopAnimations only drops the references and does not interrupt the threads, so they
     * end only through each provider's stop.
     */
    private final Map<String, Thread> renderThreadPool = new HashMap<>();
    /**
     * Built in init and used both as the list of render jobs and as the lock object. Until init
     * runs it is null, so startAnimations and stopAnimations must not be called before init.
     */
    private AnimationProvider[] providers;

    private Context context;
    private DashboardActivity dashboardActivity;

    /**
     * Starts true so the first startAnimations call launches the threads. The number animation
     * runnables read it before each cycle and stop rescheduling themselves once it is true again.
     */
    private boolean stopped = true;
    /**
     * Acts as a one-shot guard against double taps. The first accepted tap sets it, and later taps
     * and startSpecialActivity calls are ignored until clearNavigatingAway resets it.
     */
    private boolean navigatingAway = false;

    /**
     * Reset to false at the start of each navigation attempt. It becomes true when the permission
     * check fails or when a feature activity is launched, and checkPermissionChange exposes it.
     */
    private boolean permissionChange = false;


    private QueueService queueService;
    private ImageService imageService;

    private FrameAnimationProvider loopAnimationFrameProvider;
    private FrameAnimationProvider wideBoxesAnimationFrameProvider;
    private FrameAnimationProvider smallBoxesAnimationFrameProvider;
    private FrameAnimationProvider iconsAnimationFrameProvider;
    private FrameAnimationProvider infoAnimationFrameProvider;
    private EndlessFrameAnimationProvider endlessFrameAnimationProvider;
    private CountdownsAnimationProvider countDownAnimationProvider;
    private ThisDayInStarWarsProvider thisDayInStarWarsProvider;
    private TickerFeedAnimationProvider tickerFeedAnimationProvider;
    private PermissionManager permissionManager;
    private StarWarsDataService dataService;

    /**
     * Written by the background fetch in loadNetworkCountdownItems and read on the main thread by
     * useNetworkCountdownItems. It stays null until a fetch succeeds.
     */
    private CountdownFeedModel countdownFeedModel;

    /**
     * Supplies the factor that scales dimension resources into the pixel sizes used for the number
     * images and the grid boxes.
     */
    private ScaleLayout scaleLayout;

    /**
     * Stores the injected collaborators. The five FrameAnimationProvider parameters are separate
     * instances, one for each of the loop, wide-box, small-box, icon and info animations. Nothing
     * is started here; init and the setup methods must still run.
     */
    @Inject
    DashboardHelper(
            @ActivityContext final Context context,
            final QueueService queueService,
            final ImageService imageService,
            final FrameAnimationProvider loopAnimationFrameProvider,
            final FrameAnimationProvider wideBoxesAnimationFrameProvider,
            final FrameAnimationProvider smallBoxesAnimationFrameProvider,
            final FrameAnimationProvider iconsAnimationFrameProvider,
            final FrameAnimationProvider infoAnimationFrameProvider,
            final EndlessFrameAnimationProvider endlessFrameAnimationProvider,
            final CountdownsAnimationProvider countDownAnimationProvider,
            final ThisDayInStarWarsProvider thisDayInStarWarsProvider,
            final TickerFeedAnimationProvider tickerFeedAnimationProvider,
            final PermissionManager permissionManager,
            final StarWarsDataService dataService,
            final ScaleLayout scaleLayout
    ) {
        this.context = context;
        this.queueService = queueService;
        this.imageService = imageService;
        this.loopAnimationFrameProvider = loopAnimationFrameProvider;
        this.wideBoxesAnimationFrameProvider = wideBoxesAnimationFrameProvider;
        this.smallBoxesAnimationFrameProvider = smallBoxesAnimationFrameProvider;
        this.iconsAnimationFrameProvider = iconsAnimationFrameProvider;
        this.infoAnimationFrameProvider = infoAnimationFrameProvider;
        this.endlessFrameAnimationProvider = endlessFrameAnimationProvider;
        this.countDownAnimationProvider = countDownAnimationProvider;
        this.thisDayInStarWarsProvider = thisDayInStarWarsProvider;
        this.tickerFeedAnimationProvider = tickerFeedAnimationProvider;
        this.permissionManager = permissionManager;
        this.dataService = dataService;
        this.scaleLayout = scaleLayout;
    }

    /**
     * Keeps the activity for later resource and theme lookups and fixes the provider order that
     * threadNames mirrors. Each provider's init runs once here, before any setup method adds
     * animation targets to it.
     */
    public void init(DashboardActivity activity) {
        dashboardActivity = activity;
        providers = new AnimationProvider[] {
            countDownAnimationProvider,
            thisDayInStarWarsProvider,
            tickerFeedAnimationProvider,
            loopAnimationFrameProvider,
            endlessFrameAnimationProvider,
            infoAnimationFrameProvider, wideBoxesAnimationFrameProvider,
            smallBoxesAnimationFrameProvider,
            iconsAnimationFrameProvider
        };
        // Takes the same lock as startAnimations and stopAnimations, so provider initialisation
        // cannot overlap with threads being started or stopped.
        synchronized (providers)
        {
            for (AnimationProvider a : providers) {
                a.init();
            }
        }
    }

    public boolean isNavigatingAway() {
        return navigatingAway;
    }
    /**
     * Normally set by a grid tap or startSpecialActivity. This public setter lets other code block
     * further taps in the same way.
     */
    public void setNavigatingAway() {
        navigatingAway = true;
    }
    public void clearNavigatingAway() {
        navigatingAway = false;
    }

    //permissions
    private Class<? extends BaseActivity> lastClickedActivity = null;
    /**
     * Returns true after a failed permission check or after a feature activity was launched. In
     * either case the last navigation went through the permission path.
     */
    public boolean checkPermissionChange() {
        return permissionChange;
    }

    public void setPermissionChange(boolean pc) {
        permissionChange = pc;
    }

    /**
     * Returns the activity class of the most recent tap or startSpecialActivity call, recorded
     * before the permission check, so it is set even when the check fails.
     */
    public Class<? extends BaseActivity> getLastClickedActivity() {
        return lastClickedActivity;
    }

    private Class clickImmediateActivity;
    private View clickImmediateView;

    public void setClickImmediateActivity(Class clazz) {
        clickImmediateActivity = clazz;
    }
    public void clearClickImmediateActivity() {
        clickImmediateActivity = null;
    }


    /**
     * Replaces the context used for dimension lookups in setupNumersAnimations and for permission
     * requests in click handling.
     */
    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * Does nothing unless the animations are currently stopped, so repeated calls do not start
     * duplicate render threads. Each provider is handed to a new thread from the default factory,
     * named by index from threadNames and recorded in renderThreadPool.
     */
    public void startAnimations() {
        if (stopped) {
            synchronized (providers)
            {
                for (int i=0; i<providers.length; i++) {
                    Thread t = Executors.defaultThreadFactory().newThread(providers[i]);
                    renderThreadPool.put(threadNames[i], t);
                    t.setName(threadNames[i]);
                    // Catches an exception that escapes a provider's run method and logs it, so it
                    // does not reach the default handler. That thread's animation stops while the
                    // other threads keep running.
                    t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                        @Override
                        public void uncaughtException(Thread t, Throwable e) {
                            LogInstrumentation.d(ME, "Animation thread exception : "+e.getMessage());
                        }
                    });
                    t.start();
                }
                LogInstrumentation.d(ME, "Render threads started");
            }
            // Cleared only after every thread has been started. A second call that arrives during
            // start-up waits on the providers lock but still sees stopped as true and starts
            // another set of threads.
            stopped = false;
        }
    }

    /**
     * Runs even when the animations are already stopped. It asks each provider to stop, forgets
     * the thread references and sets stopped, which also ends the number runnables at their next
     * cycle.
     */
    public void stopAnimations() {
        synchronized (providers)
        {
            for (AnimationProvider a : providers) {
                a.stop();
            }
            renderThreadPool.clear();
            LogInstrumentation.d(ME, "Render threads stopped");
        }
        stopped = true;
    }

    ////////////////////////
    /// Text animations
    ////////////////////////
    public void setupNumersAnimations(final ViewGroup n0, final ViewGroup n1)
    {
        final ViewGroup[] groups = {n0, n1};
        final int[] numIds = {R.drawable.num01, R.drawable.num02, R.drawable.num03, R.drawable.num04,
                R.drawable.num05, R.drawable.num06, R.drawable.num07, R.drawable.num08,
                R.drawable.num09, R.drawable.num10, R.drawable.num11, R.drawable.num12, R.drawable.num13};
        int c = dashboardActivity.getResources().getColor(dashboardActivity.getThemeResource(R.attr.wide_label_color));
        LightingColorFilter colorFilter = new LightingColorFilter( c, 0x000000);

        for (int i=0; i<2; i++) {

            final ViewGroup v = groups[i];
            final List<View> views = new ArrayList<>();
            for (int k=0; k<numIds.length; k++) {
                ImageView imageView = new ImageView(dashboardActivity);
                imageView.setImageResource(numIds[k]);
                // The tint is multiplied into both the ImageView and its drawable, so each image
                // keeps its shape and takes the theme colour.
                imageView.setColorFilter(c, PorterDuff.Mode.MULTIPLY);
                imageView.getDrawable().setColorFilter(c, PorterDuff.Mode.MULTIPLY);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int w = context.getResources().getDimensionPixelSize(R.dimen.numbers_width);
                int h = context.getResources().getDimensionPixelSize(R.dimen.numbers_height);
                v.addView(imageView, Math.round(w * scaleLayout.getScaleFactor()), Math.round(h * scaleLayout.getScaleFactor()));
                views.add(imageView);
            }
            // Each cycle makes two random swaps, which may pick the same index and leave the order
            // unchanged. It then slides every image to evenly spaced y positions over 3 s on the
            // main thread and reschedules itself 4 s later. With a container 260 px high and 13
            // images, the spacing is 260/13+2 = 22, so the targets are 22, 44, up to 286.
            v.setTag(new Runnable() {
                @Override
                public void run() {
                    // Checked at the start of each cycle, so the loop ends within one 4 s period
                    // after stopAnimations.
                    if (stopped) {
                        LogInstrumentation.d(ME, "numbers animation stopped");
                        return;
                    }
                    Random random = new Random();
                    int count = views.size();
                    for (int t=0; t<2; ++t)
                        Collections.swap(views, random.nextInt(count), random.nextInt(count));
                    // make animation sequence
                    AnimatorSet as = new AnimatorSet();
                    int h = v.getHeight()/count + 2;
                    int st = h;
                    for (View i : views) {
                        as.play(ObjectAnimator.ofFloat(i, "y", i.getY(), st));
                        st += h;
                    }
                    as.setDuration(3000);
                    queueService.dispatchInMain(as::start);
                    queueService.dispatchDelayedAsync(this, 4000);
                }
            });
        }
    }

    public void startAnimation(final ViewGroup n0, final ViewGroup n1)
    {
        // Waits 500 ms on the main thread, presumably so the containers have been laid out and
        // getHeight is non-zero. Each child is then animated from the bottom edge up to its slot,
        // and the runnable stored by setupNumersAnimations is scheduled to take over 4 s later. A
        // container with no children would divide by zero here.
        queueService.dispatchDelayedInMain( () -> {
            final ViewGroup[] groups = {n0, n1};
            for (int g = 0; g < 2; ++g) {
                final ViewGroup v = groups[g];

                int count = v.getChildCount();
                AnimatorSet as = new AnimatorSet();
                int h = v.getHeight();
                // Slot spacing is the height divided by the child count plus 2 px, filled from the
                // bottom upward. With h = 260 and 13 children, h1 = 22 and the targets are 258,
                // 236, down to -6 for the last child.
                int h1 = h / count + 2;
                int st = h - 2;
                for (int i = 0; i < count; ++i) {
                    View cv = v.getChildAt(i);
                    as.play(ObjectAnimator.ofFloat(cv, "y", h, st));
                    st -= h1;
                }
                as.setDuration(1700);
                queueService.dispatchInMain(as::start);
                Runnable r = (Runnable) v.getTag();
                queueService.dispatchDelayedAsync(r, 4000);
                LogInstrumentation.d(ME, "numbers animation started");
            }
        }, 500);
    }
    /////////////////////////
    /// Weather animations
    /////////////////////////
    public void setupWeatherAnimations(
            TextureView textureViewGlobe,
            TextureView textureViewIcon0,
            TextureView textureViewIcon1,
            TextureView textureViewIcon2,
            TextureView textureViewIcon3) {

        // Registers the globe and decoration icon animations. The globe uses a start sequence
        // followed by a loop sequence, tinted with the theme's globe colour, on the loop provider.
        // The icons use per-theme folders on the endless provider.
        final Resources resources = dashboardActivity.getResources();

        final String theme = resources.getString(dashboardActivity.getThemeResource(R.attr.theme_name));

        textureViewGlobe.setOpaque(false);

        String[] startFrames = dashboardActivity.listAssetFiles( resources.getString(R.string.weather_globe_start_animation_path) );
        String[] loopFrames = dashboardActivity.listAssetFiles( resources.getString(R.string.weather_globe_loop_animation_path) );

        int tintColor = dashboardActivity.getResources().getColor(dashboardActivity.getThemeResource(R.attr.globe_color));
        AnimationTarget globeAnimationTarget = new AnimationTarget(textureViewGlobe, startFrames, loopFrames, tintColor);
        loopAnimationFrameProvider.addAnimationTarget( globeAnimationTarget );

        textureViewIcon0.setOpaque(false);
        // Icon frames live in a subfolder named after the current theme, which is the theme_name
        // string resolved from the activity's theme.
        String folderNamePrefix = resources.getString(R.string.weather_decoration_icon_0_animation_path) + "/" + theme;
        String[] pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        AnimationTarget targetIcon0 = new AnimationTarget( textureViewIcon0, pendingFrames );
        endlessFrameAnimationProvider.addAnimationTarget(targetIcon0);

        textureViewIcon1.setOpaque(false);
        folderNamePrefix = resources.getString(R.string.weather_decoration_icon_1_animation_path) + "/" + theme;
        pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        AnimationTarget targetIcon1 = new AnimationTarget( textureViewIcon1, pendingFrames );
        endlessFrameAnimationProvider.addAnimationTarget(targetIcon1);

        textureViewIcon2.setOpaque(false);
        folderNamePrefix = resources.getString(R.string.weather_decoration_icon_2_animation_path) + "/" + theme;
        pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        AnimationTarget targetIcon2 = new AnimationTarget( textureViewIcon2, pendingFrames );
        endlessFrameAnimationProvider.addAnimationTarget(targetIcon2);


        // hide extra icons depending on theme
        if ( theme.compareTo("dark") == 0 || theme.compareTo("droid") == 0 ) {
            textureViewIcon3.setVisibility(View.VISIBLE);

            textureViewIcon3.setOpaque(false);
            folderNamePrefix = resources.getString(R.string.weather_decoration_icon_3_animation_path) + "/" + theme;
            pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
            AnimationTarget targetIcon3 = new AnimationTarget( textureViewIcon3, pendingFrames );
            endlessFrameAnimationProvider.addAnimationTarget(targetIcon3);
        } else {
            textureViewIcon3.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the info-lines animation for the current theme on the info provider. If listing
     * the asset folder returns null, nothing is registered and the exclamation image is left
     * untouched.
     */
    public void setupDashInfoAnimations(TextureView textureView, ImageView exclamationMarkImageView) {

        final Resources resources = dashboardActivity.getResources();

        textureView.setOpaque(false);

        String theme = resources.getString(dashboardActivity.getThemeResource(R.attr.theme_name));
        String folderNamePrefix = resources.getString(R.string.dash_info_lines_animation_path) + "/" + theme;
        String[] pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        if (pendingFrames != null) {
            AnimationTarget animationTarget = new AnimationTarget(textureView, pendingFrames);

            // The last frame of the sequence is loaded as a still bitmap for the exclamation view.
            // That view becomes the target's partner view only when the bitmap loads.
            Image image = new Image(pendingFrames[pendingFrames.length - 1]);
            Bitmap bmp = imageService.getRawImage(image).getBitmap();

            if (bmp != null) {
                exclamationMarkImageView.setImageBitmap(bmp);
                animationTarget.setPartnerView(exclamationMarkImageView);
            }

            infoAnimationFrameProvider.addAnimationTarget(animationTarget);
        }
    }

    /**
     * The large countdown frames go to the endless provider and the divider frames go to the info
     * provider. Each uses the current theme's subfolder.
     */
    public void setupCountdownFrameAnimations(
            TextureView largeTextureView,
            TextureView timeDevidersTextureView
    ) {
        final Resources resources = dashboardActivity.getResources();
        final String theme = resources.getString(dashboardActivity.getThemeResource(R.attr.theme_name));

        //  large_countdown
        largeTextureView.setOpaque(false);
        String folderNamePrefix = resources.getString(R.string.countdown_large_animation_path) + "/" + theme;
        String[] pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        AnimationTarget animationTarget = new AnimationTarget( largeTextureView, pendingFrames );
        endlessFrameAnimationProvider.addAnimationTarget(animationTarget);


        //  time_devider
        timeDevidersTextureView.setOpaque(false);
        folderNamePrefix = resources.getString(R.string.countdown_timedeviders_animation_path) + "/" + theme;
        pendingFrames = dashboardActivity.listAssetFiles(folderNamePrefix);
        animationTarget = new AnimationTarget( timeDevidersTextureView, pendingFrames );
        infoAnimationFrameProvider.addAnimationTarget(animationTarget);

    }

    ////////////////////////////
    /// Countdown
    ////////////////////////////

    public void setupCountdownAnimation(
            TextView tvTitle,
            TextView tvDays,
            TextView tvHours,
            TextView tvMinutes,
            TextView tvSeconds
    ) {
        // Titles and dates come from parallel string arrays. The title count sets how many dates
        // are parsed, so the dates array must have at least as many entries.
        Resources resources = dashboardActivity.getResources();
        final String[] titles = resources.getStringArray(R.array.dashboard_countdown_strings);
        final String[] dates = resources.getStringArray(R.array.dashboard_countdown_dates);

        final String dateFormat = resources.getString(R.string.date_format);
        // Dates are parsed with the format resource in English and in the PST time zone, so each
        // date string names a moment in that zone whatever the device's own zone is. A string that
        // fails to parse leaves a null entry and its stack trace is printed.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("PST"));
        final Date[] d_dates = new Date[titles.length];
        for (int i=0; i<titles.length; ++i) {
            try {
                d_dates[i] = sdf.parse(dates[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The text fields get their first values from the first date before the provider starts
        // updating them. Days are zero-padded to three digits and the other parts to two, so 5
        // days and 7 hours show as 005 and 07.
        CountDown countDown = new CountDown(d_dates[0]);
        tvDays.setText(String.format("%03d", countDown.days));
        tvHours.setText(String.format("%02d", countDown.hours));
        tvMinutes.setText(String.format("%02d", countDown.minutes));
        tvSeconds.setText(String.format("%02d", countDown.seconds));
        // The provider receives every parsed date and the five text views. The title is then set
        // from the provider's formatted version of the first title, so it matches the provider's
        // later updates.
        countDownAnimationProvider.init(titles, d_dates, tvTitle, tvDays, tvHours, tvMinutes, tvSeconds);
        tvTitle.setText(countDownAnimationProvider.getSpannableStringBuilder(titles[0]));

    }

    /**
     * Must run on the main thread after loadNetworkCountdownItems has stored a feed; before that
     * the field is still null.
     */
    public void useNetworkCountdownItems() {
        countDownAnimationProvider.addNetworkCountdownItems(countdownFeedModel.data);
    }

    /**
     * Fetches the countdown feed off the main thread and then applies it on the main thread. A
     * failed HTTP request returns quietly, so the field keeps its previous value and no items are
     * added.
     */
    public void loadNetworkCountdownItems() {
        queueService.dispatchAsync(() -> {
            try {
                countdownFeedModel = dataService.getCountdownFeed();
            } catch (HttpClientException e) {
                return;
            }
            // call a method on the main thread for the view
            queueService.dispatchInMain( () -> useNetworkCountdownItems());
        });

    }

    ////////////////////////////
    /// This day in star wars
    ////////////////////////////
    public void setupThisDayInStarWarsAnimation(
            HorizontalScrollView historyHorizontalScrollView,
            TextView headerTextView,
            String headerPrefix) {
        // Enables smooth scrolling before the provider receives the scroll view, so scrolls it
        // makes are animated.
        historyHorizontalScrollView.setSmoothScrollingEnabled(true);
        thisDayInStarWarsProvider.init(historyHorizontalScrollView, headerTextView, headerPrefix);
    }

    /**
     * Same effect as useNetworkCountdownItems, but uses a feed passed in by the caller instead of
     * the stored field.
     */
    public void setCountdownItemsFromNetwork(final CountdownFeedModel countdownFeedModel) {
        countDownAnimationProvider.addNetworkCountdownItems(countdownFeedModel.data);
    }

    ////////////////////////
    /// Ticker animations
    ////////////////////////
    public void setupTickerFeedAnimation(TextView textView, TickerItem[] feedItems) {
        // Passes the text view and items straight to the ticker provider. The ticker thread
        // started by startAnimations then animates them.
        tickerFeedAnimationProvider.init(textView, feedItems);
    }

    /**
     * Looks the class up in the map rebuilt by the latest grid setup and returns null for any
     * class that has no visible grid item.
     */
    public View getViewForActivityClass(Class clazz)
    {
        return mapClassesToViews.get(clazz);
    }

    /**
     * Full setup that registers the box and icon animations. Like the other two overloads it is
     * synchronized on this helper, so grid rebuilds cannot overlap.
     */
    public synchronized void setupGridAnimations(final GridLayout gridLayout, final DashboardFeedModel dashboardFeedModel) {
        setupGridAnimations(gridLayout, dashboardFeedModel, false);
    }

    /**
     * Lays out the grid with texts, sizes, backgrounds and click handlers only. No frame
     * animations, icon images or background images are set up.
     */
    public synchronized void setupGridStatics(final GridLayout gridLayout, final DashboardFeedModel dashboardFeedModel) {
        setupGridAnimations(gridLayout, dashboardFeedModel, true);
    }

    /**
     * Maps each visible item's target activity class to its grid view. If two items start the same
     * class, the later one in slot order replaces the earlier one.
     */
    private Map<Class, View> mapClassesToViews = new HashMap<>();

    /**
     * Reorders the grid's existing child views by each item's order value, hides items that should
     * not show, and styles, sizes and wires each remaining view. Unless staticsOnly is set, it
     * also registers background and icon animations. Items are matched to views by view id through
     * the mapping produced from the feed model, and onGridViewsAdded is called once at the end.
     */
    public synchronized void setupGridAnimations(final GridLayout gridLayout, final DashboardFeedModel dashboardFeedModel, boolean staticsOnly)
    {
        LogInstrumentation.d(ME, "setupGridAnimations");
        // Cleared first so that classes from a previous layout do not point at views that are no
        // longer shown.
        mapClassesToViews.clear();
        // always remove the force trainer maintenance item
        if ( dashboardFeedModel.forceTrainerMaint != null ) dashboardFeedModel.forceTrainerMaint.hidden = true;

        // if item has a feed entry and the user does not have a gyro sensor
        if ( !dashboardActivity.hasGyroscope() ) {
            // The force trainer item is hidden on devices without a gyroscope, and the maintenance
            // item is always hidden, before the ordering is built.
            if ( dashboardFeedModel.forceTrainer != null ) dashboardFeedModel.forceTrainer.hidden = true;
        }

        Map<Integer, DashboardGridItem> ordering = DashboardMappingUtil.getOrderedItems(dashboardFeedModel);

        // Dimension resources are scaled by the layout's factor and then cast, which truncates the
        // result. For example, 150.9 px becomes 150.
        final int wideBoxWidth = (int) (dashboardActivity.getResources().getDimension(R.dimen.wide_box_width) * scaleLayout.getScaleFactor());
        final int smallBoxWidth = (int) (dashboardActivity.getResources().getDimension(R.dimen.small_box_width) * scaleLayout.getScaleFactor());

        final Resources resources = dashboardActivity.getResources();


        final String wide = dashboardActivity.getString(R.string.wide);


        final String theme = resources.getString(dashboardActivity.getThemeResource(R.attr.theme_name));

        // get the path for the bg animations
        String wideAnim = resources.getString(R.string.wide_box_bg_animation_path) + "/" + theme;
        String smallAnim = resources.getString(R.string.small_box_bg_animation_path) + "/" + theme;

        // get the animation frames for both types of box
        String[] pendingFramesWide = dashboardActivity.listAssetFiles(wideAnim);
        String[] pendingFramesSmall = dashboardActivity.listAssetFiles(smallAnim);

        // get static icon images
        String[] iconAnimPath = resources.getStringArray(R.array.dashboard_box_icon_animation_path);
        // Icon resource ids come from a theme array and are indexed by each item's resource index.
        final int[] iconIds = dashboardActivity.getResourceIds(dashboardActivity.getThemeResource(R.attr.dash_board_icons));

        int childCount = gridLayout.getChildCount();
        // A TreeMap keyed by the item's order value, so the loop below visits items in ascending
        // slot order. Two visible items with the same order share one key, and only the later
        // child survives; the earlier one is removed below and never added back.
        Map<Integer, View> msv = new TreeMap<>();
        for ( int indx = 0; indx < childCount; indx++ ) {
            final View view2Check = gridLayout.getChildAt(indx);
            final DashboardGridItem dgi = ordering.get(view2Check.getId());
            if (view2Check != null && dgi != null && dgi.getDashboardItem() != null) {
                // Every matched child is tagged with its original position, hidden or not. The
                // icon animation path below is looked up by this position.
                view2Check.setTag(indx); // set tag so we can get back to the original subview number
                if (!dgi.getDashboardItem().hidden) {
                    LogInstrumentation.d(ME,"child " + indx + " " + dgi.getDashboardItem().button.title + " = " + dgi.getDashboardItem().order + " @ " + dgi.getResourceIndex());
                    msv.put(dgi.getDashboardItem().order, view2Check);
                }
            }
        }

        // now remove all the views since they are sorted
        gridLayout.removeAllViewsInLayout();

        Boolean noImage = false;

        // move from slot order
        for (Map.Entry<Integer, View> entry : msv.entrySet())
        {
            View subView = entry.getValue();
            DashboardGridItem dgi = ordering.get(subView.getId());
            if (dgi != null && !dgi.getDashboardItem().hidden) {
                subView.setVisibility(View.VISIBLE);

                // Save the activity
                Class a = dgi.getAction().getActivity();
                // The map entry is written before styling, so getViewForActivityClass can find the
                // view as soon as setup returns.
                mapClassesToViews.put(a, subView);

                dashboardActivity.soundManager.attachButtonSounds(subView);

                subView.setOnClickListener(new GridItemClickListener(dgi));


                boolean isWide = false;
                boolean hightlight = false;
                if ( dgi.getDashboardItem().button != null ) {
                    isWide = dgi.getDashboardItem().button.isWide;
                    hightlight = dgi.getDashboardItem().highlight;
                }
                // The text container is found and later made visible without a null check, so
                // every grid child layout must contain it.
                RelativeLayout rr = ViewFinder.findRelativeLayoutById(subView, R.id.textContainer);
                View vr = subView.findViewById(R.id.bgView);
                if ( vr != null ) {
                    int bgResId = 0;
                    if ( isWide ) {
                        if ( hightlight )
                            bgResId = dashboardActivity.getThemeResource(R.attr.wide_box_highlight_background);
                        else
                            bgResId = dashboardActivity.getThemeResource(R.attr.wide_box_background);
                    } else {
                        if ( hightlight )
                            bgResId = dashboardActivity.getThemeResource(R.attr.wide_box_highlight_background);
                        else
                            bgResId = dashboardActivity.getThemeResource(R.attr.small_box_background);
                    }

                    Drawable dr = dashboardActivity.getResources().getDrawable(bgResId);
                    vr.setBackground(dr);
                }

                rr.setVisibility(View.VISIBLE);
                // Wide items span two grid columns and use the wide box width; other items span
                // one column and use the small width.
                int sc = 1;
                if (isWide) sc = 2;
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) subView.getLayoutParams();
                if ( params != null ) {
                    params.width = isWide ? wideBoxWidth : smallBoxWidth;
                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, sc);
                    subView.setLayoutParams(params);
                }
                String title = dgi.getDashboardItem().button.title.toUpperCase();
                String aurabesh = dgi.getDashboardItem().button.aurabesh.toLowerCase();
                // An empty subtitle marks an item with no icon. Its title is pushed down a line
                // with a leading newline, and below, its resource-index image fills the background
                // view instead of the icon view.
                noImage = "".equals(aurabesh);
                if ( !"".equals(title) && noImage )
                    title = "\n" + title;

                // Set up the texts
                TextView tv = ViewFinder.findTextViewById(subView, R.id.titleTextView);
                tv.setText(title);
                // Reveal delays grow with slot order. For order 3, the title appears after 150 ms,
                // and the box animation and icon image after 400 ms.
                dashboardActivity.flashRevealViewAfterDelay(tv, 50 * entry.getKey());
                tv = ViewFinder.findTextViewById(subView, R.id.subtitleTextView);
                tv.setText(aurabesh);

                // set up the background
                TextureView view = ViewFinder.findTextureViewById(subView, R.id.textureView);
                view.setOpaque(false);

                // Everything in this block is skipped for the statics-only layout, including icon
                // images, so those views keep whatever they already show.
                if ( !staticsOnly ) {
                    String[] pendingFrames;
                    if ( view != null ) {
                        subView.findViewById(R.id.bgView);
                        pendingFrames = sc == 2 ? pendingFramesWide : pendingFramesSmall;
                        AnimationTarget wideBoxTarget = new AnimationTarget(view, pendingFrames);
                        // Box backgrounds are sent to the wide or small provider by column span.
                        // Each target deactivates when its sequence ends, and the bgView is passed
                        // as its partner view.
                        wideBoxTarget.setShouldDeactivateWhenFinished(true);
                        wideBoxTarget.setPartnerView(subView.findViewById(R.id.bgView));
                        if (sc == 2)
                            wideBoxesAnimationFrameProvider.addAnimationTarget(wideBoxTarget);
                        else
                            smallBoxesAnimationFrameProvider.addAnimationTarget(wideBoxTarget);
                        dashboardActivity.flashRevealViewAfterDelay(view, 100 * (entry.getKey() + 1));
                    }

                    if ( noImage ) {
                        ImageView imageView = ViewFinder.findImageViewById(subView, R.id.backgroundImageView);
                        imageView.setImageResource(iconIds[dgi.getResourceIndex()]);
                        dashboardActivity.flashRevealViewAfterDelay(imageView, 100 * (entry.getKey() + 1));
                        imageView = ViewFinder.findImageViewById(subView, R.id.iconImageView);
                        imageView.setImageResource(android.R.color.transparent);        // hide the icon image view
                        imageView.setVisibility(View.INVISIBLE);
                    } else {
                        // set up the icon
                        ImageView imageView = ViewFinder.findImageViewById(subView, R.id.iconImageView);
                        // Icons appear only for resource indices below the icon array length. The
                        // icon itself is chosen by resource index.
                        if (dgi.getResourceIndex() < iconIds.length) {
                            imageView.setImageResource(iconIds[dgi.getResourceIndex()]);
                            dashboardActivity.flashRevealViewAfterDelay(imageView, 100 * (entry.getKey() + 1));
                        } else {
                            imageView.setImageResource(android.R.color.transparent);
                            imageView.setVisibility(View.INVISIBLE);
                        }

                        view = ViewFinder.findTextureViewById(subView, R.id.iconTextureView);
                        view.setOpaque(false);

                        String animationPath = null;
                        // The animation path is indexed by the original child position stored in
                        // the tag, and the bounds check uses that same position.
                        if ((int) subView.getTag() < iconAnimPath.length)
                            animationPath = iconAnimPath[(int) subView.getTag()];
                        if (animationPath != null && animationPath.length() > 0) {
                            if (view != null) {
                                animationPath += "/" + theme;
                                pendingFrames = dashboardActivity.listAssetFiles(animationPath);
                                AnimationTarget iconAnimationTarget = new AnimationTarget(view, pendingFrames);
                                iconAnimationTarget.setPartnerView(imageView);
                                iconsAnimationFrameProvider.addAnimationTarget(iconAnimationTarget);
                                dashboardActivity.flashRevealViewAfterDelay(view, 50 * entry.getKey());
                            }
                        }
                    }
                }

                // Views are inserted at their order value, or appended when that value is past the
                // current end. With orders 0, 1 and 5, the third view goes to index 2 because only
                // two children are present by then.
                if ( entry.getKey() > gridLayout.getChildCount() )
                    gridLayout.addView(subView, gridLayout.getChildCount());
                else
                    gridLayout.addView(subView, entry.getKey());
            } else {
                // This branch would hide a collected view whose mapping or hidden flag changed
                // during setup. Hidden items never enter msv, so they are not re-added at all.
                subView.setVisibility(View.GONE);
            }
        }

        // Tells the activity that the grid has been rebuilt, after all views have been added back.
        if ( dashboardActivity != null ) {
            dashboardActivity.onGridViewsAdded();
        }

    }

    /**
     * Tap handler bound to one grid item. It gates navigation on the navigatingAway flag and the
     * permission manager, then starts the item's activity in one of three ways.
     */
    public class GridItemClickListener implements View.OnClickListener {
        final DashboardGridItem dashboardGridItem;

        public GridItemClickListener(final DashboardGridItem dashboardGridItem) {
            this.dashboardGridItem = dashboardGridItem;
        }

        @Override
        public void onClick(final View v) {

            // Ignores the tap while a navigation is in progress. The flag is set before the
            // permission check and is not reset on failure, so it stays set until
            // clearNavigatingAway is called.
            if (navigatingAway) return;
            DashboardHelper.this.navigatingAway = true;

            final Class activity = dashboardGridItem.getAction().getActivity();
            setPermissionChange(false);
            lastClickedActivity = activity;
            LogInstrumentation.d(ME, "about to check passPermissioncheck: "+ lastClickedActivity);

            // When permissions are missing, the permission manager is asked to request them, and
            // the flag records that the launch is pending. lastClickedActivity is already stored,
            // so the activity can be retried later.
            if (!permissionManager.passPermissionRequests(context, activity)) {
                LogInstrumentation.d(ME, "setPermissionChange to true");
                setPermissionChange(true);
                return;
            }
            LogInstrumentation.d(ME, "passed permission check");
            // These five feature activities are started through startFeature with the upper-cased
            // navigation title. They set permissionChange, just as a failed check does.
            if (activity == ForceTrainerActivity.class || activity == DoGoodForTheGalaxyActivity.class || activity == BoseAudioArActivity.class || activity == SelfieActivity.class || activity == StickersActivity.class) {
                setPermissionChange(true);
                dashboardActivity.startFeature(activity, dashboardGridItem.getDashboardItem().navigation.title.toUpperCase());
            } else if (activity == WebPageActivity.class) {

                // Web items take the extras builder from the item's action, which must be
                // WebPageActivity's builder for the cast to succeed. It is filled with the item's
                // URL and navigation title, with sharing hidden, before the intent is built.
                dashboardActivity.startActivity(
                        WebPageActivity.getStartIntent(
                                dashboardActivity,
                                ((WebPageActivity.Extras.Builder)dashboardGridItem.getAction().getExtras())
                                        .url( dashboardGridItem.getDashboardItem().webUrl )
                                        .navTitle( dashboardGridItem.getDashboardItem().navigation.title  )
                                        .shareTitle( dashboardGridItem.getDashboardItem().navigation.title  )
                                        .hideShare(true)
                                        .build()));
            } else {
                // Any other activity class is started directly with its upper-cased navigation
                // title.
                dashboardActivity.startActivity(activity, dashboardGridItem.getDashboardItem().navigation.title.toUpperCase());
            }
        }
    }

    /**
     * Follows the same guard and permission path as a grid tap, for callers outside the grid. The
     * activity always starts through startFeature, and the title is passed as given without
     * upper-casing.
     */
    public void startSpecialActivity(final Class activity, String title) {
        if (navigatingAway) return;
        DashboardHelper.this.navigatingAway = true;
        setPermissionChange(false);
        lastClickedActivity = activity;
        LogInstrumentation.d(ME, "about to check passPermissioncheck: "+ lastClickedActivity);

        if (!permissionManager.passPermissionRequests(context, activity)) {
            LogInstrumentation.d(ME, "setPermissionChange to true");
            setPermissionChange(true);
            return;
        }
        LogInstrumentation.d(ME, "passed permission check");
        // Set on success as well, so a successful launch leaves permissionChange true, just as a
        // feature tap does.
        setPermissionChange(true);
        dashboardActivity.startFeature(activity, title);
    }
}
