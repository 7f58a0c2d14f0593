/*
 * Builds the info screen: styled link buttons, a version line, social buttons, and links that open
 * either an in-app web page or a confirmation dialog. onCreate reads the config synchronously,
 * then styles the views, hides sections for age-gated or restricted users and for non-US locales,
 * and wires click listeners and sounds. The three config-driven link handlers do nothing while
 * config is still null. Links opened through openExternalLink go through a confirmation dialog, an
 * analytics event and a one-time cookies dialog before the browser opens.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.analytics.InfoAnalytics;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.config.ConfigManager;
import com.evtetec.starwarshub_goo.config.StarWarsConfig;
import com.evtetec.starwarshub_goo.databinding.ActivityInfoBinding;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import javax.inject.Inject;

public class InfoActivity extends ActionBarActivity<ActivityInfoBinding> {

    private static final String ME = "InfoActivity";
    /**
     * Written by onCreate, and possibly later by the subscribe callback. It is read by the three
     * config-driven click handlers.
     */
    private StarWarsConfig config;
    /**
     * Injected by InfoActivity_MembersInjector. It is read only inside the dialog's OK callback.
     */
    @Inject
    InfoAnalytics infoAnalytics;


    /**
     * Appends the app's package name to the rate-and-review string resource. For example, a
     * resource ending in "?id=" and the package com.example.app give "...?id=com.example.app".
     */
    public static String rateURL(Context context) {
        return context.getResources().getString(R.string.rateAndReviewURL) + context.getPackageName();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Must run before binding is read below, because binding comes from the base class.
        super.onCreate(savedInstanceState);

         config = ConfigManager.getInstance(this).getStarWarsConfigSync();
         // Without the splash screen in this process (a deep link, a restored task) no config is
         // loaded yet: load it now; the links read it only when used.
         if (config == null) {
             ConfigManager.getInstance(this).getStarWarsConfig().subscribe(
                     loaded -> config = loaded, error -> LogInstrumentation.e(ME, "config: " + error));
         }

        decorate(StarWarsFontProvider.StarWarsFont.LIGHT,
                binding.visitStarWarsButton, binding.starWarsHelpdeskButton,
                binding.privacyPolicyButton, binding.termsOfUseButton,
                binding.doNotSellInfoButton, binding.californiaRightsButton,
                binding.versionTextView);
        // Runs after the plain decorate call that styled these same two buttons, and gives each of
        // them a pair of fonts.
        decorateTextView(binding.visitStarWarsButton, 5,
                StarWarsFontProvider.StarWarsFont.LIGHT, StarWarsFontProvider.StarWarsFont.MEDIUM);
        decorateTextView(binding.starWarsHelpdeskButton, 9,
                StarWarsFontProvider.StarWarsFont.ITALIC, StarWarsFontProvider.StarWarsFont.LIGHT);

        showVersionInfo(binding.versionTextView);

        // Age-gated or restricted users see neither the follow text nor the row of social buttons.
        if (userManager.getIsBehindAgeGate() || isRestrictedAccount()) {
            binding.followTextView.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
        }

        // Only an exact match with Locale.US keeps the California rights button. A locale such as
        // en_GB or es_US hides it.
        if (!Locale.getDefault().equals(Locale.US)) {
            binding.californiaRightsButton.setVisibility(View.GONE);
        }
        // Only these three links get listeners here, and each handler returns early while config
        // is null.
        binding.visitStarWarsButton.setOnClickListener(this::openStarWars);
        binding.californiaRightsButton.setOnClickListener(this::openCaliforniaRights);
        binding.doNotSellInfoButton.setOnClickListener(this::openDoNotSellMyInfo);

        // Button sounds are attached to seven buttons here. The privacy, terms, do-not-sell and
        // California buttons get none in this method.
        soundManager.attachButtonSounds(binding.visitStarWarsButton);
        soundManager.attachButtonSounds(binding.starWarsHelpdeskButton);
        soundManager.attachButtonSounds(binding.facebookButton);
        soundManager.attachButtonSounds(binding.tumblrButton);
        soundManager.attachButtonSounds(binding.twitterButton);
        soundManager.attachButtonSounds(binding.instagramButton);
        soundManager.attachButtonSounds(binding.youtubeButton);
        soundManager.playInfoOpen();

        if(!userManager.hasCookiesPolicy()){
            View newCookiesTopFakeMargin = findViewById(R.id.cookies);
            // findViewById returns null when the current layout has no view with the cookies id,
            // so the check prevents a crash.
            if(newCookiesTopFakeMargin != null) {
                newCookiesTopFakeMargin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ActionBarProperties getActionBarProperties() {
        return new ActionBarProperties(this);
    }

    /**
     * Both buttons dismiss the dialog. Only OK records analytics, as a follow event when the view
     * id counts as a follow action and otherwise as a link event. OK then shows the one-time
     * cookies dialog, whose callback opens the view's localized link.
     */
    private void openWebsite(final View view, String headerText, String bodyText) {
        final StarWarsDialog dialog = new StarWarsDialog(InfoActivity.this, scaleLayout, bodyText,
                getString(R.string.cancel),
                getString(R.string.ok));
        dialog.setHeaderText(headerText);
        dialog.setLeftButton(getString(R.string.cancel));
        dialog.setRightButton(getString(R.string.ok));
        dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, v -> dialog.dismiss());
        dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, v -> {
            dialog.dismiss();
            if(infoAnalytics.isFollowAction(view.getId())){
                infoAnalytics.follow(view.getId());
            }
            else {
                infoAnalytics.link(view.getId());
            }
            oneTimeCookiesDialog(() -> {
                try {
                    super.openApiLocalizedNewBrowser(view);
                } catch (UnsupportedEncodingException e) {
                    LogInstrumentation.d(ME, e.toString());
                    e.printStackTrace();
                }
            });
        });
        dialog.show();
        dialog.flashReveal();
    }

    /**
     * Shows the external link warning dialog before opening the link of the given view.
     */
    public void openExternalLink(final View view) {
        openWebsite(view, getString(R.string.externallink_warning_header),
                getString(R.string.externallink_warning_body));
    }

    private void openDoNotSellMyInfo(final View view) {
        // Returns silently until the config load started in onCreate delivers a value; if that
        // load fails, it keeps returning.
        if (config == null) return;
        openUrlInNewActivity(getString(R.string.info_do_not_sell_my_info), config.getExternalURLs().getDoNotSell());
    }

    private void openCaliforniaRights(final View view) {
        if (config == null) return;
        openUrlInNewActivity(getString(R.string.info_california_rights), config.getExternalURLs().getCaPrivacy());
    }

    private void openStarWars(final View view) {
        if (config == null) return;
        openUrlInNewActivity(getString(R.string.info_visit_star_wars_com), config.getExternalURLs().getStarWars());
    }

    /**
     * Opens WebPageActivity with the share action hidden. The URL passes through addUrlMetadata
     * before it is put into the extras.
     */
    private void openUrlInNewActivity(String title, String url) {
        startActivity(WebPageActivity.getStartIntent(this, WebPageActivity.Extras.builder()
                .navTitle(title)
                .url(addUrlMetadata(url))
                .hideShare(true)
                .build()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected int getMarginTop() {
        return 0;
    }

    @Override
    protected boolean shouldRelayoutViews() {
        return true;
    }

}
