/*
 * Fades the top edge of every bitmap set on this blurred network image view from transparent to
 * opaque. The constructor derives the fade height from the theme's action bar size. setImageBitmap
 * then masks a mutable copy of the bitmap before passing it to the parent.
 */
package com.evtetec.starwarshub_goo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * This extends NetworkImageViewWithBlur such that the top edge of the images
 * fades from transparent to opaque over a height derived from the action bar size.
 */
public class FadingNetworkImageViewWithBlur extends NetworkImageViewWithBlur
{

	private static final String ME = "FNWImageViewWithBlur";
	/**
	 * Zero means no fade is applied; it stays zero if the theme has no action bar size.
	 */
	private float fadePixels = 0;


	public FadingNetworkImageViewWithBlur(Context context)
	{
		this(context, null);
	}


	public FadingNetworkImageViewWithBlur(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}


	public FadingNetworkImageViewWithBlur(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}


	private void init(Context context) {
		final TypedValue tv = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
			final int actionBarMeasure = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
			// For example, a 168 px action bar gives a fade height of 112 px.
			fadePixels = actionBarMeasure / 1.5f;
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		if (fadePixels > 0 && bm != null) {
			// Copying into a mutable ARGB_8888 bitmap gives an alpha channel to write into and
			// leaves the caller's bitmap unchanged.
			final Bitmap resultingBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
			final Canvas canvas = new Canvas(resultingBitmap);

			final Shader shader = new LinearGradient(0, 0, 0, fadePixels, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.REPEAT);

			final Paint paint = new Paint();
			// DST_IN keeps the bitmap's pixels scaled by the gradient's alpha, so row 0 becomes
			// transparent and rows at fadePixels stay opaque.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			paint.setShader(shader);
			canvas.drawRect(0, 0, bm.getWidth(), fadePixels, paint);

			super.setImageBitmap(resultingBitmap);
		} else {
			super.setImageBitmap(bm);
		}
	}

}
