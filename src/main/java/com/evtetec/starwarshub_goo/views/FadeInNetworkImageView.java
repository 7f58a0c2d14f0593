/*
 * NetworkImageView that fades each delivered bitmap in over FADE_IN_TIME_MS. After any bitmap or
 * resource is set, it tells an optional listener, passing the view's tag.
 */
package com.evtetec.starwarshub_goo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the
 * associated request.
 */
public class FadeInNetworkImageView extends NetworkImageView {

	/**
	 * A public, mutable field, so each instance can change or disable the fade.
	 */
	public int FADE_IN_TIME_MS = 300;
	public FadeInNetworkImageView(Context context) {
		super(context);
	}

	public FadeInNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setImageBitmap(Bitmap bm) {
		// Zero or a negative time shows the bitmap at once with no animation.
		if (this.FADE_IN_TIME_MS > 0) {
			// Alpha drops to 0 first, so every new bitmap restarts the fade even if the last one
			// was fully shown.
			setAlpha(0f);
			setImageDrawable(new BitmapDrawable(getContext().getResources(), bm));
			animate().alpha(1f).setDuration(FADE_IN_TIME_MS);
		} else {
			setImageDrawable(new BitmapDrawable(getContext().getResources(), bm));
		}
		if(imageAvailableListener != null){
			// The tag lets one listener tell several views apart.
			imageAvailableListener.onImageAvailable(getTag());
		}
	}
	
	@Override
	public void setImageResource(int resid) {
		super.setImageResource(resid);
		if(imageAvailableListener != null){
			imageAvailableListener.onImageAvailable(getTag());
		}
	};
	
	public interface OnImageAvailableListener{
		public void onImageAvailable(Object tag);
	}
	
	 private OnImageAvailableListener imageAvailableListener;

	public void setImageAvailableListener(
			OnImageAvailableListener imageAvailableListener) {
		this.imageAvailableListener = imageAvailableListener;
	}
}
