package com.evtetec.starwarshub_goo.activities.stickers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.PictureActivity;
import com.evtetec.starwarshub_goo.analytics.StickersPictureAnalytics;
import com.evtetec.starwarshub_goo.databinding.ActivitySelfiePictureBinding;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

/**
 * Preview screen for a sticker picture. It uses the selfie picture layout, whose binding
 * PictureActivity holds.
 */
public class StickersPictureActivity extends PictureActivity {

    @Inject StickersPictureAnalytics stickersPictureAnalytics;

    private static final String ME = "StickersPictureActivity";
    /**
     * The key is prefixed with this class's canonical name so it cannot clash with another extra
     * of the same name in the intent.
     */
    private static final String EXTRA_STICKER_TITLE = StickersPictureActivity.class.getCanonicalName() + ".extraStickerTitle";
    /**
     * This is null when the activity is started without getStartIntent, and that null is what the
     * analytics calls below then receive.
     */
    private String stickerTitle;

    /**
     * Static Start Intent for initiating this Activity
     * @param context Context to use to send Intent
     * @param stickerName Title of the sticker, used for analytics
     * @return Configured intent object
     */
    public static Intent getStartIntent(Context context, String stickerName) {
        Intent intent = new Intent(context, StickersPictureActivity.class);
        intent.putExtra(EXTRA_STICKER_TITLE, stickerName );
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the steps below read binding, pictureHolder, userManager and
        // soundManager, and this method assigns none of them.
        super.onCreate(savedInstanceState);

        // sets title for analytics
        stickerTitle = getIntent().getStringExtra(EXTRA_STICKER_TITLE);

        // Reference the buttons
        closeButton = binding.closeButton.getRoot();
        saveButton = binding.saveButton.getRoot();
        shareButton = binding.shareButton.getRoot();

        // Set the close button's icon and text
        ((ImageView)closeButton.findViewById(R.id.iconImageView)).setImageResource(getThemeResource(R.attr.btn_selfie_delete_icon));
        ((TextView)closeButton.findViewById(R.id.titleTextView)).setText(getString(R.string.selfie_delete_button));
        closeButton.setOnClickListener(this::close); // Assign click event

        // Set the save button's icon and text
        ((ImageView)saveButton.findViewById(R.id.iconImageView)).setImageResource(getThemeResource(R.attr.btn_selfie_save_to_roll_icon));
        ((TextView)saveButton.findViewById(R.id.titleTextView)).setText(getString(R.string.selfie_save_button));
        saveButton.setOnClickListener(this::saveToPhotoGallery);

        // Set the share button's icon and text
        ((ImageView)shareButton.findViewById(R.id.iconImageView)).setImageResource(getThemeResource(R.attr.btn_selfie_share_icon));
        ((TextView)shareButton.findViewById(R.id.titleTextView)).setText(getString(R.string.selfie_share_button));
        shareButton.setOnClickListener(this::sharePhoto);

        // The holder must already contain a bitmap, because it is dereferenced with no check.
        // Wider than tall (e.g. 1920x1080) goes to landscapeImageView. Square or taller (e.g.
        // 1080x1080) goes to pictureImageView. Exactly one of the two is left visible.
        Bitmap bitmap = pictureHolder.getBitmap();
        LogInstrumentation.d(ME,"rootview "+ binding.rootView.getWidth());
        LogInstrumentation.d(ME,"bitmap"+ bitmap.getWidth());
        LogInstrumentation.d(ME,"picture image view width "+binding.pictureImageView.getWidth());
        LogInstrumentation.d(ME,"picture image view height "+binding.pictureImageView.getHeight());
        // Set the picture image

           if(bitmap.getWidth()>bitmap.getHeight()){
               binding.landscapeImageView.setImageBitmap(bitmap);
               binding.landscapeImageView.setVisibility(View.VISIBLE);
               binding.pictureImageView.setVisibility(View.GONE);

           }
           else{
               binding.pictureImageView.setImageBitmap(bitmap);
               binding.pictureImageView.setVisibility(View.VISIBLE);
               binding.landscapeImageView.setVisibility(View.GONE);

           }

        // Is the user behind an age gate? If so, hide the share button
        if(userManager.getIsBehindAgeGate()) shareButton.setVisibility(View.GONE);

        // Set up click events
        saveButton.setOnClickListener(this::saveToPhotoGallery);

        // Add sounds to buttons
        soundManager.attachButtonSounds(closeButton);
        soundManager.attachButtonSounds(saveButton);
        soundManager.attachButtonSounds(shareButton);
    }

    /**
     * Left empty, so closing runs only what PictureActivity does itself.
     */
    @Override
    public void onClose() {
        // Overridden from base class. Currently not needed here.
    }

    @Override
    protected String getSaveDescription() {
        // The description this screen hands to PictureActivity for a saved picture.
        return "Sticker";
    }

    @Override
    protected void onSaved() {
       // Reports the save under the title taken from the start intent.
       stickersPictureAnalytics.saveToGallery(stickerTitle);
    }

    @Override
    protected void onShared() {
        // Reports that sharing was opened, using the same sticker title.
        stickersPictureAnalytics.shareOpen(stickerTitle);
    }
}
