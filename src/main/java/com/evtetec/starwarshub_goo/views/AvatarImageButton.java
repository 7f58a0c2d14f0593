/*
 * Shows avatar image bytes as a rounded image on a clickable button with a pressed state. Callers
 * pass raw image data to createDrawble, which decodes it at native pixel size and rounds it
 * through BitmapProcessor. It then builds an alpha copy and combines both into a state-list
 * drawable, which it returns rather than setting on the button. The constructor fetches
 * BitmapProcessor from the RoboGuice injector, so createDrawble depends on the view being built
 * outside layout-editor preview.
 */
package com.evtetec.starwarshub_goo.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.evtetec.starwarshub_goo.images.ImageService;
import com.google.inject.Inject;
import com.google.inject.Injector;

import roboguice.RoboGuice;

/**
 * This extends an ImageButton to show an avatar as a rounded image
 * with a pressed state.
 */
public class AvatarImageButton extends ImageButton {

	private static final String ME = "NWImageViewWithRounded";
	@Inject
	ImageService imageService;
	@Inject
	private BitmapProcessor bitmapProcessor;

	/**
	 * Returns null when imageData is null or cannot be decoded. Otherwise returns a state-list drawable built from the
	 * rounded bitmap and an alpha copy of it.
	 */
	public Drawable createDrawble(byte[] imageData){
        StateListDrawable drawable = null;

        if(imageData != null){
            final Resources res = getResources();

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // These options switch off density scaling, so the bitmap keeps the source's pixel
            // dimensions whatever the screen density.
            options.inScaled = false;
            options.inDensity = 0;
            options.inTargetDensity = 0;

            final Bitmap decodedByteArrayBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length,options);
            if(decodedByteArrayBitmap == null){
                return null;
            }
            final Bitmap circularBitmap = bitmapProcessor.getRoundedImage(decodedByteArrayBitmap);
            // The decoded source is recycled right after rounding; only circularBitmap and its
            // alpha copy are used from here on.
            decodedByteArrayBitmap.recycle();
            final Bitmap transparentBitmap = bitmapProcessor.createAlphaBitmap(circularBitmap);

         	// The rounded bitmap and its alpha copy are wrapped as BitmapDrawables with the view's
         	// resources and combined into one pressed-state drawable.
         	drawable = bitmapProcessor.createDrawableWithPressedState(new BitmapDrawable(res, circularBitmap), new BitmapDrawable(res, transparentBitmap));
        }
     	
        return drawable;
	}
	
	public AvatarImageButton(Context context) {
		this(context, null);
	}

	public AvatarImageButton(Context context, AttributeSet attrs) {
		this(context,attrs, 0);
	}
	
	public AvatarImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Clickable is forced on so the pressed state of the drawable can be shown on touch.
		setClickable(true);

		// In edit mode no injector lookup happens, so bitmapProcessor stays unset and
		// createDrawble would fail if called.
		if(!isInEditMode()) {
			final Injector injector = RoboGuice.getInjector(context);
			bitmapProcessor = injector.getInstance(BitmapProcessor.class);
		}
	}

}
