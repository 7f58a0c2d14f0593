/*
 * Shows a two-slot takeover screen in place of the regular dashboard: slot 0 promotes the first
 * feed item flagged as takeover, and slot 1 returns to the main menu. onCreate parses the feed
 * JSON passed in the intent and builds both grid cells in setupGridAnimations. That method
 * registers their box and icon animations with a shared frame provider, which a background render
 * thread then runs. onPause interrupts that thread, and onResume starts a fresh one if the old one
 * has ended. Tapping a slot runs a permission check in LaunchItemClickListener, then launches
 * DashboardActivity or WebPageActivity with CLEAR_TOP and finishes this activity. If the feed has
 * no takeover item, the activity forwards straight to DashboardActivity instead.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardGridItem;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardHelper;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardMappingUtil;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.activities.selfie.SelfieActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.databinding.ActivityTakeoverBinding;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.evtetec.starwarshub_goo.model.DashboardAction;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardItem;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class TakeoverActivity extends ActionBarActivity<ActivityTakeoverBinding> {

    static final String ME = "TakeoverActivity";
    /**
     * Static, so every instance shares it, and each onCreate replaces it wholesale.
     * setupGridAnimations recomputes the map itself instead of reading this field.
     */
    static Map<DashboardItem, Integer> iconImageMap = new HashMap<>();
    @Inject
    DashboardHelper dashboardHelper;
    /**
     * Raw JSON string from the launching intent. It is kept so the same payload can be forwarded
     * unchanged to DashboardActivity.
     */
    private String dashboardFeedExtra;
    /**
     * Shared frame source: setupGridAnimations adds AnimationTargets to it, and renderThread runs
     * it as its Runnable.
     */
    @Inject
    FrameAnimationProvider wideBoxesAnimationFrameProvider;
    DashboardFeedModel dashboardFeedModel;
    @Inject
    PermissionManager permissionManager;
    /**
     * Reset to false before each permission check in LaunchItemClickListener and set to true when
     * the check does not pass. It therefore records whether the last tap stopped at a permission
     * request.
     */
    private boolean permissionChange = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takeover;
    }

    @Override
    protected int getMarginTop() {
        return 0;
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is a JSON string that Gson turns into the model. Its key comes from a string
        // resource, so the sender and this activity must use that same resource.
        dashboardFeedExtra = getIntent().getStringExtra(getString(R.string.intent_extra_newsfeedmodel));
        dashboardFeedModel = new Gson().fromJson(dashboardFeedExtra, DashboardFeedModel.class);
        Log.d(ME, "TAKEOVER: " + dashboardFeedExtra);
        Log.d(ME, Thread.currentThread().getName() + " onResume");
        iconImageMap = DashboardMappingUtil.getIconImageMap(dashboardFeedModel);
        Log.d(ME, "Content View loaded");
        Log.d(ME, "Current Theme " + getString(getThemeResource(R.attr.theme_name)));
        // Runs before the render thread starts, so every animation target is already registered
        // when the provider first runs.
        setupGridAnimations(binding.gridLayout, dashboardFeedModel);
        // The thread runs wideBoxesAnimationFrameProvider as its Runnable. Its own
        // uncaught-exception handler only logs, so an animation failure ends this thread instead
        // of reaching the default handler.
        renderThread = Executors.defaultThreadFactory().newThread(wideBoxesAnimationFrameProvider);
        renderThread.setName("takeover_animation");
        renderThread.setUncaughtExceptionHandler((thread, ex) -> Log.d(ME, "Animation thread exception : " + ex.getMessage()));
        // Scaling is applied here, directly to the action bar's custom view and to the root view.
        scaleLayout.decorateAndRelayout(getSupportActionBar().getCustomView());
        scaleLayout.decorateAndRelayout(binding.rootView);
        renderThread.start();
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        // The left icon opens InfoActivity and the right icon opens ProfileActivity. Once either
        // is tapped, the navigating-away flag turns further taps into no-ops until onResume clears
        // it, so rapid taps start only one screen.
        return new ActionBarProperties(getThemeResource(R.attr.nav_main_left_icon), view -> {
            if (dashboardHelper.isNavigatingAway()) {
                return;
            }
            dashboardHelper.setNavigatingAway();
            startActivity(InfoActivity.class);
        }, getThemeResource(R.attr.nav_main_right_icon), view -> {
            if (dashboardHelper.isNavigatingAway()) {
                return;
            }
            dashboardHelper.setNavigatingAway();
            startActivity(ProfileActivity.class);
        });
    }

    /**
     * Static, so it outlives the activity instance. onResume and onPause always act on the most
     * recently created thread.
     */
    static Thread renderThread;

    @Override
    protected void onResume() {
        super.onResume();
        // back from Info or Profile: the nav icons open their screens again
        dashboardHelper.clearNavigatingAway();
        // A Java Thread can be started only once. After onPause's interrupt lets it end, a new
        // Thread over the same provider is created. If the old thread is still running, for
        // example right after onCreate, nothing new is started.
        if (!renderThread.isAlive()) {
            renderThread = Executors.defaultThreadFactory().newThread(wideBoxesAnimationFrameProvider);
            renderThread.setName("takeover_animation");
            renderThread.setUncaughtExceptionHandler((thread, ex) -> Log.d(ME, "Animation thread exception : " + ex.getMessage()));
            renderThread.start();
        }
    }

    @Override
    protected void onPause() {
        Log.d(ME, "onPause");
        // Unsubscribes and stops background sound first; the render thread is stopped after that.
        unsubscribe();
        soundManager.stopBackgroundSound();
        // An interrupt only requests a stop. The thread stops being alive only if the provider
        // responds to the interrupt, and aliveness is exactly what onResume checks.
        renderThread.interrupt();
        try {
            // Blocks the calling thread for 100 ms after the interrupt, before super.onPause,
            // giving the render thread time to react.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Scans in array order, skips null entries, and returns the first item whose takeover flag is
     * set. It returns null when no item is flagged.
     */
    protected DashboardItem getTakeoverItem() {
        DashboardItem[] dashboardItems = dashboardFeedModel.getDashboardItems();
        for (int i = 0; i < dashboardItems.length; i++) {
            if (dashboardItems[i] != null) {
                if (dashboardItems[i].takeover) {
                    return dashboardItems[i];
                }
            }
        }
        return null;
    }

    protected void setupGridAnimations(GridLayout gridLayout, DashboardFeedModel dashboardFeedModel) {
        DashboardMappingUtil.getOrderedItems(dashboardFeedModel);
        // Box widths in pixels are the dimension resource times the layout scale factor, truncated
        // to int. For example, 160.0 px at scale 1.5 gives 240.
        int wideWidth = (int) (getResources().getDimension(R.dimen.wide_box_width) * scaleLayout.getScaleFactor());
        int smallWidth = (int) (getResources().getDimension(R.dimen.small_box_width) * scaleLayout.getScaleFactor());

        Resources res = getResources();
        String theme = res.getString(getThemeResource(R.attr.theme_name));
        String wideTag = getString(R.string.wide);
        // Frame files live under a per-theme asset folder: the base path from resources, then "/",
        // then the current theme name.
        String wideAssetDirectory = res.getString(R.string.wide_box_bg_animation_path) + "/" + theme;
        String smallAssetDirectory = res.getString(R.string.small_box_bg_animation_path) + "/" + theme;
        String[] wideAnimFiles = listAssetFiles(wideAssetDirectory);
        String[] smallAnimFiles = listAssetFiles(smallAssetDirectory);
        String[] boxIconDirectories = res.getStringArray(R.array.dashboard_box_icon_animation_path);
        int[] boxIconResIds = getResourceIds(getThemeResource(R.attr.dash_board_icons));
        // 0) Collect the takeover slot and the main menu slot
        Map<Integer, View> gridViewMap = new TreeMap<>();
        // Only the first two children are kept. The TreeMap iterates keys in ascending order, so
        // slot 0 is configured and re-added before slot 1. Any other child is dropped by
        // removeAllViewsInLayout below and never re-added.
        gridViewMap.put(0, gridLayout.getChildAt(0));
        gridViewMap.put(1, gridLayout.getChildAt(1));

        Map<DashboardItem, DashboardAction> actionMap = DashboardMappingUtil.getActionMap(dashboardFeedModel);
        // Defaults to the news feed item, so the loop below has an item to work with even when
        // there is no takeover.
        DashboardGridItem takeOverItemGridItem = new DashboardGridItem(dashboardFeedModel.newsFeed, actionMap.get(dashboardFeedModel.newsFeed), 0, -1);
        if (getTakeoverItem() != null) {
            takeOverItemGridItem = new DashboardGridItem(getTakeoverItem(), actionMap.get(getTakeoverItem()), 0, -1);
        } else {
            //if the takeover item is null, we go back to the regular homescreen
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra(getString(R.string.intent_extra_newsfeedmodel), dashboardFeedExtra);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish() does not end this method. The grid setup below still runs with the news
            // feed default before the activity closes.
            finish();
        }
        // The main menu slot uses the news feed item for its button, but its action is fixed to
        // open DashboardActivity.
        DashboardGridItem returnToDashboardItem = new DashboardGridItem(dashboardFeedModel.newsFeed, new DashboardAction(DashboardActivity.class, null), 0, -1);
        // Detaches every child so the two saved views can be re-added in slot order. The
        // references held in gridViewMap keep those two views available for that.
        gridLayout.removeAllViewsInLayout();
        for (Map.Entry<Integer, View> viewEntry : gridViewMap.entrySet()) {
            int newGridOrder = viewEntry.getKey();
            View child = viewEntry.getValue();
            // Both slots take their icon index from the takeover item; slot 1 then overrides it
            // with 0.
            Integer iconImageIndex = DashboardMappingUtil.getIconImageMap(dashboardFeedModel).get(takeOverItemGridItem.getDashboardItem());
            int iconIndex = iconImageIndex;
            Log.d(ME, "newGridOrder " + newGridOrder + " feature " + "");
            DashboardGridItem dashboardGridItem = takeOverItemGridItem;
            if (newGridOrder == 0){
                Log.d(ME, "setting takeoverItem");
                // Writing the title changes the item inside the parsed model, so the takeover cell
                // shows no label.
                dashboardGridItem.getDashboardItem().button.title = "";
                child.setTag(iconImageIndex);
            } else {
                Log.d(ME, "setting mainmenuItem");
                dashboardGridItem = returnToDashboardItem;
                dashboardGridItem.getDashboardItem().button.title = getString(R.string.app_main_menu);
                // Tag 0 makes slot 1 use the first icon and the first icon-animation directory
                // below.
                child.setTag(0);
                iconIndex = 0;
            }
            Log.d(ME, "Takeover setting up gridItem " + dashboardGridItem.getDashboardItem().button.title);
            // A hidden item leaves its view GONE and skips every later step, including addView, so
            // that view is not put back into the grid.
            if (dashboardGridItem.getDashboardItem().hidden) {
                child.setVisibility(View.GONE);
                continue;
            } else {
                child.setVisibility(View.VISIBLE);
            }
            // 1) Add click listener
            Class activityClass = dashboardGridItem.getAction().getActivity();
            Map<Class, View> activityClassViewMap = new HashMap<>();
            activityClassViewMap.put(activityClass, child);
            soundManager.attachButtonSounds(child);
            child.setOnClickListener(new LaunchItemClickListener(dashboardGridItem));
            Log.d(ME, "child " + child.toString() + " added Launchitemclicklistener");
            // 2) Determine if item should be rendered with wide or small boxes
            boolean isWideBox = false;
            if (dashboardGridItem.getDashboardItem().button != null) {
                isWideBox = dashboardGridItem.getDashboardItem().button.isWide;
            }
            RelativeLayout textContainer = null;
            try {
                textContainer = ViewFinder.findRelativeLayoutById(child, R.id.textContainer);
            } catch (Exception e) {
                Log.e(ME, e.toString());
            }
            textContainer.setVisibility(View.VISIBLE);
            // A wide box spans two grid columns and a small one spans one. The same span later
            // chooses between wide and small frame files.
            int columnSpan = isWideBox ? 2 : 1;
            // 3) Configure grid layout params width, column span
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) child.getLayoutParams();
            if (params != null) {
                params.width = isWideBox ? wideWidth : smallWidth;
                // With an UNDEFINED start, GridLayout places the cell itself; only the span is
                // fixed here.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnSpan);
                child.setLayoutParams(params);
            }
            // 4) Configure text label
            TextView title = ViewFinder.findTextViewById(child, R.id.titleTextView);
            title.setTypeface(fontProvider.getTypeface(StarWarsFontProvider.StarWarsFont.REGULAR));
            // Titles are shown upper-cased. Slot 0 shows an empty string because its title was
            // cleared above.
            title.setText(dashboardGridItem.getDashboardItem().button.title.toUpperCase());

            // 5) Configure box animation
            TextureView boxTextureView = ViewFinder.findTextureViewById(child, R.id.textureView);
            boxTextureView.setOpaque(false);
            if (boxTextureView != null) {
                View boxBgImage = child.findViewById(R.id.bgView);
                String[] boxAnimationFiles = columnSpan == 2 ? wideAnimFiles : smallAnimFiles;
                AnimationTarget boxAnimationTarget = new AnimationTarget(boxTextureView, boxAnimationFiles);
                // Box backgrounds stop once their frames finish. The icon target below does not
                // set this, so it keeps its default behaviour.
                boxAnimationTarget.setShouldDeactivateWhenFinished(true);
                boxAnimationTarget.setPartnerView(boxBgImage);
                wideBoxesAnimationFrameProvider.addAnimationTarget(boxAnimationTarget);
                // Reveal delays step by slot: slot 0 appears after 100 ms and slot 1 after 200 ms.
                flashRevealViewAfterDelay(boxTextureView, (newGridOrder + 1) * 100);
            }

            // 6) Configure box icon
            ImageView boxIconView = ViewFinder.findImageViewById(child, R.id.iconImageView);
            // An index past the end of the themed icon array clears the image instead of indexing
            // out of range.
            if (iconIndex < boxIconResIds.length) {
                Log.d(ME, "setting iconResId" + " index " + child.getTag() + " |  " + boxIconResIds[iconIndex] + " = " + dashboardGridItem.getResourceIndex());
                boxIconView.setImageResource(boxIconResIds[iconIndex]);
                flashRevealViewAfterDelay(boxIconView, (newGridOrder + 1) * 100);
            } else {
                boxIconView.setImageDrawable(null);
            }
            // 7) Configure box icon animation
            TextureView boxIconTextureView = ViewFinder.findTextureViewById(child, R.id.iconTextureView);
            boxIconTextureView.setOpaque(false);
            // The directory is looked up by the child's tag, which equals iconIndex for both
            // slots: the takeover index for slot 0 and 0 for slot 1. A null or empty entry means
            // the slot gets no icon animation.
            String directory = iconIndex < boxIconDirectories.length ? boxIconDirectories[(int) child.getTag()] : null;
            if (directory != null && directory.length() > 0 && boxIconTextureView != null) {
                String assetDirectory = directory + "/" + theme;
                String[] iconAnimFiles = listAssetFiles(assetDirectory);
                AnimationTarget iconAnimTarget = new AnimationTarget(boxIconTextureView, iconAnimFiles);
                iconAnimTarget.setPartnerView(boxIconView);
                wideBoxesAnimationFrameProvider.addAnimationTarget(iconAnimTarget);

            }
            // Caps the insert position at the current child count, because addView needs an index
            // no larger than that. After the removal above, slot 0 goes in at index 0 and slot 1
            // at index 1.
            if (newGridOrder > gridLayout.getChildCount()){
                newGridOrder = gridLayout.getChildCount();
            }
            gridLayout.addView(child, newGridOrder);
        }
    }

    public void setPermissionChange(boolean permissionChange) {
        this.permissionChange = permissionChange;
    }

    /**
     * Keeps the grid item its cell was bound to and, on tap, decides which screen to open.
     */
    public class LaunchItemClickListener implements View.OnClickListener {
        DashboardGridItem dashboardGridItem;

        public LaunchItemClickListener(DashboardGridItem dashboardGridItem) {
            this.dashboardGridItem = dashboardGridItem;
        }

        @Override
        public void onClick(View v) {
            // The feature segment key comes from the model's segment map and is forwarded to
            // DashboardActivity for the wrapped features.
            String featureSegment = DashboardMappingUtil.getSegmentMap(dashboardFeedModel).get(dashboardGridItem.getDashboardItem());
            Log.d(ME, "clicked grid item! " + featureSegment);
            Class activityClass = dashboardGridItem.getAction().getActivity();
            setPermissionChange(false);
            Log.d(ME, "about to check passPermissioncheck");
            // If the permission manager does not let the target class pass, the tap ends here
            // without finishing, so the user stays on this screen.
            if (!permissionManager.passPermissionRequests(TakeoverActivity.this, activityClass)) {
                Log.d(ME, "setPermissionChange to true");
                setPermissionChange(true);
                return;
            }
            Log.d(ME,"passed permission check");
            // These five feature screens are not started from here. DashboardActivity receives the
            // segment in EXTRA_FEATURE_LAUNCH_FROM_SEGMENT and opens them itself.
            if (activityClass == ForceTrainerActivity.class || activityClass == DoGoodForTheGalaxyActivity.class || activityClass == BoseAudioArActivity.class || activityClass == SelfieActivity.class || activityClass == StickersActivity.class) {
                // this wrapper entry point will launch related activity
                Intent dashboardIntent = new Intent(TakeoverActivity.this, DashboardActivity.class);
                dashboardIntent.putExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT", featureSegment);
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboardIntent);
            } else if (activityClass == WebPageActivity.class) {
                // Web items open directly, using the item's URL and navigation title.
                Intent intent = WebPageActivity.getStartIntent(TakeoverActivity.this, WebPageActivity.Extras.builder()
                        .url(dashboardGridItem.getDashboardItem().webUrl)
                        .navTitle(dashboardGridItem.getDashboardItem().navigation.title)
                        .hideShare(true).hideShare(true).build());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Any other target, including the main menu slot's DashboardActivity action,
                // returns to the dashboard with the original feed JSON.
                Intent intent = new Intent(TakeoverActivity.this, DashboardActivity.class);
                intent.putExtra(getString(R.string.intent_extra_newsfeedmodel), dashboardFeedExtra);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // Reached after each of the three launch branches, so every launch closes the takeover
            // screen.
            finish();
        }
    }
}
