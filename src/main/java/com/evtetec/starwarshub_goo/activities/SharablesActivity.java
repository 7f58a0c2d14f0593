/*
 * Shows two tabs of shareable media, a list of GIFs grouped by emotion and a grid of emojis, each
 * loaded from a feed on a background thread and then bound to adapters on the main thread. Tapping
 * an item records it as the selection, shows it in a sliding overlay and downloads a local copy in
 * the background into downloadedFile. Copy, save and share then act on that selection and file,
 * and each shows instructions before waitAndResetLayout restores the buttons after a delay. Two
 * frame-animation providers each run on their own thread, started in onResume and stopped in
 * onPause, with the providers array doubling as their lock. Status text is animated by a text
 * provider that gets a fresh thread on each update.
 */
package com.evtetec.starwarshub_goo.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.SharableType;
import com.evtetec.starwarshub_goo.analytics.SharablesAnalytics;
import com.evtetec.starwarshub_goo.animation.AnimationEventListener;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivitySharablesBinding;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.evtetec.starwarshub_goo.model.EmojisFeedModel;
import com.evtetec.starwarshub_goo.model.EmojisItem;
import com.evtetec.starwarshub_goo.model.GifsFeedModel;
import com.evtetec.starwarshub_goo.model.GifsItem;
import com.evtetec.starwarshub_goo.utils.MediaStoreUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Activity whose view binding is typed by the base class; the binding, sound, queue and user
 * helpers used below come from that base.
 */
public class SharablesActivity
        extends ActionBarActivity<ActivitySharablesBinding> {

    /**
     * Used as the postDelayed delay in waitAndResetLayout, so the overlay and instructions stay up
     * for 3400 ms after a copy or save.
     */
    final static long OVERLAY_SPEED = 3400;

    /**
     * Rebuilt by updateGifsUI with one group per distinct emotion, so an item with several
     * emotions appears in several groups.
     */
    List<GifGroup> gifGroups = new ArrayList<>();
    private GifsFeedModel gifsFeedModel;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Built in onCreate as {tabs, loop}; index i pairs with threadNames[i] in startAnimations, and
     * the array is also the lock for starting and stopping.
     */
    private FrameAnimationProvider[] providers;
    /**
     * Maps a thread name to the thread last started under it; a restart replaces the entry and
     * stopAnimations empties the map.
     */
    private final Map<String, Thread> renderThreadPool = new HashMap<>();
    private boolean stopped = false;
    private EmojisFeedModel emojisFeedModel;
    /**
     * ShowGif and ShowEmoji each set one of these and null the other, so at most one is set; a
     * successful save clears both.
     */
    GifsItem selectedGifItem;
    EmojisItem selectedEmojiItem;
    GifsGroupAdapter.GifsItemAndPlace selectedItemAndPlace;
    /**
     * Mirrors whether the overlay is on screen; back presses and overlay taps read it to decide
     * whether to hide.
     */
    boolean showOverlay;
    /**
     * Written on a background thread once a download finishes and read on the main thread; stays
     * null until the first download completes.
     */
    File downloadedFile;
    /**
     * Order must match providers: index 0 names the tabs thread, index 1 the loop thread.
     */
    private static final String[] threadNames = {"Sharables-Tabs-Thread", "Sharables-Loop-Thread"};

    @Inject
    ImageService imageService;

    /**
     * Receives two targets for every GIF row inflated, one per side line, in setupLoopAnimation.
     */
    @Inject
    FrameAnimationProvider loopAnimationFrameProvider;

    /**
     * Receives one target per tab view from setupShareableTab and is set to stretch in onCreate.
     */
    @Inject
    FrameAnimationProvider tabsAnimationProvider;

    @Inject
    TextAnimationProvider textAnimationProvider;

    @Inject
    VolleySingleton volleySingleton;

    @Inject
    PermissionManager permissionManager;

    @Inject
    SharablesAnalytics sharablesAnalytics;

    /**
     * Holds the most recent status-text animation thread started by setGifStatusText.
     */
    Thread thread;
    
    final static String ME = "SharablesActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableShare(); // show the built in share button unless behind the age gate
        LoadGifs();
        LoadEmojis();
        // Zero duration places the overlay off screen immediately, so it never flashes visible on
        // launch.
        hideOverlay(false);
        // The overlay itself is clickable only while shown, so a tap on it closes it.
        binding.overlay.setOnClickListener(view -> toggleOverlay());

        // Half alpha marks an unselected tab; onSelectGifs and onSelectEmojis swap the alphas
        // between the two tabs.
        binding.gifsTab.getRoot().setAlpha(.5f);
        // The tag carries the tab title that setupShareableTab reads, so both tags must be set
        // before setupTabsAnimation runs.
        binding.gifsTab.getRoot().setTag(getString(R.string.gifs_tab_title));
        binding.gifsTab.getRoot().setOnClickListener(view -> onSelectGifs(view));
        binding.emojisTab.getRoot().setTag(getString(R.string.emojis_tab_title));
        binding.emojisTab.getRoot().setOnClickListener(view -> onSelectEmojis(view));
        tabsAnimationProvider.setStretch(true);

        // Must exist before onResume, because startAnimations iterates it to launch render
        // threads.
        providers = new FrameAnimationProvider []   {
                tabsAnimationProvider,
                loopAnimationFrameProvider
        };

        synchronized (providers) {
            for (FrameAnimationProvider provider : providers) {
                provider.init(true);

            }
        }

        // Looks through the container's children and adds an animation target for each tab view it
        // finds.
        setupTabsAnimation(binding.buttonContainer);
        // The text provider needs its TextView before any setGifStatusText call animates text into
        // it.
        textAnimationProvider.setTextView(binding.gifStatusText);

        soundManager.attachButtonSounds(binding.gifsTab.getRoot());
        soundManager.attachButtonSounds(binding.emojisTab.getRoot());
        soundManager.playFeatureOpen();

        UserManager.incrementRatePromptPageViewCount(this);
    }

    /**
     * Each resume starts new render threads, pairing with the stop in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startAnimations();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAnimations();
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        ActionBarProperties properties = new ActionBarProperties(this);
        properties.setTitle ("" );
        return properties ;
    }


    /**
     * With no downloaded file yet, the action-bar share falls back to the login check instead of
     * sharing.
     */
    @Override
    protected void onShare () {

        if ( downloadedFile == null ) {
            checkLoggedIn();
            return;
        }

        shareImage();
    }

    /*
        Copying, saving and sharing
     */

    public void doCopy(View view) {
        copyLink();
    }

    /**
     * Save and share both pass the storage-permission gate first; a false result ends the action
     * with nothing done.
     */
    public void doSave(View view) {

        if (!checkedWriteExternalPermission()) {
            return;
        }

        saveImage();
    }

    public void doShare(View view) {

        if (!checkedWriteExternalPermission()) {
            return;
        }

        shareImage();
    }

    /**
     * Returns the permission manager's verdict for write access; callers stop when it is false.
     */
    public boolean checkedWriteExternalPermission() {
        // verify that the user can write to external storage
        return permissionManager.passPermissionRequests(this, WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Forces the rationale to be shown for the storage permission; other permissions defer to the
     * platform's answer.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        if (permission.equals(WRITE_EXTERNAL_STORAGE)) return true;
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /*
        GIFs Page
     */
    private void enableShare(){
        ImageButton shareButton = ViewFinder.findImageButtonById(this, R.id.shareButton);
        if ( shareButton != null ) {
            shareButton.setVisibility(userManager.getIsBehindAgeGate() ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * Fetches the GIF feed off the main thread; on an HTTP failure it hands off to handleOffline
     * and returns before clearBusy, leaving the list unbuilt.
     */
    private void LoadGifs(){

        setBusy();

        queueService.dispatchAsync(() -> {
            try {
                gifsFeedModel = starWarsDataService.getGifsFeed();
            } catch (HttpClientException e) {
                handleOffline ( null );
                return;
            }

            clearBusy();
            // updateGifsUI touches views, so it is posted to the main thread after the model is
            // assigned.
            queueService.dispatchInMain(this::updateGifsUI);

        });
    }




    /*
        Emoji page
     */
    private void LoadEmojis(){
        setBusy();
        queueService.dispatchAsync(() -> {
            try {
                emojisFeedModel = starWarsDataService.getEmojisFeed();
            } catch (HttpClientException e) {
                handleOffline(null);
                return;
            }

            clearBusy();
            queueService.dispatchInMain(this::updateEmojisUI);

        });
    }

    /**
     * Called from the overlay click listener and flips between the two states based on
     * showOverlay.
     */
    private void toggleOverlay(){
        if ( showOverlay ) {
            hideOverlay(true);
        }
        else {
            showOverlay();
        }
    }

    /**
     * Slides the overlay right by the screen width plus 100 px and fades it; on a 1080 px wide
     * screen that is translationX 1180.
     */
    private void hideOverlay(boolean animated){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        binding.overlay.animate().translationX(size.x + 100).
                setInterpolator(new DecelerateInterpolator()).
                alpha(0).setDuration(animated ? 200 : 0);

        showOverlay = false;
        // Disabling and unclicking the overlay stops it from catching taps while hidden; its
        // visibility is left unchanged.
        binding.overlay.setEnabled(false);
        binding.overlay.setClickable(false);
    }

    /**
     * Visibility is set first so the slide back to translationX 0 and the fade to alpha 1 over 200
     * ms can be seen.
     */
    private void showOverlay(){
        showOverlay = true;
        binding.overlay.setVisibility(View.VISIBLE);
        binding.overlay.animate().translationX(0).alpha(1).setDuration(200);
        binding.overlay.setEnabled(true);
        binding.overlay.setClickable(true);
    }

    /**
     * A place with no item returns early, leaving the current selection and overlay untouched.
     */
    protected void ShowGif(GifsGroupAdapter.GifsItemAndPlace gifsItemAndPlace) {
        if ( gifsItemAndPlace.gifsItem == null ) {
            return;
        }

        final GifsItem gifsItem = gifsItemAndPlace.gifsItem;

        // Selecting a GIF clears any emoji selection so copy and save pick the GIF branch.
        selectedGifItem = gifsItemAndPlace.gifsItem;
        selectedEmojiItem = null;

        setBusy();

        binding.movieView.setMovieSrc(null, null); //reset old gifs
        binding.gifStatusText.setVisibility(View.VISIBLE);
        setGifStatusText(getString(R.string.loading_status));

        // The thumbnail is sized to 200 dp while the full GIF downloads; on a density of 2.0 that
        // gives 400 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.imageView.getLayoutParams();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        layoutParams.height = (int) px;
        binding.imageView.setLayoutParams(layoutParams);

        // Shows the thumbnail through the shared image loader until the downloaded file replaces
        // it.
        binding.imageView.setImageUrl(gifsItem.thumbnailUrl.toString(), volleySingleton.getImageLoader());

        binding.movieView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.VISIBLE);


        showOverlay();
        soundManager.playShare();

        // keep a local copy, switch to main thread to display
        queueService.dispatchAsync(() -> {
                // Uses the item captured when it was tapped. Until it
                // finishes, downloadedFile still holds the previous item's file.
                downloadedFile = imageService.downloadFileForSharing(gifsItem.url.toString());
               // View updates must run on the main thread; the thumbnail is hidden and the movie
               // view is pointed at the file's directory and name.
               runOnUiThread(() -> {
                   binding.imageView.setVisibility(View.GONE);
                   binding.movieView.setMovieSrc(downloadedFile.getParent(), downloadedFile.getName());
                   clearBusy();
                   setGifStatusText(getString(R.string.loaded_status));
            });
        });

        // Logged as soon as the tap is handled, not after the download completes.
        sharablesAnalytics.select(SharableType.GIFS, gifsItemAndPlace.gifsItem.title);

    }

    /**
     * idx is a position in the emoji adapter, which is filled from emojisFeedModel.data in order,
     * so it doubles as an array index.
     */
    protected void ShowEmoji(int idx) {
        setBusy();

        selectedEmojiItem = emojisFeedModel.data[idx];
        selectedGifItem = null;

        binding.gifStatusText.setVisibility(View.VISIBLE);
        setGifStatusText(getString(R.string.loading_status));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.imageView.getLayoutParams();

        // Emojis use a shorter 150 dp image area; on a density of 2.0 that is 300 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        layoutParams.height = (int) px;
        binding.imageView.setLayoutParams(layoutParams);

        // The emoji is shown straight from its URL; the background download only serves save and
        // share.
        binding.imageView.setImageUrl(
                selectedEmojiItem.url.toString(),
                volleySingleton.getImageLoader());

        binding.imageView.setVisibility(View.VISIBLE);
        // The movie view is only for GIFs, so it is hidden for emojis.
        binding.movieView.setVisibility(View.GONE);
        showOverlay();
        soundManager.playShare();

        // keep a local copy, switch to main thread to display
        final EmojisItem emojiItem = selectedEmojiItem;
        queueService.dispatchAsync(() -> {
            downloadedFile = imageService.downloadFileForSharing(emojiItem.url.toString());
            runOnUiThread(() -> {
                clearBusy();
                setGifStatusText(getString(R.string.loaded_status));
            });
        });

        int nColumns = binding.gridView.getNumColumns();
        int row = ((idx + 1) / nColumns);
        int mod = (nColumns % (idx + 1));

        sharablesAnalytics.select(SharableType.EMOJIS, selectedEmojiItem.title);

    }

    /**
     * Does nothing until a download has finished.
     */
    private void shareImage() {
        if ( downloadedFile == null ) return;

        sharablesAnalytics.openShareDialog();

        // Wraps the local file in a content URI under the app's provider authority so the
        // receiving app can read it.
        Uri uri = FileProvider.getUriForFile(
                this, getString(R.string.authority_file_provider), downloadedFile);

        shareImage(uri, null,
                getResources().getString(R.string.share_image_subject), true, false);
    }

    /**
     * With nothing selected it copies an empty string with the generic instructions; a GIF
     * selection is checked before an emoji one.
     */
    private void copyLink() {
        String clipData = "";
        String clipLabel = "";

        String instructionsString = getResources().getString(R.string.copy_instructions_generic);

        if ( selectedGifItem != null ) {
            clipData = selectedGifItem.url.toString();
            clipLabel = selectedGifItem.title;
            instructionsString = getResources().getString(R.string.copy_instructions_gif);
        } else if ( selectedEmojiItem != null ) {
            clipData = selectedEmojiItem.url.toString();
            clipLabel = selectedEmojiItem.title;
            instructionsString = getResources().getString(R.string.copy_instructions_emoji);
        }

        binding.instructionsText.setText(instructionsString);
        // INVISIBLE keeps the buttons' space in the layout while the instructions take their
        // place.
        binding.copySaveShareButtons.setVisibility(View.INVISIBLE);
        binding.gifStatusText.setVisibility(View.VISIBLE);
        binding.instructionsText.setVisibility(View.VISIBLE);

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The item title is the clip label and its URL the clip text.
        ClipData clip = ClipData.newPlainText(clipLabel, clipData);
        clipboard.setPrimaryClip(clip);

        setGifStatusText(getString(R.string.link_confirm) + " ❚");

        // Restores the buttons and hides the overlay after OVERLAY_SPEED.
        waitAndResetLayout();
    }

    /**
     * Requires a downloaded file; the selected item supplies the name hint, display name and MIME
     * type passed to the gallery helper.
     */
    private void saveImage() {
        if ( downloadedFile == null ) return;

        String nameServer = "";
        String displayName = "";
        String mimeType = "";
        String savingError = getResources().getString(R.string.share_save_error_generic);
        String instructionsString = getResources().getString(R.string.save_instructions_generic);

        if ( selectedGifItem != null ) {
            // The first character name is the name hint, for example characters {"a", "b"} gives
            // "a"; an absent or empty array falls back to "gif".
            if ( selectedGifItem.characters != null && selectedGifItem.characters.length > 0 ) {
                nameServer = selectedGifItem.characters[0];
            }
            else {
                nameServer = "gif";
            }

            displayName = selectedGifItem.title;
            mimeType = "image/gif";
            savingError = getResources().getString(R.string.share_save_error_gif);
            instructionsString = getResources().getString(R.string.save_instructions_gif);
        } else if ( selectedEmojiItem != null ) {
            // Emojis use their first tag the same way, falling back to "emoji".
            if ( selectedEmojiItem.tags != null && selectedEmojiItem.tags.length > 0 ) {
                nameServer = selectedEmojiItem.tags[0];
            }
            else {
                nameServer = "emoji";
            }

            displayName = selectedEmojiItem.title;
            mimeType = "image/png";
            savingError = getResources().getString(R.string.share_save_error_emoji);
            instructionsString = getResources().getString(R.string.save_instructions_emoji);
        }

        binding.instructionsText.setText(instructionsString);
        binding.copySaveShareButtons.setVisibility(View.INVISIBLE);
        binding.gifStatusText.setVisibility(View.VISIBLE);
        binding.instructionsText.setVisibility(View.VISIBLE);

        // A failed save is logged and alerted, then the layout is reset and the selection kept.
        try {
            MediaStoreUtils.saveImageToGallery(
                            this,
                            downloadedFile,
                            nameServer,
                            displayName,
                            mimeType );

        } catch (Exception e) {

            LogInstrumentation.e(ME, e.toString());
            e.printStackTrace();

            Alert(getResources().getString(R.string.title_activity_sharables), savingError);
            waitAndResetLayout();
            return;
        }

        // Reached only when the gallery save did not throw.
        setGifStatusText(getString(R.string.save_confirm));

        // Clearing the selection makes a later copy use the generic branch; downloadedFile is
        // kept, so share still works.
        selectedGifItem = null;
        selectedEmojiItem = null;

        waitAndResetLayout();
    }

    /**
     * The Handler binds to the calling thread's looper, here the main thread; each call posts its
     * own reset, so two quick actions reset twice.
     */
    private void waitAndResetLayout() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            this.hideOverlay(true);
            binding.gifStatusText.setVisibility(View.INVISIBLE);
            binding.instructionsText.setVisibility(View.INVISIBLE);
            binding.copySaveShareButtons.setVisibility(View.VISIBLE);
        }, SharablesActivity.OVERLAY_SPEED);
    }

    /**
     * Back first closes an open overlay and only leaves the screen when none is shown.
     */
    @Override
    public void onBackPressed() {

        if (showOverlay) {
            hideOverlay(true);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Frame names come from the asset folder for the current theme under the large countdown path;
     * each call adds one target to the loop provider.
     */
    public void setupLoopAnimation(TextureView textureView){
        Resources res = getResources();
        String theme = res.getString(getThemeResource(R.attr.theme_name));
        textureView.setOpaque(false);
        String []nameArray = listAssetFiles(res.getString(R.string.countdown_large_animation_path) + "/" + theme);
        AnimationTarget animationTarget = new AnimationTarget(textureView, nameArray);
        loopAnimationFrameProvider.addAnimationTarget(animationTarget);
    }

    /**
     * Only children whose resource name contains "_tab", such as an id named gifs_tab, become
     * animated tabs.
     */
    public void setupTabsAnimation(ViewGroup buttonContainer){
        int tabCount = buttonContainer.getChildCount();
        for(int i =0; i < tabCount; i++){
            View buttonTab = buttonContainer.getChildAt(i);
            String buttonName = buttonTab.getResources().getResourceName(buttonTab.getId());
            if(buttonName.contains("_tab")){
                setupShareableTab(buttonTab);
            }
        }
    }

    /**
     * Builds the tab's animated background from the theme's wide-box frames and labels it from the
     * tag set in onCreate.
     */
    private void setupShareableTab(View tabView) {
        Resources res = getResources();
        String theme = res.getString(getThemeResource(R.attr.theme_name));
        String []nameArray = listAssetFiles(res.getString(R.string.wide_box_bg_animation_path) + "/" + theme);

        String title = tabView.getTag().toString();

        TextView titleTextView = ViewFinder.findTextViewById(tabView, R.id.titleTextView);
        titleTextView.setText(title.toUpperCase());

        TextView subtitleTextView = ViewFinder.findTextViewById(tabView, R.id.subtitleTextView);
        // The subtitle is the title upper-cased and then lower-cased, so "Gifs" becomes "gifs".
        subtitleTextView.setText(title.toUpperCase().toLowerCase());

        TextureView textureView = ViewFinder.findTextureViewById(tabView, R.id.textureView);
        textureView.setOpaque(false);
        if(textureView != null){
            View backView = tabView.findViewById(R.id.bgView);
            AnimationTarget animationTarget = new AnimationTarget(textureView, nameArray);
            animationTarget.setShouldDeactivateWhenFinished(true);
            // The title starts transparent and is shown by the deactivate callback below, so it
            // appears once the background target is deactivated.
            titleTextView.setAlpha(0f);
            animationTarget.setPartnerView(backView);

            animationTarget.setAnimationEventListener(new AnimationEventListener() {
                @Override
                public void onAnimationActivate(AnimationTarget animationTarget) {
                }

                @Override
                public void onAnimationDeactivate(AnimationTarget animationTarget) {
                    titleTextView.setAlpha(1);
                }
            });
            tabsAnimationProvider.addAnimationTarget(animationTarget);
        }
    }


    /**
     * Starts one new thread per provider, named from threadNames at the same index, holding the
     * providers lock so it cannot interleave with stopAnimations.
     */
    private void startAnimations() {
        synchronized (providers) {
            for (int i = 0; i < providers.length; i++) {
                Thread thread = Executors.defaultThreadFactory().newThread(providers[i]);
                renderThreadPool.put(threadNames[i], thread);
                thread.setName(threadNames[i]);
                thread.start();
            }
            LogInstrumentation.d(ME, "Render threads started");
        }
        stopped = false;
    }

    /**
     * Asks each provider to stop and forgets the threads; it does not wait for them to end.
     */
    private void stopAnimations() {
        synchronized (providers) {
            for (FrameAnimationProvider provider :
                    providers) {
                provider.stop();
            }
            renderThreadPool.clear();

            LogInstrumentation.d(ME, "Render threads stopped");
        }
        stopped = true;
    }

    /**
     * Clears the groups first so a repeat call does not duplicate them, then adds each item once
     * per emotion and sorts groups by title.
     */
    private void updateGifsUI() {

        gifGroups.clear();

        for (GifsItem item : gifsFeedModel.data) {
            for (String emotion : item.emotions) {
                addToGifGroup(item, emotion);
            }
        }

        Collections.sort(gifGroups, new GifGroupComparer());

        GifsGroupAdapter adapter = new GifsGroupAdapter ( this );
        adapter.addAll(gifGroups);

        binding.listView.setAdapter(adapter);
        // Adds a 20 px spacer below the last group.
        binding.listView.addFooterView(createSpacer(20));

    }

    /**
     * The adapter keeps the feed's order, so an adapter position equals the index ShowEmoji reads
     * from data.
     */
    private void updateEmojisUI(){
        EmojisAdapter adapter = new EmojisAdapter ( this );
        adapter.addAll(emojisFeedModel.data);
        binding.gridView.setAdapter(adapter);
    }

    /**
     * Stops the running text animation before swapping its text, then runs the provider on a new
     * thread for each update.
     */
    private void setGifStatusText(String str){
        textAnimationProvider.stop();
        textAnimationProvider.setText(str);
        thread = Executors.defaultThreadFactory().newThread(textAnimationProvider);
        thread.start();
    }

    /**
     * Analytics is recorded on every tap; the views only swap when the list is hidden, so tapping
     * the active tab changes nothing else.
     */
    public void onSelectGifs(View view) {

        sharablesAnalytics.trackGifsPage();

        if (binding.listView.getVisibility() == View.INVISIBLE) {
            binding.gifsTab.getRoot().setAlpha(1);
            binding.emojisTab.getRoot().setAlpha(.5f);
            binding.gridView.setVisibility(View.INVISIBLE);
            binding.listView.setVisibility(View.VISIBLE);
        }
    }

    public void onSelectEmojis(View view) {
        sharablesAnalytics.trackEmojisPage();

        if (binding.gridView.getVisibility() == View.INVISIBLE) {
            binding.emojisTab.getRoot().setAlpha(1);
            binding.gifsTab.getRoot().setAlpha(.5f);
            binding.listView.setVisibility(View.INVISIBLE);
            binding.gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * title is an upper-cased emotion; items keep feed order.
     */
    public class GifGroup {
        public String title;
        public List<GifsItem> items;
    }

    /**
     * Orders groups by String.compareTo on their upper-cased titles, by character code.
     */
    public class GifGroupComparer implements Comparator<GifGroup> {

        @Override
        public int compare(GifGroup lhs, GifGroup rhs) {
            return lhs.title.compareTo(rhs.title);
        }
    }

    /**
     * Binds each emoji to a grid cell that opens it on tap.
     */
    public class EmojisAdapter extends ArrayAdapter<EmojisItem> {

        private LayoutInflater layoutInflater;
        private LightingColorFilter filter;

        public EmojisAdapter(Context context) {

            super ( context, R.layout.emoji_item_layout );
            int color;
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // Resolves the theme's active button colour; LightingColorFilter with an add of 0
            // multiplies colours by it.
            theme.resolveAttribute(R.attr.active_button_color, typedValue, true);
            color = typedValue.data;
            filter = new LightingColorFilter(color, 0);


            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Recycles convertView when given; sounds are attached on every bind, recycled views
         * included.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View result = convertView;

            if (convertView == null) {
                result = layoutInflater.inflate(R.layout.emoji_item_layout, parent, false);
            }

            soundManager.attachButtonSounds(result);

            EmojisItem item = getItem(position);
            NetworkImageView networkImageView = (NetworkImageView) result.findViewById(R.id.emojiItemImageView);
            networkImageView.setImageUrl(item.url.toString(), volleySingleton.getImageLoader());
            result.setTag(position);
            // The listener captures this binding's position, so a recycled cell opens the emoji it
            // currently shows.
            result.setOnClickListener(view -> {
                ShowEmoji(position);
            });

            return result;
        }

    }

    /**
     * Each row is one emotion group whose item tiles are added to a LinearLayout.
     */
    public class GifsGroupAdapter extends ArrayAdapter<GifGroup> {

        private LayoutInflater layoutInflater;

        public GifsGroupAdapter(Context context) {

            super ( context, R.layout.shareables_group_layout );

            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * First inflation decorates the row, caches a ViewHolder and adds two loop targets;
         * recycled rows reuse the holder and add none.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View result = convertView;

            ViewHolder holder;

            if (convertView == null) {
                result = layoutInflater.inflate(R.layout.shareables_group_layout, parent, false);
                decorateChildViews((ViewGroup) result);
                scaleLayout.decorateAndRelayout(result);

                holder = new ViewHolder();
                holder.titleText = result.findViewById(R.id.titleText);
                holder.titleText2 = result.findViewById(R.id.titleText2);
                holder.leftLine = result.findViewById(R.id.leftLine);
                holder.rightLine = result.findViewById(R.id.rightLine);
                holder.listView = result.findViewById(R.id.shareablesListView);

                setupLoopAnimation(holder.leftLine);
                setupLoopAnimation(holder.rightLine);

                result.setTag(holder);
            } else {
                holder = (ViewHolder) result.getTag();
            }


            GifGroup item = getItem(position);

            holder.titleText.setText(item.title);
            holder.titleText2.setText(item.title);
            // Old tiles are removed and rebuilt on every bind, starting with a 14 px spacer.
            holder.listView.removeAllViews();
            View spacer = createSpacer(14);
            reLayout(spacer);
            holder.listView.addView(spacer);
            int idx = 0;
            for (GifsItem gifsItem : item.items) {
                View layout = layoutInflater.inflate(R.layout.shareables_item_layout, parent, false);
                soundManager.attachButtonSounds(layout);
                decorateChildViews ((ViewGroup) layout);
                reLayout ( layout );
                NetworkImageView networkImageView = (NetworkImageView) layout.findViewById(R.id.imageView);
                networkImageView.setImageUrl(gifsItem.thumbnailUrl.toString(), volleySingleton.getImageLoader());

                GifsItemAndPlace gifsItemAndPlace = new GifsItemAndPlace();
                gifsItemAndPlace.gifsItem = gifsItem;
                // row is the group's position and column the item's index in the group, not
                // counting the spacer; the third item of the first group gets row 0, column 2.
                gifsItemAndPlace.row = position;
                gifsItemAndPlace.column = idx;
                gifsItemAndPlace.category = item.title;
                layout.setTag((Object) gifsItemAndPlace);
                // The tag is read back on tap so the listener uses the tile's own item and place.
                layout.setOnClickListener(view -> {
                    selectedItemAndPlace = (GifsGroupAdapter.GifsItemAndPlace) view.getTag();
                    GifsItem something = selectedItemAndPlace.gifsItem;
                    ShowGif(selectedItemAndPlace);
                });

                holder.listView.addView(layout);
                idx ++;
            }

            return result;
        }

        /**
         * Records which GIF a tile shows and where: its group position, index within the group and
         * group title.
         */
        public class GifsItemAndPlace{
            public GifsItem gifsItem;

            public int row;

            public int column;

            public String category;
        }

        /**
         * Cached as the row's tag so recycled rows skip the view lookups.
         */
        public class ViewHolder {
            public TextView titleText;
            public TextView titleText2;
            public TextureView leftLine;
            public TextureView rightLine;
            public LinearLayout listView;
        }
    }



    /****************************************************
     *
     * Helper methods
     *
     ****************************************************/

    GifGroup addToGifGroup(GifsItem item, String key) {

        for (GifGroup group : gifGroups) {
            if (group.title.equalsIgnoreCase(key)) {
                group.items.add(item);
                return group;
            }
        }

        GifGroup group = new GifGroup();
        group.title = key.toUpperCase();
        group.items = new ArrayList<>();
        group.items.add(item);
        gifGroups.add(group);
        return group;
    }

    /**
     * A square spacer of sz by sz pixels.
     */
    private View createSpacer ( int sz ) {
        View spacer =  new Space (this);
        spacer.setLayoutParams(new AbsListView.LayoutParams(sz, sz));
        return spacer;
    }


    /*
        Activity Overrides
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharables;
    }

    /**
     * Returning true asks the base activity to re-lay out views.
     */
    @Override
    protected boolean shouldRelayoutViews (){
        return true;
    }
}
