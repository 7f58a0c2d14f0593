/*
 * Makes entry into the Unity VR scene depend on a promo video watched once per calendar day.
 * onCreate reads the date stored for the last watched video. If that date is today it goes
 * straight to startVR; otherwise it shows a busy state and downloadConfig fetches the video config
 * on a background queue. A promo URL leads to playVideo, which records today's date and opens
 * PlayVideoActivity. A null config, a null URL or any exception falls back to startVR. Both
 * startVR and playVideo finish this activity.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.application.StarWarsApplication;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.model.VideoConfigModel;
import com.evtetec.unitywrapper.MainGoogleUnityActivity;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class VirtualRealityActivity extends BaseUnityActivity {
    public static String ME = "VirtualRealityActivity";

    /**
     * Set by VirtualRealityActivity_MembersInjector.injectStarWarsDataService, and read only
     * inside downloadConfig's background task.
     */
    @Inject
    StarWarsDataService starWarsDataService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (watchedAdvertToday()) {
            startVR();
        } else {
            // A theme id of 0 means none is stored, so the application's manifest theme is used
            // instead.
            int themeId = userManager.getThemeId();
            setTheme(themeId == 0 ? getApplicationInfo().theme : themeId);
            getSupportActionBar().hide();

            setBusy();

            downloadConfig();
        }
    }

    private void startVR() {
        // The URL is worked out on the calling thread. The Intent is then built and started
        // through dispatchInMain, because startVR is also reached from downloadConfig's async
        // task.
        final String finalRetweetTargetJsonUri = getTargetJsonUriForVirtualReality();

        queueService.dispatchInMain(() -> {
            Intent intent = new Intent(getApplicationContext(), MainGoogleUnityActivity.class);
            intent.putExtra("scene_name", "retweet");
            // When getRedirectUrl returns null, the jsonUrl extra is left off and only scene_name
            // plus the common extras are sent.
            if (finalRetweetTargetJsonUri != null) {
                intent.putExtra("jsonUrl", finalRetweetTargetJsonUri);
            }

            addCommonExtras(intent);
            Log.d(ME, "VR theme " + intent.getStringExtra("THEME_KEY"));
            ((StarWarsApplication) getApplication()).updateUnityFeatureVirtualRealityOpened();
            startActivity(intent);

            finish();
        });
    }

    private String getTargetJsonUriForVirtualReality() {
        final String apiEndpointUrl = getResources().getString(R.string.api_endpoint);
        final String vrRetweetTargetUrl = apiEndpointUrl + "modules/vr_assets";
        String vrRetweetTargetUrl2 = userManager.getRedirectUrl(vrRetweetTargetUrl);
        return vrRetweetTargetUrl2;
    }

    /**
     * Compares year and day-of-year from the default Calendar. A video watched at 23:59 counts
     * only until midnight, and the same day one year earlier gives sameYear false.
     */
    private boolean watchedAdvertToday() {
        Date lastVrVideoWatchedDate = userManager.getDateVRVideo();

        if (lastVrVideoWatchedDate == null) return false;

        Calendar cal = Calendar.getInstance();

        Calendar vrAdvertWatchedCalendarDate = Calendar.getInstance();
        vrAdvertWatchedCalendarDate.setTime(lastVrVideoWatchedDate);

        boolean sameYear = cal.get(Calendar.YEAR) == vrAdvertWatchedCalendarDate.get(Calendar.YEAR);
        boolean sameDay = cal.get(Calendar.DAY_OF_YEAR) == vrAdvertWatchedCalendarDate.get(Calendar.DAY_OF_YEAR);

        return sameYear && sameDay;
    }

    private void downloadConfig() {
        queueService.dispatchAsync(() -> {
            try {
                VideoConfigModel videoConfigModel = starWarsDataService.getVideoConfig();

                // The video is played only when both the config and its Video_Verizon_Promo field
                // are non-null.
                if (videoConfigModel != null) {
                    String vrBeforeVideoUrl = videoConfigModel.Video_Verizon_Promo;
                    if (vrBeforeVideoUrl != null) {
                        playVideo(vrBeforeVideoUrl);
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e(ME, "downloadConfig", e);
            }

            // Reached on a null config, a null promo URL or a caught exception, so the user still
            // gets into VR without the video.
            startVR();
        });
    }

    private void playVideo(String videoUrl) {

        Log.d(ME, "playVideo: " + videoUrl);

        // The date is stored before the video starts, so watchedAdvertToday returns true on the
        // next entry that day even if the video is not watched to the end.
        userManager.setDateVRVideo(Calendar.getInstance().getTime());

        startActivity(PlayVideoActivity.getStartIntent(VirtualRealityActivity.this, PlayVideoActivity.Extras.builder()
                .videoUrl(videoUrl)
                .hideMediaControls(true)
                .portraitOnly(true)
                .vrOnComplete(true)
                .build()));

        finish();
    }
}
