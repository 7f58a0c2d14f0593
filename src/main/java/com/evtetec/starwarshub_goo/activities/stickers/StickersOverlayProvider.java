/*
 * Draws a user-placed sticker, optionally over a gallery image, in two ways: onto a TextureView
 * preview on a background thread, or onto a copy of a captured photo. init must run first with a
 * laid-out view, because it reads the view's size and clears earlier choices. update,
 * updateSticker and updateGalleryBitmap store the current choices and can start redraw, which
 * spawns a thread that runs run. run and createPhotoOverlayBitmap share two helpers: the gallery
 * image is scaled to the canvas width, then the sticker is scaled, centred and shifted by its drag
 * offset. Decoded bitmaps live in a per-type cache that recycle frees, and the progress bar and
 * listener are touched only through tasks posted to the main queue.
 */
package com.evtetec.starwarshub_goo.activities.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.stickers.model.Cast;
import com.evtetec.starwarshub_goo.activities.stickers.model.Environment;
import com.evtetec.starwarshub_goo.activities.stickers.model.Gear;
import com.evtetec.starwarshub_goo.activities.stickers.model.Sticker;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.di.ActivityScope;
import com.evtetec.starwarshub_goo.resourcing.ResourceHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.Executors;

import javax.inject.Inject;

@ActivityScope
public class StickersOverlayProvider implements Runnable
{
	static final String ME = "StickersOverlayProvider";
	private QueueService queueService;
	private Context context;
	private ResourceHelper resourceHelper;

	enum ImageType
	{
		STICKER, ENVIRONMENT, MASK, CAST, GEAR, WEAPON, PROBE
	}

	public enum Location
	{
		LEFT, MIDDLE, RIGHT, BACKGROUND
	}

	public interface StickersOverlayListener
	{
		void finishedDrawing();
	}

	/**
	 * Entries are removed by update when the matching selection changes, and all are recycled by
	 * recycle. STICKER and PROBE bitmaps are returned before the put in getBitmap, so they are
	 * decoded again on each call and never enter this cache.
	 */
	Hashtable<ImageType, Bitmap> bitmapCache = new Hashtable<ImageType, Bitmap>(5);
	TextureView textureView;
	Gear gear;
	Environment environment;
	Cast cast;
	Sticker sticker;
	boolean available;
	int maskId = 0;
	int resId = 0;
	int textureWidth;
	int textureHeight;
	Bitmap galleryBitmap;
	Location location = Location.RIGHT;
	private boolean recycled = false;
	ProgressBar progressBar;


	/**
	 * Each array holds four values in the order given above getMaskRect, and getMaskRect picks one
	 * array per gear.
	 */
	private float[] maskPercentagesPilot = { 0.3763021f, 0.24609375f, 0.64713544f, 0.58984375f };
	private float[] maskPercentagesLeia = { 0.37109375f, 0.17708333f, 0.64973956f, 0.52473956f };
	private float[] maskPercentagesJedi = { 0.3736979f, 0.15494792f, 0.63932294f, 0.6432292f };
	private float[] maskPercentagesFroze = { 0.3888889f, 0.0359375f, 0.7138889f, 0.265625f };
	private float[] maskPercentagesHera = { 0.3888889f, 0.08802083f, 0.7138889f, 0.36979166f };
	private float[] maskPercentagesKanan = { 0.3888889f, 0.08802083f, 0.7138889f, 0.31770834f };
	private float[] maskPercentagesKallus = { 0.3888889f, 0.14010416f, 0.7138889f, 0.36979166f };

	/**
	 * Drag offsets are measured in these units. run overwrites both values with the texture view
	 * size on every sticker draw, so the photo path uses whatever size the last preview draw left
	 * here.
	 */
	int environmentWidth = 1080;
	int environmentHeight = 1920;
	/**
	 * init sets this to scale * textureWidth / environmentWidth, for example 1 * 540 / 1080 = 0.5.
	 * Because init multiplies the current value, a second init with the same 540-wide view gives
	 * 0.25.
	 */
	private float scale = 1f;
	float scaleFactor = 1f;

	int yOffset = 0;


	private StickersOverlayListener selfieOverlayListener;

	public StickersOverlayListener getSelfieOverlayListener()
	{
		return selfieOverlayListener;
	}

	public void setSelfieOverlayListener(StickersOverlayListener stickersOverlayListener)
	{
		this.selfieOverlayListener = stickersOverlayListener;
	}

	/**
	 * run holds this lock for its whole body, so at most one redraw thread locks and draws the
	 * canvas at a time, and later threads wait.
	 */
	private Object runLock = new Object();

	@Inject public StickersOverlayProvider(@ActivityContext Context context, QueueService queueService, ResourceHelper resourceHelper)
	{
		this.context = context;
		this.queueService = queueService;
		this.resourceHelper = resourceHelper;
	}

	/**
	 * A second call does nothing because of the recycled flag. Every cached bitmap is recycled, so
	 * callers must stop using any bitmap that came from the cache. The gallery bitmap is only
	 * dropped, not recycled.
	 */
	public void recycle()
	{
		if (isRecycled())
		{
			return;
		}
		for (Bitmap item : bitmapCache.values())
		{
			item.recycle();
		}

		sticker = null;
		galleryBitmap = null;

		bitmapCache.clear();

		System.gc();

		recycled = true;
	}

	public boolean isRecycled()
	{
		return recycled;
	}

	/**
	 * The width and height read here are 0 if the view has not been laid out yet, which makes
	 * scale 0. Cast, gear and sticker are cleared but environment is kept, so the next update
	 * compares against the previous environment.
	 */
	public void init(TextureView textureView, ProgressBar progressBar)
	{
		bitmapCache.clear();
		recycled = false;
		location = Location.MIDDLE;
		this.textureView = textureView;
		this.progressBar = progressBar;
		// Non-opaque, so the areas that run clears to transparent show whatever lies behind the
		// view.
		this.textureView.setOpaque(false);
		cast = null;
		gear = null;
		sticker = null;
		galleryBitmap = null;
		resId = 0;
		maskId = 0;
		available = true;
		textureWidth = textureView.getWidth();
		textureHeight = textureView.getHeight();
		LogInstrumentation.d(ME, "sticker textureWidth " + textureWidth + " textureHeight " + textureHeight);

		this.scale = (this.scale * textureWidth) / this.environmentWidth;
	}

	/**
	 * Needs a non-null gear. Only two gear ids map to a probe drawable, and every other id returns
	 * the string id used as a "none" sentinel.
	 */
	private int getProbeResourceId()
	{
		int probeResourceId = R.string.selfie_probe_none;

		switch (gear.getResId())
		{
			case R.string.selfie_gear_froze:
				probeResourceId = R.drawable.selfie_probe_froze;
				break;
			case R.string.selfie_gear_hera:
				probeResourceId = R.drawable.selfie_probe_hera;
				break;
		}
		return probeResourceId;
	}

	/**
	 * Returns null for the sentinel, and otherwise a newly decoded bitmap on every call.
	 */
	public Bitmap getProbeBitmap()
	{
		int probeResourceId = getProbeResourceId();

		Bitmap pBitmap;

		if (probeResourceId == R.string.selfie_probe_none)
		{
			pBitmap = null;
		} else
		{
			pBitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), probeResourceId);
		}

		return pBitmap;
	}

	/**
	 * Needs a non-null sticker. A missing file raises FileNotFoundException, which is an
	 * IOException, so it is caught: the stack trace is printed and null is returned.
	 */
	public Bitmap getStickerBitmap()
	{
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		try (FileInputStream in = new FileInputStream(sticker.getFile()))
		{
			bitmap = BitmapFactoryInstrumentation.decodeStream(in, null, options);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	// left, top, right, bottom
	public float[] getMaskRect()
	{
		// A null gear, or any gear id not listed below, falls back to the Leia values. The shared
		// array itself is returned, so writing into it changes the result of every later call.
		float[] rc;
		if (gear == null)
		{
			rc = maskPercentagesLeia;
		} else
		{
			switch (gear.getResId())
			{
				case R.string.selfie_gear_chamber_jedi:
				case R.string.selfie_gear_endor_jedi:
				case R.string.selfie_gear_hoth_jedi:
				case R.string.selfie_gear_tantiveiv_jedi:
				case R.string.selfie_gear_tatooine_jedi:
					rc = maskPercentagesJedi;
					break;

				case R.string.selfie_gear_chamber_leia:
				case R.string.selfie_gear_endor_leia:
				case R.string.selfie_gear_hoth_leia:
				case R.string.selfie_gear_tantiveiv_leia:
				case R.string.selfie_gear_tatooine_leia:
					rc = maskPercentagesLeia;
					break;

				case R.string.selfie_gear_chamber_pilot:
				case R.string.selfie_gear_endor_pilot:
				case R.string.selfie_gear_hoth_pilot:
				case R.string.selfie_gear_tantiveiv_pilot:
				case R.string.selfie_gear_tatooine_pilot:
					rc = maskPercentagesPilot;
					break;

				case R.string.selfie_gear_froze:
					rc = maskPercentagesFroze;
					break;
				case R.string.selfie_gear_hera:
					rc = maskPercentagesHera;
					break;
				case R.string.selfie_gear_kanan:
					rc = maskPercentagesKanan;
					break;
				case R.string.selfie_gear_kallus:
					rc = maskPercentagesKallus;
					break;

				default:
					rc = maskPercentagesLeia;
			}
		}
		return rc;
	}

	/**
	 * A cache hit is returned as is. A decoded bitmap that reaches the put gets alpha enabled and
	 * is cached, while a null result is not cached, so the next call tries to decode again.
	 */
	private Bitmap getBitmap(ImageType type)
	{
		Bitmap bitmap = bitmapCache.get(type);
		if (bitmapCache.get(type) == null)
		{
			switch (type)
			{
				case STICKER:
					bitmap = getStickerBitmap();
					return bitmap;

				case ENVIRONMENT:
					int environmentResId = environment.getResId();
					break;

				case MASK:
					int maskId = gear.getMaskId();
					break;

				case CAST:
					int castId = cast.getResId();
					break;

				case GEAR:
					int gearId = gear.getResId();
					break;

				case WEAPON:
					int weaponId = gear.getWeaponId();
					break;

				case PROBE:
					bitmap = getProbeBitmap();
					return bitmap;
			}
			if (bitmap == null)
			{
				return null;
			}

			bitmap.setHasAlpha(true);
			bitmapCache.put(type, bitmap);
		}
		return bitmap;
	}

	/**
	 * The photo passed in is left untouched. The gallery image is drawn without a vertical shift,
	 * so it is top-aligned, unlike the preview.
	 */
	public Bitmap createPhotoOverlayBitmap(Bitmap bitmap)
	{
		try
		{
			setProgressBarVisibility(View.VISIBLE);

			Bitmap outBitmap = null;

			LogInstrumentation.d(ME, "source photo width " + bitmap.getWidth() + " height " + bitmap.getHeight());
			// The copy is mutable, which Canvas requires for drawing into a bitmap.
			outBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

			Canvas canvas = new Canvas(outBitmap);

			if (galleryBitmap != null)
			{
				drawGalleryBitmapOnCanvas(canvas, galleryBitmap, false);
			}

			if (sticker != null)
			{
				// If decoding fails, stickerBitmap is null and getWidth throws out of this method.
				// The finally block still hides the progress bar.
				Bitmap stickerBitmap = getBitmap(ImageType.STICKER);
				LogInstrumentation.d(ME,
						String.format("PICTURE bitmap drawStickerOnCanvas canvas width %d canvas height %d bitmap width %d bitmap height %d", canvas.getWidth(),
								canvas.getHeight(), stickerBitmap.getWidth(), stickerBitmap.getHeight()));
				drawStickerOnCanvas(canvas, stickerBitmap, location);
			}

			return outBitmap;
		} finally
		{
			setProgressBarVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Runs on the thread started by redraw. lockCanvas returns null while the surface is
	 * unavailable, and then nothing is drawn, the progress bar stays as it is, and the listener is
	 * not called.
	 */
	@Override
	public void run()
	{
		synchronized (runLock)
		{
			LogInstrumentation.d(ME, "Redraw");
			Canvas canvas = textureView.lockCanvas(null);
			if (canvas != null)
			{
				try
				{
					//Clear content
					canvas.drawColor(0, PorterDuff.Mode.CLEAR);

					if (galleryBitmap != null)
					{
						LogInstrumentation.d(ME, "canvas width " + canvas.getWidth() + " height " + canvas.getHeight());

						drawGalleryBitmapOnCanvas(canvas, galleryBitmap, true);
					}

					if (sticker != null)
					{
						Bitmap stickerBitmap = getBitmap(ImageType.STICKER);
						// Setting these to the view size makes the offset factor in
						// drawStickerOnCanvas equal canvas width divided by view width, which is 1
						// when the canvas matches the view.
						environmentWidth = textureView.getWidth();
						environmentHeight = textureView.getHeight();

						LogInstrumentation.d(ME, String.format(
								"preview bitmap drawStickerOnCanvas canvas width %d canvas height %d bitmap width %d bitmap height %d", canvas.getWidth(),
								canvas.getHeight(), stickerBitmap.getWidth(), stickerBitmap.getHeight()));
						drawStickerOnCanvas(canvas, stickerBitmap, location);
					}
				} catch (Exception e)
				{
					LogInstrumentation.w(ME, Thread.currentThread().getName() + ": Exception " + e.toString() + " " + e.getMessage());
					e.printStackTrace();
				} finally
				{
					try
					{
						// Each successful lockCanvas must be paired with an unlock, and failures
						// here are ignored.
						textureView.unlockCanvasAndPost(canvas);
					} catch (Exception e)
					{
					}
					setProgressBarVisibility(View.INVISIBLE);
					// The listener runs on the main thread once per frame that got a canvas.
					queueService.dispatchInMain(() ->{
						if (selfieOverlayListener != null)
						{
							selfieOverlayListener.finishedDrawing();
						}
					});
				}
			}
		}
	}

	/**
	 * Does nothing when no progress bar was given to init.
	 */
	private void setProgressBarVisibility(final int visibility)
	{
		if (progressBar != null)
		{
			queueService.dispatchInMain(() -> {
				progressBar.setVisibility(visibility);
			});
		}
	}

	/**
	 * The image is scaled to fill the canvas width while keeping its aspect ratio, and is centred
	 * vertically only when needsYShift is true. For a 1080x1920 bitmap on a 540x1200 canvas, the
	 * scale is 0.5, the scaled height is 960 and translateY is round((1200-960)*0.5) = 120.
	 */
	protected void drawGalleryBitmapOnCanvas(Canvas canvas, Bitmap bitmap, Boolean needsYShift)
	{
		Matrix matrix = new Matrix();

		LogInstrumentation.d(ME, "gallery Bitmap width is: " + bitmap.getWidth());
		LogInstrumentation.d(ME, "gallery Bitmap height is: " + bitmap.getHeight());
		LogInstrumentation.d(ME, "gallery textureWidth is: " + textureWidth);
		LogInstrumentation.d(ME, "gallery textureHeight is: " + textureHeight);

		float galleryScale = canvas.getWidth() / (float) bitmap.getWidth();
		LogInstrumentation.d(ME, "galleryScale " + galleryScale);

		matrix.setScale(galleryScale, galleryScale);

		if (needsYShift == true)
		{
			int translateY = Math.round((canvas.getHeight() - (bitmap.getHeight() * galleryScale)) * 0.5f);
			LogInstrumentation.d(ME, "translateY " + translateY);

			matrix.postTranslate(0, translateY);
		}
		canvas.drawBitmap(bitmap, matrix, null);
	}

	protected void drawStickerOnCanvas(Canvas canvas, Bitmap bitmap, Location location)
	{
		Matrix matrix = new Matrix();

		LogInstrumentation.d(ME, "sticker Bitmap width is: " + bitmap.getWidth());
		LogInstrumentation.d(ME, "sticker textureWidth is: " + textureWidth);
		LogInstrumentation.d(ME, "sticker scale would be: " + (textureWidth / (float) bitmap.getWidth()));
		LogInstrumentation.d(ME, "sticker translateX would be: " + Math.round((textureWidth - bitmap.getWidth() * (textureWidth / bitmap.getWidth())) * 0.5f));
		LogInstrumentation.d(ME, "sticker translateY would be: " + Math.round((textureHeight - bitmap.getHeight() * (textureWidth / bitmap.getWidth())) * 0.5f));
		LogInstrumentation.d(ME, "sticker orientation would be: " + sticker.getOrientation());

		// Fits the bitmap to the canvas width, then applies the sticker's own scale. A 540-wide
		// bitmap on a 1080-wide canvas with sticker scale 1 gives 2.
		float stickerScale = (canvas.getWidth() / (float) bitmap.getWidth()) * sticker.getScale();
		LogInstrumentation.d(ME, "sticker scale is: " + stickerScale);

		matrix.preScale(stickerScale, stickerScale);

		// Because preRotate is used, points are rotated first about the texture centre, then
		// scaled, then moved by postTranslate.
		if (sticker.getOrientation() == Sticker.Orientation.PORTRAIT)
		{
			matrix.preRotate(0.0f, textureWidth / 2, textureHeight / 2);
		} else if (sticker.getOrientation() == Sticker.Orientation.LANDSCAPE_RIGHT)
		{
			matrix.preRotate(90.0f, textureWidth / 2, textureHeight / 2);
		} else if (sticker.getOrientation() == Sticker.Orientation.LANDSCAPE_LEFT)
		{
			matrix.preRotate(270.0f, textureWidth / 2, textureHeight / 2);
		}

		// centre the sticker, then shift it by the offset from its start position
		int xLoc = Math.round((canvas.getWidth() - (bitmap.getWidth() * stickerScale)) * 0.5f);
		// With a 1080x1920 canvas and a 540x540 bitmap at scale 2, xLoc is round((1080-1080)*0.5)
		// = 0 and yLoc is round((1920-1080)*0.5) = 420.
		int yLoc = Math.round((canvas.getHeight() - bitmap.getHeight() * stickerScale) * 0.5f);

		// Converts drag offsets into canvas pixels. A 2160-wide photo with environmentWidth 1080
		// gives 2, so a 50-unit drag moves the sticker 100 pixels.
		float percent = canvas.getWidth() / (float)this.environmentWidth;

		LogInstrumentation.d(ME, "offsetScale " + percent);

		int translateX = (int) (xLoc + (sticker.getXPos() - sticker.getXStart()) * percent);
		int translateY = (int) (yLoc + (sticker.getYPos() - sticker.getYStart()) * percent);

		matrix.postTranslate(translateX, translateY);
		LogInstrumentation.d(ME, "sticker xPos: " + translateX + " sticker yPos: " + translateY);
		LogInstrumentation.d(ME, "sticker xTranslate: " + (sticker.getXPos() - sticker.getXStart()) + " sticker yTranslate: " + (sticker.getYPos() - sticker.getYStart()));
		LogInstrumentation.d(ME, "sticker translateY would be: " + Math.round((textureHeight - bitmap.getHeight() * (textureWidth / bitmap.getWidth())) * 0.5f));
		canvas.drawBitmap(bitmap, matrix, null);
	}

	/**
	 * Starts a new thread on every call. Nothing happens while the view is unset or its surface is
	 * unavailable, and in that case the listener is not called.
	 */
	public void redraw()
	{
		if (textureView != null && textureView.isAvailable())
		{
			Thread thread = Executors.defaultThreadFactory().newThread(this);
			thread.setName("SELFIE-Overlay");
			thread.start();
		}
	}

	public Location getLocation()
	{
		return location;
	}

	public void updateGalleryBitmap(Bitmap bitmap, boolean refresh)
	{
		LogInstrumentation.d(ME, "calling updateSticker");
		this.galleryBitmap = bitmap;

		if (refresh)
		{
			redraw();
		}
	}

	/**
	 * A null sticker clears the selection and returns without redrawing, even when refresh is
	 * true, so the preview keeps showing the old sticker until the next redraw.
	 */
	public void updateSticker(Sticker sticker, boolean refresh)
	{
		LogInstrumentation.d(ME, "calling updateSticker");
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		this.sticker = sticker;

		if (sticker == null)
		{
			return;
		}

		if (refresh)
		{
			redraw();
		}
	}

	/**
	 * Each selection is replaced only when its resource id differs, and the first call always
	 * replaces it because the fields are null. An argument must be non-null once its field is set,
	 * because getResId is called on it. Weapon and mask cache entries are dropped only when a
	 * previous gear exists and their ids differ. redraw runs only when refresh is true and
	 * something changed.
	 */
	public void update(Environment environment, Cast cast, Gear gear, boolean refresh)
	{
		boolean updated = false;

		if (this.environment == null || environment.getResId() != this.environment.getResId())
		{
			bitmapCache.remove(ImageType.ENVIRONMENT);
			this.environment = environment;
			updated = true;
		}
		if (this.cast == null || cast.getResId() != this.cast.getResId())
		{
			bitmapCache.remove(ImageType.CAST);
			this.cast = cast;
			updated = true;
		}
		if (this.gear != null && gear.getWeaponId() != this.gear.getWeaponId())
		{
			bitmapCache.remove(ImageType.WEAPON);
		}
		if (this.gear == null || gear.getResId() != this.gear.getResId())
		{
			bitmapCache.remove(ImageType.GEAR);
			if (this.gear != null && gear.getMaskId() != this.gear.getMaskId())
			{
				bitmapCache.remove(ImageType.MASK);
			}

			this.gear = gear;
			updated = true;

			this.scaleFactor = getGearScale(gear);
			// This uses environmentWidth, which run may already have set to the view width, making
			// the ratio 1.
			this.scale = (this.scaleFactor * textureWidth) / this.environmentWidth;
			this.yOffset = getGearYOffset(gear);
		}

		if (refresh && updated)
		{
			redraw();
		}
	}

	/**
	 * Four gear ids have fixed offsets, and any other id gives 0.
	 */
	private int getGearYOffset(Gear theGear)
	{
		int offset = 0;

		switch (theGear.getResId())
		{

			case R.string.selfie_gear_froze:
				return 600;

			case R.string.selfie_gear_hera:
				return 475;

			case R.string.selfie_gear_kallus:
				return 400;

			case R.string.selfie_gear_kanan:
				return 450;

			default:
				offset = 0;
				break;
		}

		return offset;
	}


	private float getGearScale(Gear theGear)
	{
		float scale = this.scale;

		return scale;
	}
}
