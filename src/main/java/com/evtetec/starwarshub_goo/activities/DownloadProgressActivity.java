/*
 * Shows download progress for one feature's resources and, once every file is present, offers a
 * launch button in place of the cancel button. The feature name and title arrive as intent extras
 * in onCreate. onResume registers a broadcast receiver filtered to that feature, starts
 * ResourceService, registers with the shared ResourceManager and asks for the feature's file list;
 * onPause removes the receiver and the manager registration. Replies from the broadcast and from
 * receiveResourceResponse both end in processResourceRequest on the UI thread, which updates the
 * progress bar, the description text and the featureAvailable flag that updateScreen reads.
 */
package com.evtetec.starwarshub_goo.activities;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.BoseAudioArActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.DoGoodForTheGalaxyActivity;
import com.evtetec.starwarshub_goo.activities.unitywrapper.ForceTrainerActivity;
import com.evtetec.starwarshub_goo.analytics.DownloadProgressAnalytics;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.databinding.ActivityDownloadprogressBinding;
import com.evtetec.starwarshub_goo.resourcing.ResourceContent;
import com.evtetec.starwarshub_goo.resourcing.ResourceContentItem;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceManager;
import com.evtetec.starwarshub_goo.resourcing.ResourceProgressReceiver;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequest;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequestor;
import com.evtetec.starwarshub_goo.resourcing.ResourceService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class DownloadProgressActivity extends ActionBarActivity<ActivityDownloadprogressBinding> implements ResourceRequestor {


    /**
     * Log tag passed to LogInstrumentation.d in processResourceRequest.
     */
    private static final String ME = "DownloadProgressAct";


    /**
     * Intent extra key for the feature id; the id is matched in launch, appended to request ids
     * and appended to the broadcast action.
     */
    public static final String FEATURE_NAME = "feature_name";
    /**
     * Intent extra key for the display title, copied into TITLE_KEY in onCreate and passed on to
     * whichever activity launch opens.
     */
    public static final String FEATURE_TITLE = "feature_title";


    // Intent data passed in - Filled in by setFeature
    private String currentFeature;
    /**
     * Both fields keep the constructor defaults only until onCreate; setFeature then stores the
     * extras exactly as given, null included when an extra is absent.
     */
    private String currentFeatureTitle;


    /**
     * Starts at 0 and is not lowered by cancel or remove events, so after one of those the bar
     * only moves again once a progress event passes the old high.
     */
    private float previousDownloadPercentage; // Highest progress shown so far
    /**
     * Set only from RESOURCE_AVAILABLE replies whose content id is the feature id plus "_LIST" or
     * "_REQUEST"; updateScreen shows launch when true and cancel when false.
     */
    private boolean featureAvailable;


    private ResourceManager resourceManager;


    /**
     * Created fresh in each startResourceRequests and set back to null in stopResourceRequests, so
     * a second stop does not unregister twice.
     */
    private BroadcastReceiver broadcastReceiver;

    private ResourceProgressReceiver resourceProgressReceiver;


    private ResourceHelper resourceHelper;


    /**
     * Set on cancelled, removed or errored events; while it is true, every progress event rewrites
     * the description back to the downloading text.
     */
    private boolean errorMessage;


    /**
     * Assigned by DownloadProgressActivity_MembersInjector through direct field access, so it has
     * to stay non-private; cancelDownload reports the button press through it.
     */
    @Inject
    DownloadProgressAnalytics downloadProgressAnalytics;


    public DownloadProgressActivity() {
        previousDownloadPercentage = 0;


        currentFeature = "feature_unknown";
        currentFeatureTitle = "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dashboard sends the title as FEATURE_TITLE; the action bar shows TITLE_KEY, read in
        // super.onCreate.
        getIntent().putExtra(TITLE_KEY, getIntent().getStringExtra(FEATURE_TITLE));
        super.onCreate(savedInstanceState);


        // Add the sound to the buttons
        this.soundManager.attachButtonSounds(binding.cancelDownloadButton);


        // Info screen open sound
        this.soundManager.playInfoOpen();


        // Read the requested feature from the intent
        Intent intent = getIntent();
        // The feature has to be stored here, before onResume, because startResourceRequests builds
        // the broadcast action and both request ids from getFeature.
        String whichFeature = intent.getStringExtra(FEATURE_NAME);
        String whichFeatureTitle = intent.getStringExtra(FEATURE_TITLE);
        setFeature(whichFeature, whichFeatureTitle);
        setTitle(this.currentFeatureTitle);


        // Set up the fields and views applicable to this screen
        resourceManager = ResourceManager.sharedInstance();
        // The helper gets this activity as its ResourceRequestor; cancelDownload and
        // startResourceRequests issue requests through it, and receiveResourceResponse parses
        // replies with it.
        resourceHelper = new ResourceHelper(this);


        // Apply specialized font
        setTextViewKerning(binding.title, 0.2f);
        addAurabeshText(binding.description, "!", 0.15f);


        // Check for API less than 23
        checkAndUpdateProgressbarBackground();
    }


    @Override
    protected void onResume() {
        // Requests start on every resume and stop in onPause, so the receiver and the manager
        // registration exist only while the screen is in the foreground, and each resume asks for
        // a fresh file list.
        super.onResume();


        // Reveals are staggered 100 ms apart, from 150 to 450 ms, bringing in title, bar,
        // description and button in that order.
        flashRevealViewAfterDelay(binding.title, 150);
        flashRevealViewAfterDelay(binding.progressBar, 250);
        flashRevealViewAfterDelay(binding.description, 350);
        flashRevealViewAfterDelay(binding.cancelDownloadButton, 450);


        // Start requests for updates and listening for resource change broadcasts
        startResourceRequests();
    }


    @Override
    protected void onPause() {
        super.onPause();


        // End requests for updates and listening for resource change broadcasts
        stopResourceRequests();
    }


    @Override
    protected ActionBarProperties getActionBarProperties() {
        return new ActionBarProperties(this);
    }


    // region UI

    public void cancelDownload(View view) {
        // Hiding the button keeps it from being pressed again until updateScreen shows it. The
        // request id is the feature plus "_REQUEST", e.g. "feature_force_trainer_REQUEST", the
        // same id processResourceRequest accepts for availability.
        downloadProgressAnalytics.what(R.id.cancelDownloadButton);
        binding.cancelDownloadButton.setVisibility(View.GONE);
        ResourceContent downloadIdContent = new ResourceContent(this.getFeature() + "_REQUEST", this.getFeature());
        resourceHelper.issueRequest(downloadIdContent, "RESOURCE_CANCEL");
    }


    public void launch(View view) {
        // Each of the three known feature ids opens its own activity with the title and the user's
        // theme id; any other id opens nothing, and in every case this screen finishes.
        if (getFeature().equals("feature_force_trainer")) {
            startActivity(ForceTrainerActivity.class, currentFeatureTitle, userManager.getThemeId());
        }
        if (getFeature().equals("feature_do_good_for_the_galaxy")) {
            startActivity(DoGoodForTheGalaxyActivity.class, currentFeatureTitle, userManager.getThemeId());
        }
        if (getFeature().equals("feature_bose_audio_ar")) {
            startActivity(BoseAudioArActivity.class, currentFeatureTitle, userManager.getThemeId());
        }
        finish();
    }
    // endregion


    // region Helper Methods

    // Check for API less than 23
    private void checkAndUpdateProgressbarBackground() {
        // Below API 23 (M), the progress drawable is set again from code using
        // R.drawable.progressbar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Drawable progressBarDrawable = getDrawable(R.drawable.progressbar);
            binding.progressBar.setProgressDrawable(progressBarDrawable);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloadprogress;
    }


    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }
    // endregion


    // region Resource Change Listener
    private void startResourceRequests() {
        // Only broadcasts whose action ends with this feature reach this receiver, and onReceive
        // runs on the main thread, so views can be touched directly. The JSON string in the
        // "operationResponse" extra is parsed, and a null result is dropped by
        // processResourceRequest.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String operationResponse = intent.getExtras().getString("operationResponse");
                ResourceRequest request = ResourceRequest.fromJson(operationResponse);
                processResourceRequest(request);
            }
        };


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evtetec.starwarshub.RESOURCE_BROADCAST." + this.getFeature());
        // The form taking RECEIVER_NOT_EXPORTED exists from API 33 and keeps out broadcasts from
        // other apps; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(broadcastReceiver, intentFilter);
        }


        // Start the service for watching resource requests
        Intent resourceService = new Intent(this, ResourceService.class);
        // Runs on every resume; calling startService for a service that is already running only
        // delivers another start command to it.
        startService(resourceService);


        // Register this screen with the resource manager for download responses
        resourceManager.registerDownloadReceiver(this);


        // Issue request for download status
        ResourceContent downloadIdContent = new ResourceContent(this.getFeature() + "_LIST", this.getFeature());
        // The list request, with id feature plus "_LIST", makes the first RESOURCE_AVAILABLE reply
        // set featureAvailable to the current state, so the right button shows.
        resourceHelper.issueRequest(downloadIdContent, "RESOURCE_LIST");
    }


    /**
     * Only the manager registration and the receiver are undone here; the service started in
     * startResourceRequests is not stopped by this method.
     */
    private void stopResourceRequests() {
        // Unregister this screen from the resource manager
        resourceManager.unregisterDownloadReceiver(this);


        // Stop watching for the update object
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }


    private void processResourceRequest(ResourceRequest request) {
        LogInstrumentation.d(ME, "processResourceRequest");
        if (request == null) {
            return;
        }


        ResourceContent content = request.contents;
        if (request.eventName.equals("RESOURCE_AVAILABLE")) {


            // Has the entire file list been downloaded and are all the files accounted for
            boolean allAvailable = content.success && content.bytesTotal > 0;
            // allAvailable needs success, a positive overall byte count, every item fully loaded
            // with a positive size, and at least as many items as ResourceFeature lists for the
            // feature. Example: with three files listed and three items each at 500 of 500 bytes,
            // the result is true; with only two items, or with one item at 200 of 500, it is
            // false.
            List<ResourceContentItem> assetList = content.assetList;
            int listCount = ResourceFeature.filesForFeature(getFeature()).length;
            for (int j = 0; j < assetList.size(); j++) {
                ResourceContentItem item = assetList.get(j);
                allAvailable = allAvailable && (item.bytesTotal > 0 && item.bytesLoaded == item.bytesTotal);
            }
            allAvailable = allAvailable && (listCount <= assetList.size());


            // Only a list or request response for this feature updates availability
            if (content.id.equals(this.getFeature() + "_LIST")) {
                featureAvailable = allAvailable;
            } else if (content.id.equals(this.getFeature() + "_REQUEST")) {
                featureAvailable = allAvailable;
            }


            // Update the UI
            if (featureAvailable) {
                // Animates the bar from its current position up to 100 over 500 ms.
                ObjectAnimator animation = ObjectAnimator.ofInt(binding.progressBar, "progress", 100);
                animation.setDuration(500);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();
                binding.description.setText(getString(R.string.download_success));
                addAurabeshText(binding.description, "!", 0.15f);
                flashRevealViewAfterDelay(binding.description, 100);
            }


            // Runs for every available reply, so the buttons follow featureAvailable even when it
            // is false.
            updateScreen();
        } else if (request.eventName.equals("RESOURCE_PROGRESS")) {


            // Clear the error message
            if (errorMessage) {
                binding.description.setText(getString(R.string.currently_downloading_text));
                addAurabeshText(binding.description, "!", 0.15f);
                flashRevealViewAfterDelay(binding.description, 100);
            }


            // Guard against regressing progress
            if (previousDownloadPercentage < content.percentageComplete()) {
                // Only update once every asset has a known (non-negative) byte count
                for (ResourceContentItem item : content.assetList) {
                    // A negative total means that item's size is not yet known. The return leaves
                    // the whole method, so previousDownloadPercentage stays unchanged and a later
                    // event can still apply the value.
                    if (item.bytesTotal < 0) {
                        return;
                    }
                }


                // Update the progress display
                previousDownloadPercentage = content.percentageComplete();
                // The cast drops the fraction, so 55.7 shows as 55. With 40 stored, 55.7 is
                // applied; a later 30 is then ignored.
                binding.progressBar.setProgress((int) previousDownloadPercentage);
            }
        } else if ((request.eventName.equals("RESOURCE_CANCELLED")) || (request.eventName.equals("RESOURCE_REMOVED"))) {


            // Clear the progress to avoid any awkward states
            ObjectAnimator animation = ObjectAnimator.ofInt(binding.progressBar, "progress", 0);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();


            // Marks the description as holding a message, so the next progress event replaces it.
            errorMessage = true;
            binding.description.setText(getString(R.string.download_cancelled));
            addAurabeshText(binding.description, "!", 0.15f);
            flashRevealViewAfterDelay(binding.description, 100);
        } else if (request.eventName.equals("RESOURCE_ERRORED")) {


            errorMessage = true;
            binding.description.setText(getString(R.string.download_error));
            addAurabeshText(binding.description, "!", 0.15f);
            flashRevealViewAfterDelay(binding.description, 100);
        }
    }


    // Implements ResourceRequestor
    @Override
    public boolean receiveResourceResponse(JSONObject jsonObject, String topic) {
        // Parsing happens on the calling thread; only processResourceRequest is posted to the UI
        // thread, where it may touch views.
        ResourceRequest request = resourceHelper.parseResponse(jsonObject);
        // Handled like the service's broadcasts, on the UI thread; always returns false.
        runOnUiThread(() -> processResourceRequest(request));
        return false;
    }


    private void updateScreen() {
        // The two buttons are always set to opposite states, so exactly one of them is visible.
        binding.cancelDownloadButton.setVisibility(featureAvailable ? View.GONE : View.VISIBLE);
        binding.launchButton.setVisibility(featureAvailable ? View.VISIBLE : View.GONE);
    }


    private void setFeature(String feature, String featureTitle) {
        this.currentFeature = feature;
        this.currentFeatureTitle = featureTitle;
    }


    // Implements ResourceRequestor
    @Override
    public String getFeature() {
        return this.currentFeature;
    }


    // Implements ResourceRequestor
    @Override
    public Context getContext() {
        // Returns the activity itself as the requestor's Context.
        return this;
    }

    // endregion
}
