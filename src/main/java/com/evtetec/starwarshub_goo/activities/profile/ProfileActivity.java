/*
 * Drives the profile screen: theme switching, a sound-effects toggle, guest, user or age-gate
 * views that follow login events, and a list of downloaded feature assets the user can delete. A
 * theme change sets the static dirtyCache flag and recreates the activity; the next onCreate sees
 * the flag, clears and refills the image cache, recreates the main activity and resets the flag.
 * Asset folder sizes are summed in a queue-service task, and each visible, non-empty group becomes
 * a tappable row whose tag holds its AssetGroup. Confirming a deletion issues a remove request,
 * animates the row away and hides the section once countVisibleAssets reaches zero.
 */
package com.evtetec.starwarshub_goo.activities.profile;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.ProfileAnalytics;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.FillImageCacheListener;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.databinding.ActivityProfileBinding;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.resourcing.ResourceFeature;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.evtetec.starwarshub_goo.resourcing.ResourceOperation;
import com.evtetec.starwarshub_goo.resourcing.ResourceRequestor;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class ProfileActivity extends ActionBarActivity<ActivityProfileBinding>
    implements FillImageCacheListener, BroadcastListener, View.OnClickListener, ResourceRequestor {


  /**
   * Log tag used by every log line in this class.
   */
  static final String ME = "ProfileActivity";

  /**
   * Static, so it survives the recreate triggered by setThemeId and is seen by the new instance's
   * onCreate; while it is true, setThemeId ignores further theme changes.
   */
  private static boolean dirtyCache;

  /**
   * Built by fillAssetList before setupAssetManager reads it; setupAssetManager does nothing while
   * it is null.
   */
  private List<AssetGroup> assetList;

  @Inject
  ProfileAnalytics profileAnalytics;

  /**
   * Number of asset rows currently shown: incremented in the queue task for each row posted and
   * decremented when a deleted row's animation ends; zero hides the section.
   */
  private int countVisibleAssets = 0;

  // Set on registration so the login event that follows isn't logged as a separate login.
  private boolean registeredOneId = false;

  /**
   * Sets up the profile screen and refills the image cache after a theme change.
   *
   * @param b
   */
  @Override
  protected void onCreate(Bundle b) {
    super.onCreate(b);

    // The label shows the current state, using the same strings that toggleSoundEffects sets.
    if (userManager.isSoundEffectsTurnedOff()) {
      binding.soundEffectsButton.setText(getString(R.string.sound_effects_off));
    } else {
      binding.soundEffectsButton.setText(getString(R.string.sound_effects_on));
    }

    LogInstrumentation.d(ME, "Current Theme '" + getString(getThemeResource(R.attr.theme_name)) + "' dirty cache " + dirtyCache);

    // True after setThemeId marked a theme change: the old images are dropped, the cache is
    // refilled with this activity as the completion listener, and the main activity, if present,
    // is recreated as well.
    if (ProfileActivity.dirtyCache) {
      setBusy();
      imageService.clearCache();
      fillImageCache(this);
      if (getMainActivity() != null) {
        getMainActivity().recreate();
      }
    }

    this.checkShowUserUI();

    this.soundManager.attachButtonSounds(this.binding.droidButton.getRoot());
    this.soundManager.attachButtonSounds(this.binding.lightButton.getRoot());
    this.soundManager.attachButtonSounds(this.binding.darkButton.getRoot());
    this.soundManager.attachButtonSounds(this.binding.loginButton);
    soundManager.attachButtonSounds(this.binding.signupButton);
    soundManager.attachButtonSounds(this.binding.soundEffectsButton);
    this.soundManager.attachButtonSounds(this.binding.profileUsername);

    this.soundManager.playProfileOpen();

    fillAssetList();
    setupAssetManager();
    // Reset right after the refill is started, so later theme taps are accepted again;
    // fillingCacheIsCompleted resets it too.
    ProfileActivity.dirtyCache = false;

    // rate prompting
    UserManager.incrementRatePromptPageViewCount(this);

  }

  @Override
  public void onBackPressed() {

    // Back first closes the account options; only a later press leaves the screen.
    if (this.isAccountOptionsVisible()) {
      this.removeAccountOptions();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void handleOneIdEventRegister() {

    super.handleOneIdEventRegister();
    profileAnalytics.signUp();
    // let the login event know that it shouldn't log login by itself
    registeredOneId = true;
    this.checkShowUserUI();
  }

  @Override
  protected void handleOneIDEventLogin() {

    super.handleOneIDEventLogin();

    // Example: register then login sends only signUp; a plain login sends login. The flag is
    // cleared either way, so the next login is counted.
    if (!registeredOneId) {
      profileAnalytics.login();
    }
    registeredOneId = false;
    this.checkShowUserUI();
  }

  @Override
  protected void handleOneIDEventLogout() {

    super.handleOneIDEventLogout();
    // Cleared so that a registration whose login never arrived does not suppress the analytics of
    // the next login.
    registeredOneId = false;
    this.checkShowUserUI();
  }

  /**
   * Chooses one of three states; the age gate takes precedence over login status, so a logged-in
   * user behind it still sees neither view.
   */
  private void checkShowUserUI() {
    if (userManager.getIsBehindAgeGate()) {
      // User is behind the age gate: hide both guest and user views
      binding.profileGuest.setVisibility(View.GONE);
      binding.profileUser.setVisibility(View.GONE);
      binding.settingsLayout.setGravity(Gravity.CENTER);
    } else if (this.isLoggedIn()) {
      this.showUser();
    } else {
      this.showGuest();
    }
  }

  @Override
  protected void handleOneIDEventClose() {

    super.handleOneIDEventClose();

    this.checkShowUserUI();
  }

  /**
   * Builds three groups, each with size 0 and featureManageable false; the selfie group has
   * isVisible false, so setupAssetManager never counts it or gives it a row.
   */
  private void fillAssetList() {

    final Resources res = this.getResources();

    this.assetList = new ArrayList<>();

    this.assetList.add(
        new AssetGroup(
            res.getString(R.string.asset_management_feature_ft),
            0,
            ResourceFeature.directoryForFeature("feature_force_trainer"),
            false,
            true));
    this.assetList.add(
        new AssetGroup(
            res.getString(R.string.asset_management_feature_dogoodforthegalaxy),
            0,
            ResourceFeature.directoryForFeature("feature_do_good_for_the_galaxy"),
            false,
            true));

    this.assetList.add(
        new AssetGroup(
            res.getString(R.string.asset_management_feature_selfie),
            0,
            ResourceFeature.directoryForFeature("feature_selfie"),
            false,
            false));


  }

  @Override
  protected void onResume() {

    super.onResume();

    // Paired with unsubscribe in onPause, so onReceive only runs between onResume and onPause.
    this.subscribe(this, "com.evtetec.starwars_goo.ACTION_LOGIN");

    // Delays of 300, 600 and 900 reveal the three theme titles one after another.
    this.flashRevealViewAfterDelay(binding.droidButton.titleTextView, 300);
    this.flashRevealViewAfterDelay(binding.lightButton.titleTextView, 600);
    this.flashRevealViewAfterDelay(binding.darkButton.titleTextView, 900);

    // Clears busy state on every resume, including the busy state set in onCreate for a cache
    // refill.
    clearBusy();
  }

  @Override
  protected void onPause() {
    unsubscribe();
    super.onPause();
  }

  @Override
  public void onReceive(String action, Bundle params) {
    if ("com.evtetec.starwars_goo.ACTION_LOGIN".equals(action)) {
      this.showUser();
    }
  }

  private void showGuest() {

    binding.profileGuest.setVisibility(View.VISIBLE);
    binding.profileUser.setVisibility(View.GONE);
  }

  private void onFeatureDelete() {
    if (!userManager.isSoundEffectsTurnedOff()) {
      soundManager.playFeatureDelete();
    }
  }

  private void showUser() {

    this.getResources();

    binding.profileGuest.setVisibility(View.GONE);
    binding.profileUser.setVisibility(View.VISIBLE);

    String username = this.oneIDWrapper.getUserName();

    // A null name becomes empty so the label is blanked rather than given null.
    if (username == null) {
      username = "";
    }

    binding.profileUsername.setText(username);
  }

  /**
   * Activity must return a layoutId which will establish the view that the Activity displays.
   *
   * @return int layoutId.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  protected boolean shouldRelayoutViews() {
    return true;
  }

  @Override
  protected ActionBarProperties getActionBarProperties() {
    return new ActionBarProperties(this);
  }

  /**
   * Called when fillImageCache is completed.
   *
   */
  public void fillingCacheIsCompleted() {

    // Completion callback for the fillImageCache call started in onCreate.
    ProfileActivity.dirtyCache = false;
    clearBusy();
  }

  /**
   * Sets app theme to droid,
   */
  public void droidTheme(View view) {
    // The selection is sent to analytics even when setThemeId then ignores it because the theme is
    // unchanged or a change is pending.
    profileAnalytics.themeSelect(R.style.AppThemeDroid);
    setThemeId(R.style.AppThemeDroid);
  }

  /**
   * Sets app theme to light,
   */
  public void lightTheme(View view) {
    profileAnalytics.themeSelect(R.style.AppThemeLight);
    setThemeId(R.style.AppThemeLight);
  }

  /**
   * Sets app theme to dark,
   */
  public void darkTheme(View view) {
    profileAnalytics.themeSelect(R.style.AppThemeDark);
    setThemeId(R.style.AppThemeDark);
  }

  /**
   * Toggles sound effects off and on
   */
  public void toggleSoundEffects(View view) {
    boolean isOff = userManager.isSoundEffectsTurnedOff();
    userManager.setSoundEffectsTurnedOff(!isOff);
    // isOff holds the old state. Example: with sound on (isOff false) the setting turns off,
    // sound_effects_off is sent, and the off label is shown.
    String soundEffectName = !isOff ? "sound_effects_off" : "sound_effects_on";
    profileAnalytics.soundEffectsChange(soundEffectName);
    if (!isOff) {
      binding.soundEffectsButton.setText(getString(R.string.sound_effects_off));
    } else {
      binding.soundEffectsButton.setText(getString(R.string.sound_effects_on));
    }

  }

  /**
   * Load themeId. Marks the cache dirty and recreates the activity so the cache is refilled
   * with images from the new theme.
   *
   * @param themeId,
   */
  private void setThemeId(int themeId) {

    // A change is already pending; returning here avoids a second recreate before the cache has
    // been refilled.
    if (ProfileActivity.dirtyCache) {
      return;
    }

    // Choosing the current theme does nothing, so there is no cache clear and no recreate.
    if (themeId == this.getThemeResource()) {
      return;
    }

    ProfileActivity.dirtyCache = true;

    this.setThemeResource(themeId);
    // The recreated activity runs onCreate again, where the dirty flag triggers the cache refill.
    recreate();
  }

  private void removeAsset(AssetGroup asset) {

    final ResourceOperation op = new ResourceOperation(this);

    // The identification joins a fixed prefix and the group label; the operation is then
    // serialized as a RESOURCE_REMOVE request and issued together with the feature directory.
    op.identification = "profile_kill_" + asset.label;
    op.featureDirectory = asset.featureDirectory;

    op.setOperationType(ResourceOperation.Type.Remove);

    String removeRequest = op.toJSONWithRequestType("RESOURCE_REMOVE");
    issueResourceServiceRequest(removeRequest, asset.featureDirectory);

    // Plays the delete sound whenever a sound manager exists, without the sound-effects check that
    // onFeatureDelete makes.
    if (this.soundManager != null) {
      this.soundManager.playFeatureDelete();
    }
  }

  private void setupAssetManager() {

    if (this.assetList == null) {
      return;
    }

    // Folder sizes are computed inside the queue task; every view change is handed to onUIThread.
    this.queueService.dispatchAsync(
        () -> {
          for (AssetGroup group : this.assetList) {
            long size = 0;

            LogInstrumentation.d(ME, "retrieving folder size for " + group.featureDirectory);

            ResourceHelper helper = new ResourceHelper(this);

            // Sizes of all directories found for the group are added up; a group with no files
            // totals 0 and gets no row.
            List<File> dirs = helper.getFeatureDirectories(group.featureDirectory, null, true, false);

            for (int i = 0; i < dirs.size(); i++) {
              size += ResourceHelper.getFolderSize(dirs.get(i));
            }

            // Counted here, when the row is posted rather than when it is built, so the check
            // after the loop sees every queued row.
            if (size > 0 && group.isVisible) {
              final long finalSize = size;
              countVisibleAssets++;
              this.onUIThread(
                  () ->
                      setupAssetView(group, finalSize));
            }
          }
          // only show asset list if we have assets to show.
          if (countVisibleAssets > 0) {
            this.onUIThread(() -> binding.profileAssets.setVisibility(View.VISIBLE));
          }
        });
  }

  /**
   * The view's tag carries the AssetGroup so that onClick can tell which group a row stands for.
   */
  public void setupAssetView(AssetGroup asset, long folderSize) {
    if (!asset.isVisible) {
      return;
    }

    View v = this.getLayoutInflater().inflate(R.layout.asset_deletion_layout, null);
    v.setTag(asset);

    TextView t = v.findViewById(R.id.titleText);

    // Bytes become whole kilobytes first, and the megabyte and gigabyte values are float divisions
    // of that truncated number. Example: 1,500,000 bytes gives 1464K, then f = 1.43, so the label
    // becomes 1M; exactly 1024K gives f = 1.0, which is not above 1, so the label stays 1024K.
    folderSize /= 1024; // Kilobyte
    t.setText(asset.label + " (" + (int) folderSize + "K)");

    float f = folderSize / (float) 1024; // Megabyte
    if (f > 1.0f) {
      t.setText(asset.label + " (" + (int) f + "M)");
    }

    f = f / (float) 1024; // Gigabyte
    if (f > 1.0f) {
      t.setText(asset.label + " (" + (int) f + "G)");
    }

    binding.assetManagementLayout.addView(v);
    this.scaleLayout.reLayout(v);
    v.setOnClickListener(this);
  }

  public void onClick(View v) {

    // Only rows built by setupAssetView carry an AssetGroup tag; a view without one is ignored.
    AssetGroup group = (AssetGroup) v.getTag();

    if (group == null) {
      return;
    }

    showDeletionConfirmationDialog(group, v);
  }

  /**
   * receiveResourceResponse - implementation required for ResourceRequestor interface
   *
   * @return boolean/void always true.
   */
  @Override
  public boolean receiveResourceResponse(org.json.JSONObject result, String requestType) {

    // Logs the response indented by 4. A null result fails the instanceof test, throws in toString
    // and lands in the catch; the method returns true in every case.
    try {
      LogInstrumentation.d(ME, !(result instanceof JSONObject) ? result.toString(4) : JSONObjectInstrumentation.toString(result,4));
    } catch (Exception e) {
      LogInstrumentation.d(ME, "exception logging resource response");
    }
    return true;
  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * getFeature - implementation required for ResourceRequestor interface, we are enabling Force
   * Trainer feature so return that.
   *
   * @return String.
   */
  @Override
  public String getFeature() {
    // Requests from this screen report the force trainer feature whichever group is being removed.
    return "feature_force_trainer";
  }

  private void updateAssetList() {

    // Called after each animated removal; hides the whole asset section once the last row is gone.
    if (this.countVisibleAssets == 0) {
      binding.profileAssets.setVisibility(View.GONE);
    }
  }

  /**
   * Inner class describing one deletable group. size keeps the value passed in (0 from
   * fillAssetList), while the shown size comes from the folder scan; neither constructor sets
   * fileUris.
   */
  public class AssetGroup {
    String label;
    int size;
    boolean featureManageable;
    boolean isVisible;
    String featureDirectory;
    List<String> fileUris;

    public AssetGroup() {}

    public AssetGroup(
        String label,
        int size,
        String featureDirectory,
        boolean featureManageable,
        boolean isVisible) {
      this.label = label;
      this.size = size;
      this.featureDirectory = featureDirectory;
      this.featureManageable = featureManageable;
      this.isVisible = isVisible;
    }
  }

  public void showTestHarnessResourceManagement(View v) {
  }

  public void showDeletionConfirmationDialog(AssetGroup asset, final View v) {

    // featureManageable selects the warning body; every group built in fillAssetList has it false.
    final String messageStr = asset.featureManageable ? getString(R.string.delete_feature_managed_asset_warning_body)
            : getString(R.string.delete_asset_warning_body);

    final StarWarsDialog starWarsDialog = new StarWarsDialog(this, this.scaleLayout,
            messageStr, getString(R.string.cancel), getString(R.string.ok));

    starWarsDialog.setHeaderText(getResources().getString(R.string.delete_asset_warning_header));

    starWarsDialog.setLeftButton(getString(R.string.cancel));
    starWarsDialog.setRightButton(getString(R.string.ok));

    starWarsDialog.setMaxLines(4);

    // Cancel only closes the dialog.
    starWarsDialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, v1 -> {
      starWarsDialog.dismiss();
    });

      starWarsDialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, v12 -> {
              starWarsDialog.dismiss();
              // The removal is requested first; the row then shrinks to zero height over 400 and
              // is hidden when the animation ends.
              removeAsset(asset);

              final View viewToAnimateAway = v;
              viewToAnimateAway.animate().scaleY(0.0f).setDuration(400).setListener(new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationStart(Animator animator) {

                  }

                  @Override
                  public void onAnimationEnd(Animator animator) {
                      viewToAnimateAway.setVisibility(View.GONE);
                      countVisibleAssets--;
                      updateAssetList();
                  }

                  @Override
                  public void onAnimationCancel(Animator animator) {

                  }

                  @Override
                  public void onAnimationRepeat(Animator animator) {

                  }
              });
      });

    starWarsDialog.show();
    starWarsDialog.flashReveal();
  }
}
