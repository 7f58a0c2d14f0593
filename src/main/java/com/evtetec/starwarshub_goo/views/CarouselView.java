/*
 * Shows a swipeable, wrap-around carousel of square pages on a TextureView, drawing everything in
 * a 640-pixel reference square scaled to the view. setCarouselAdapter copies the adapter's content
 * into cached, cropped page bitmaps with a baked-in gradient. Touches pick a swipe direction and
 * the two neighbouring pages, then slide a mask between them through setSplitter. On release, an
 * ObjectAnimator drives the same setter to settle the page. When that animation ends, a background
 * thread (run) types out the page text and schedules an automatic flip to the next page. Drawing
 * from the main and text threads is serialised on the view's monitor, which the text thread also
 * uses to sleep.
 */
package com.evtetec.starwarshub_goo.views;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.TextureView.SurfaceTextureListener;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.StopWatch;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A TextureView implementing a swiping carousel.
 * 
 * All its content (Bitmaps, Texts) must be set manually -> Use the interface "CarouselAdapter" for this
 * 
 * Supports "wrap around" swiping, meaning that you can swipe endlessly left and right; the swiping
 * between two pages is drawn manually.
 */
public class CarouselView extends TextureView implements Runnable, SurfaceTextureListener {
	
	/**
	 * Supplies page content. getCount sets the number of pages, getScale replaces the
	 * screen-derived drawing scale, and the two colors tint the title background and the bottom
	 * gradient.
	 */
	public interface CarouselAdapter {
		CharSequence getText(int index);
		CharSequence getTitle(int index);
		Bitmap getBitmap(int index);
		int getCount();
		float getScale();
		int getTitleColor();
		int getGradientColor();
	}

	
	/**
	 * Touch-driven page changes report animated as true; setPageIndex reports false.
	 */
	public interface OnPageIndexChangedListener {
		/**
		 * 
		 * @param position new position
		 * @param animated true if page was changed by scrolling/swiping, false if it was changed manually (from code)
		 */
		public void onPageIndexChanged(int position, boolean animated);
	}
	
	/**
	 * Log tag used in every LogInstrumentation call.
	 */
	final static String ME = "CarouselView";
	
	/**
	 * Milliseconds between the end of the typing animation and the scheduled flipToNextPage.
	 */
	final static int PAGE_TIMEOUT = 6000;
	/**
	 * UNKNOWN until a move passes swipeDetection pixels from the touch-down point; it is also the
	 * state used for taps.
	 */
	enum SwipeDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT, UNKNOWN }
	
	/**
	 * Body text per page, filled by setCarouselAdapter; drawText(Canvas, ...) draws nothing while
	 * this is null.
	 */
	private CharSequence[] charSequences;
	Context context;
	/**
	 * Used to post and cancel the delayed page flip on the main thread, so it must be set before a
	 * flip is scheduled or cancelled.
	 */
	QueueService queueService;
	
	/**
	 * Full body text of the current page, set by run and drawn onto the current page during a
	 * swipe.
	 */
	CharSequence text;
	
	Boolean canvasLocked = false;
	
	// Mask for combining left/right bitmaps
	private static int SPLITTER_WITH = 64;
	/**
	 * Width of the slanted transition band in the two diagonal masks.
	 */
	private static int SPLITTER_WITH2 = 528;
	
	/**
	 * Replaced in the constructor by a four-entry array in which the plain mask appears twice, so
	 * cycling maskIndex 0..3 gives plain, plain, diagonal, diagonal.
	 */
	Bitmap[] mask = new Bitmap[3]; // one normal, two diagonal (4)
	Paint paint = new Paint();
	
	// Drawing is done in a 640 x 640 reference space and scaled to the screen width
	float screenWidth = 1080; // screenWidth is the actual screen size (dynamic on Android)
	/**
	 * Side of the reference square that all page bitmaps, masks and text layouts use.
	 */
	int iPhoneRef = 640;
	/**
	 * Example: a 1080-pixel-wide screen gives 1080 / 640 = 1.6875.
	 */
	float scale = screenWidth / iPhoneRef;

	/**
	 * startPoint is the touch-down X in view pixels, used to detect the swipe direction.
	 */
	float startPoint, endPoint;
	SwipeDirection swipeDirection = SwipeDirection.UNKNOWN;
	/**
	 * Shift, in reference pixels, at which the current mask is drawn (at -offset). This picks
	 * which 640-wide window of the mask covers the page, and so where the split falls.
	 */
	int offset = 0;
	/**
	 * The pages on either side of the splitter. The current page is the right one for
	 * left-to-right swipes and the left one for right-to-left swipes.
	 */
	Bitmap leftBitmap = null , rightBitmap = null;
	/**
	 * Current page; it wraps from the last page to 0 and back.
	 */
	int pageIndex = 0;
	/**
	 * Mask used for drawing. It advances to nextMaskIndex only when a page-changing animation
	 * ends, cycling regardless of swipe direction.
	 */
	int maskIndex = 0;
	int nextMaskIndex = 0;
	/**
	 * Touch movement threshold in view pixels. setCarouselAdapter recomputes it as round(scale *
	 * 10), e.g. 1.6875 gives 17.
	 */
	int swipeDetection = 10;
	
	// For Text Animation
	StaticLayout fullTextLayout = null, featureTextLayout = null;
    /**
     * Shared by every StaticLayout here, so heights measured in setCarouselAdapter match those
     * drawn later.
     */
    float lineSpacingMultiplier = 1.15F;
   	float lineSpacingExtra = 0.0F;
    /**
     * run only animates when this is true. Touches and the splitter clear it, and every thread
     * start sets it first.
     */
    boolean startTextAnimation = true;
	boolean isSwiping = true;
	/**
	 * While true, flipToNextPage does nothing and setPaused(true) drops any pending flip.
	 */
	boolean paused = false;
	
	/**
	 * The typing thread. Starts check isAlive so at most one is started through those paths; the
	 * tap and non-animated paths join the old one first.
	 */
	Thread animateTextThread = null;
	/**
	 * Kept so a touch-down or pause can remove the pending flip from the main queue.
	 */
	private Runnable latestPageFlip = null;

	// The Adapter - we never call this directly, its content is cached in the fields below
	private CarouselAdapter carouselAdapter;
	/**
	 * Titles per page, cached from the adapter.
	 */
	private CharSequence[] titles = null;
	/**
	 * Cropped 640 x 640 pages with the gradient baked in; null until an adapter is set.
	 */
	private Bitmap[] bitmaps = null;
	/**
	 * Background color behind the title, applied through initPaint.
	 */
	private int titleColor = Color.WHITE;
	
	/**
	 * Sizes are in reference pixels, so they scale with the page. The initialisers run after
	 * titleColor is set, so bgColor starts as white.
	 */
	TextPaint titleTextPaint = initTextPaint(Color.BLACK, 24), 
			  textPaint = initTextPaint(Color.WHITE, 42);
	/**
	 * Fills the rectangle behind the title; setCarouselAdapter rebuilds it after reading the
	 * adapter's title color.
	 */
	Paint themePaint = initPaint();
	
	private OnPageIndexChangedListener onPageIndexChangedListener = null;
	
	/**
	 * Set when a release starts a splitter animation and cleared on a tap.
	 */
	private boolean activelySwiping = false;
	/**
	 * Tracks whether the parent has been told not to intercept touches. It becomes true once a
	 * horizontal direction is found and false again on release.
	 */
	private boolean wantsToGetAllTouchEvents = false;
	
	public CarouselView(Context context) {
		this(context, null);
	}
	
	public CarouselView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Builds the masks, measures the screen width for the scale, and registers itself as its own
	 * surface listener so the typing thread starts once the surface exists.
	 */
	public CarouselView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		//  Create masks
		mask = new Bitmap[4];
		mask[0] = createMaskBitmap();
		mask[1] = mask[0]; // same as normal one
		mask[2] = createDiagonlMaskBitmap(SwipeDirection.LEFT_TO_RIGHT);
		mask[3] = createDiagonlMaskBitmap(SwipeDirection.RIGHT_TO_LEFT);
		
		// Calculate scale now that we know the actual window size
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		// Integer-valued float division, e.g. 1440 / 640 = 2.25. setCarouselAdapter later replaces
		// this with the adapter's scale.
		scale = screenWidth / iPhoneRef;
		
		// Without this, onSurfaceTextureAvailable never runs and no text animation starts until a
		// touch or page change.
		setSurfaceTextureListener(this);
	}	
	
	/**
	 * Width is 640 * 2 + 528 = 1808. The left 640 columns stay transparent, the band holds a
	 * slanted edge, and the right 640 columns are opaque white. For left-to-right the vector runs
	 * from (934, 340) white to (874, 298) clear; for right-to-left from (874, 340) clear to (934,
	 * 298) white. Both are clear on the left and white on the right, and CLAMP makes the short
	 * vector a sharp edge through the band centre, while the sign mirrors its slant.
	 */
	private Bitmap createDiagonlMaskBitmap(SwipeDirection direction) {
		final Bitmap maskBitmap = Bitmap.createBitmap(iPhoneRef * 2 + SPLITTER_WITH2, iPhoneRef, Config.ARGB_8888);
		final Canvas canvas = new Canvas(maskBitmap);
		final Rect splitterRect = new Rect(iPhoneRef, 0, iPhoneRef + SPLITTER_WITH2, iPhoneRef);
		
		// Local sign that shadows the scale field; it only flips the gradient's horizontal
		// direction.
		final int scale = direction == SwipeDirection.LEFT_TO_RIGHT ? 1 : -1;
		final int startColor = direction == SwipeDirection.LEFT_TO_RIGHT ? 0xFFFFFFFF : 0x00000000;
		final int endColor = direction == SwipeDirection.LEFT_TO_RIGHT ? 0x00000000 : 0xFFFFFFFF;
		
		LinearGradient gradient = new LinearGradient(splitterRect.centerX() + (30 * scale), splitterRect.centerY() + 20, splitterRect.centerX() - (30 * scale), splitterRect.centerY() - 22,
				startColor, endColor, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setShader(gradient);
		
		canvas.drawRect(splitterRect, paint);
		
		paint = new Paint();
		paint.setColor(Color.WHITE);
		
		canvas.drawRect(new Rect(iPhoneRef + SPLITTER_WITH2, 0, maskBitmap.getWidth(), iPhoneRef), paint);
		
		return maskBitmap;
	}
	
	/**
	 * 
	 * @return The created mask bitmap, its width is twice iPhoneRef plus SPLITTER_WITH
	 */
	private Bitmap createMaskBitmap() {		
		// Width is 640 * 2 + 64 = 1344. Columns 0..640 stay transparent, 640..704 fade from clear
		// to white, and 704..1344 are white, so the split point moves as the mask is shifted.
		final Bitmap maskBitmap = Bitmap.createBitmap(iPhoneRef * 2 + SPLITTER_WITH, iPhoneRef, Config.ARGB_8888);
		final Canvas canvas = new Canvas(maskBitmap);
		final Rect splitterRect = new Rect(iPhoneRef, 0, iPhoneRef + SPLITTER_WITH, iPhoneRef);
		LinearGradient gradient = new LinearGradient((float) iPhoneRef, iPhoneRef >> 1, (float) (iPhoneRef + SPLITTER_WITH), iPhoneRef >> 1,
				0x00000000, 0xFFFFFFFF, TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setShader(gradient);
		
		canvas.drawRect(splitterRect, paint);
		
		paint = new Paint();
		paint.setColor(Color.WHITE);
		
		canvas.drawRect(new Rect(iPhoneRef + SPLITTER_WITH, 0, maskBitmap.getWidth(), iPhoneRef), paint);
		
		return maskBitmap;
	}
	
	/**
	 * Affects only the body text, from the next layout run builds; titles keep the default
	 * typeface.
	 */
	public void setTypeface(Typeface tf) {
		textPaint.setTypeface(tf);
	}
	
	/**
	 * setFlags replaces all flag bits, so anti-aliasing survives only because it is listed there
	 * again.
	 */
	TextPaint initTextPaint(int color, int size) {
		TextPaint paint = new TextPaint();
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setTextSize((float) size);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setAntiAlias(true);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);	
		paint.bgColor = titleColor;
		return paint;
	}
	
	/**
	 * Reads titleColor at call time, which is why setCarouselAdapter calls it again after changing
	 * the color.
	 */
	Paint initPaint() {
		Paint p = new Paint();
		p.setColor(this.titleColor);
		return p;
	}	
	
	/**
	 * Builds a layout for the given text, possibly a typed prefix, but positions it by the field
	 * fullTextLayout, which holds the whole text. The block's top therefore stays put as
	 * characters appear, and the full text ends 30 px above the bottom. Example: full height 150
	 * puts the body at y 460; a title 30 high goes to 460 - 5 - 30 = 425. Needs both field layouts
	 * built by run.
	 */
	void drawText(Canvas canvas, CharSequence text) {
		if (canvas == null) return;
		if (charSequences == null) return;
		
		StaticLayout fullTextLayout = new StaticLayout(text, textPaint, iPhoneRef - (int) (24.0f * 2),
				   Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
					lineSpacingExtra, true);
		
		canvas.save();
		canvas.translate(20.0f, (iPhoneRef - 30) - this.fullTextLayout.getHeight());
		fullTextLayout.draw(canvas);
	
		// draw title
		canvas.translate(0.0F, (float) -5 - featureTextLayout.getHeight());
		// Translation is cumulative, so the title and its background sit just above the body, and
		// the background is 2 px taller than the title.
		canvas.drawRect(new Rect(0, 0, featureTextLayout.getWidth(), featureTextLayout.getHeight() + 2), themePaint);
		featureTextLayout.draw(canvas);		
		canvas.restore();
	}
	
	/**
	 * Draws the right page, optionally with the current text, then DST_IN with the shifted mask
	 * keeps the page only where the mask is opaque. Example with the plain mask at offset 336: the
	 * fade spans x 304..368, so the page shows right of about x 336.
	 */
	private Bitmap getRightMaskedBitmap(boolean withText) {
		if(rightBitmap == null)
			return null;
		
		final Bitmap maskedBitmap = Bitmap.createBitmap(iPhoneRef, iPhoneRef, Config.ARGB_8888);
		Canvas canvas = new Canvas(maskedBitmap);
		
		canvas.drawColor(0x00000000);
		canvas.drawBitmap(rightBitmap, 0, 0, null);
		
		if (withText) {
			drawText(canvas, text);
		}

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(mask[maskIndex], -offset, 0 , paint);
		
		return maskedBitmap;
	}
	
	/**
	 * The mirror of getRightMaskedBitmap: DST_OUT erases the left page, and its black background,
	 * wherever the mask is opaque. Only the part left of the split survives to be drawn over the
	 * right page.
	 */
	private Bitmap getLeftMaskedBitmap(boolean withText) {
	if(leftBitmap == null)
		return null;
		
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		
		Bitmap maskedBitmap = Bitmap.createBitmap(iPhoneRef, iPhoneRef, Config.ARGB_8888);
		Canvas canvas = new Canvas(maskedBitmap);
		
		canvas.drawColor(0xFF000000);		
		canvas.drawBitmap(leftBitmap, 0.0f, 0.0f, null);		
		
		if (withText) {
			drawText(canvas, text);
		}
		
		canvas.drawBitmap(mask[maskIndex], -offset, 0.0f, paint);
		
		return maskedBitmap;
	}
	
	/**
	 * Composes the current page with the given text prefix, or with no text when it is null (the
	 * first frame). Returns null before an adapter is set, which run uses to quit.
	 */
	private Bitmap createFinalBitmap(CharSequence text) {
		if(bitmaps == null) return null;
		
		Bitmap tmpBitmap = bitmaps[pageIndex];

		Bitmap b = Bitmap.createBitmap(iPhoneRef, iPhoneRef, Config.ARGB_8888);
		Canvas c = new Canvas(b);

		c.drawColor(0xFF000000);		
		c.drawBitmap(tmpBitmap, 0, 0, null);
		
		if (text != null) {
			drawText(c, text);
		}		
		
		return b;
	}
	
	/**
	 * Posts one frame scaled from 640 to view pixels. lockCanvas gives null while no surface is
	 * available.
	 */
	void drawFinalBitmap(Bitmap b) {
		Canvas c = lockCanvas();
		 if (c == null) return;
		
		// Serialises drawing between the main thread (touch and animator) and the typing thread.
		synchronized(this) {			
			try {
				
				c.drawColor(0xFF000000);
				
				c.scale(scale, scale);

				c.drawBitmap(b, 0, 0, null);		
			} catch(Exception e) {
				e.printStackTrace();
				LogInstrumentation.e(ME, e.toString() + " in drawFinalBitmap");
			}finally {
				// Unlocking in finally releases the canvas even when drawing fails; errors from
				// the unlock itself are ignored.
				if(c != null) {
					try {
						unlockCanvasAndPost(c);
					} catch(Throwable e) {
						
					}
				}
			}
		}
	}
	
	/**
	 * One typing-animation frame: the current page with the given prefix of its text.
	 */
	void drawText(CharSequence text) {
		if(text == null)
			return;
		
		
		Canvas c = lockCanvas();
		if (c == null) return;
		
		synchronized(this) {			
			try {				
				c.drawColor(0xFF000000);
				c.scale(scale, scale);
				c.drawBitmap(createFinalBitmap(text), 0, 0, null);
			} catch(Exception e) {
				e.printStackTrace();
				LogInstrumentation.e(ME, e.toString() + " in drawText");
			}finally {
				if(c != null) {
					try {
						unlockCanvasAndPost(c);
					} catch(Throwable e) {
					}
				}
			}
		}
	}
	
	/**
	 * Draws the swipe. Right-to-left puts the full right page under the masked left page;
	 * left-to-right puts the full left page under the masked right page; UNKNOWN shows the left
	 * page alone. When either bitmap is missing, the canvas is posted without drawing.
	 */
	void drawSplittedScreen() {
		Canvas c = lockCanvas();
		if (c == null) return;
			
		synchronized(this) {
			try {
				if(leftBitmap != null && rightBitmap != null) {
				
					c.scale(scale, scale);	
					if(swipeDirection == SwipeDirection.RIGHT_TO_LEFT) {
						c.drawBitmap(rightBitmap, 0.0f, 0.0f, null);
						c.drawBitmap(getLeftMaskedBitmap(true), 0.0f, 0.0f, null);
					} else if(swipeDirection == SwipeDirection.LEFT_TO_RIGHT) { 
						c.drawBitmap(leftBitmap, 0.0f, 0.0f, null);
						c.drawBitmap(getRightMaskedBitmap(true), 0, 0.0f, null);
					} else
						c.drawBitmap(leftBitmap, 0.0f, 0.0f, null);
				}
			} catch(Exception e) {
				e.printStackTrace();
				LogInstrumentation.e(ME, e.toString() + " in drawSplittedScreen");
			}
			finally {
				if (c != null) {
					try {
						unlockCanvasAndPost(c);
					} catch(Throwable e) {
							
					}
				}
			}
		}
	}
	
	/**
	 * Measures the text plus a trailing dot and returns the right edge of its ink bounds. The
	 * width therefore includes the leading offset and the dot, and run uses it as the title layout
	 * width.
	 */
	public int getTextWidth(CharSequence text, Paint paint) {
		  Rect bounds = new Rect();
		  paint.getTextBounds(text + ".", 0, text.length() + 1, bounds); 
		  return bounds.left + bounds.width();
	}
	
	//  Thread code for the text animation, never called directly, started through animateTextThread
	@Override
	public void run() {
		// Marks the thread as running so stop() can end it between frames.
		setRunning(true);
	
		if (startTextAnimation) {
			
			try {
				isSwiping = false;
				// Reads charSequences and titles, so an adapter must have been set.
				text = charSequences[pageIndex];
				fullTextLayout = new StaticLayout(text, textPaint, iPhoneRef - (int) (24.0f * 2),
											Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
											lineSpacingExtra, true);

				Rect bounds = new Rect();
				
				// The title layout is exactly as wide as getTextWidth reports.
				featureTextLayout = new StaticLayout(titles[pageIndex], titleTextPaint, getTextWidth(titles[pageIndex], titleTextPaint),
						Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
						lineSpacingExtra, true);
				
				// Create our final bitmap
				Bitmap b = createFinalBitmap(null);
				
				// Null means no pages yet, so the thread ends without drawing.
				if(b == null) {
					setRunning(false);
					return;
				}
				
				// Draw first frame
				drawFinalBitmap(b);
				
				// Text animation
				CharSequence s = text;
				int len = s.length();
				
				// Times each frame's drawing so the wait below fills only the rest of 30 ms.
				StopWatch switchStopWatch = new StopWatch();
				
				// Initial pause
				sleep(1000);
					
				// A stop() during the initial pause wakes the wait early, and this check then
				// skips the typing.
				if (isRunning() && s != null) {
					// Together with the extra ++i, each pass draws two more characters. The skip
					// is suppressed near the end, so the last frame always shows the full text.
					// Example, length 5: frames show 1, 3 and 5 characters.
					for (int i = 0; i < len; i++) {
						if (s != null) {
							switchStopWatch.reset();
							CharSequence subS = s.subSequence(0, i + 1);
							if (subS != null) {
								drawText(subS);
							}
						}
						
						// Stop requests are checked after drawing and after waiting, so a touch
						// ends the animation within one frame.
						if (!isRunning()) {
							startTextAnimation = false;
							setRunning(false);
							return;
						}
						
						// Advance two characters per frame and wait at least 30 ms between frames
						if (i < len - 1 - 1) {
							++i;
						}	
						
						long elapsed = switchStopWatch.getElapsedTime().getElapsedRealtimeMillis();
						// Example: a 12 ms draw leaves an 18 ms wait.
						if(elapsed < 30)
							sleep(30 - elapsed);
						
						if (!isRunning()) {
							startTextAnimation = false;
							setRunning(false);
							return;
						}
					} 					
				}
				
				// Only an uninterrupted animation schedules the automatic flip.
				if(isRunning()) {
					latestPageFlip = new Runnable() {
						
						@Override
						public void run() {
							CarouselView.this.flipToNextPage();
						}
					};
					this.queueService.dispatchDelayedInMain(latestPageFlip, PAGE_TIMEOUT); // Changes to next page after PAGE_TIMEOUT ms
				}
			} catch (Exception e) {
					e.printStackTrace();
					LogInstrumentation.e(ME, e.toString() + " in run thread");
			} finally {
				// Runs on every exit, including errors and early returns, so the next start sees a
				// stopped state.
				setRunning(false);
				startTextAnimation = false;
			}
		} // if startTextAnimation
	}
	
	public boolean isActivelySwiping() {
		return activelySwiping;
	}
	
	// Handles swiping between pages; a touch without swiping is passed on as a click
	@Override
	public boolean onTouchEvent (MotionEvent event) {
		// Without a surface nothing can be drawn, so the event is left for others.
		if(!isAvailable())
			return false;
		
		// With fewer than two pages there is nothing to swipe to.
		if(bitmaps == null || bitmaps.length < 2) return false;
		
		switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
			// Ends the typing (stop wakes its wait) and cancels the pending automatic flip, so the
			// page cannot change under the finger.
			stop();
			if (latestPageFlip != null) {
				this.queueService.removeFromMain(latestPageFlip);
				latestPageFlip = null;
			}
			isSwiping = true;
			startPoint = event.getX();
			swipeDirection = SwipeDirection.UNKNOWN;
			startTextAnimation = false;
			
        break;
        case MotionEvent.ACTION_UP:
        	// Release position as a fraction of the screen width.
        	float pos = event.getX() / screenWidth;
			// Target 0 moves the split fully right and target 1 fully left.
			float targetValue = -0.0f;
			nextMaskIndex = maskIndex;
			
			if(swipeDirection == SwipeDirection.LEFT_TO_RIGHT) {
				// Past the middle, the previous page (on the left) wins. Target 1 gives offset 0,
				// which hides the masked right page. Otherwise the target stays 0 and the current
				// page slides back. Example: index 0 of 5 becomes 4.
				if(pos >= 0.5) {
					pageIndex = pageIndex == 0 ? bitmaps.length : pageIndex;
					pageIndex--;
					
					if (onPageIndexChangedListener != null)
						onPageIndexChangedListener.onPageIndexChanged(pageIndex, true);
					
					// The mask advances only on a page change, wrapping after index 3.
					nextMaskIndex = maskIndex == mask.length -1 ? 0 : maskIndex + 1;
					targetValue = 1.0f;
				}				
			} else if(swipeDirection == SwipeDirection.RIGHT_TO_LEFT) {
				
				// Left of the middle, the next page (on the right) wins. Target 0 gives offset
				// half the mask width, which erases the left page. Otherwise the target is 1 and
				// the current left page returns.
				if(pos < 0.5) {
					pageIndex = pageIndex == bitmaps.length -1 ? 0 : pageIndex + 1;
					
					if (onPageIndexChangedListener != null)
						onPageIndexChangedListener.onPageIndexChanged(pageIndex, true);
					
					nextMaskIndex = maskIndex == mask.length -1 ? 0 : maskIndex + 1;
					targetValue = 0.0f;
				} else {
					targetValue = 1.0f;
				}
			} else {
				// No direction means a tap: the typing restarts from the beginning after the old
				// thread has finished, and the click is forwarded.
				activelySwiping = false;
				stopAndJoinTextThread();
				startTextAnimation = true;
				animateTextThread = Executors.defaultThreadFactory().newThread(this);
				animateTextThread.setName("Carousel-Thread");
				animateTextThread.start();
				this.callOnClick();
				return true;
			}
			
			activelySwiping = true;
			// Duration scales with the distance, e.g. a release at 0.3 animating to 0 takes 150
			// ms.
			createSplitterAnimator(pos, targetValue).start();
			
			// Now we can get the parents touch events again
			wantsToGetAllTouchEvents = false;
			getParent().requestDisallowInterceptTouchEvent(wantsToGetAllTouchEvents);
			
			return true;
        case MotionEvent.ACTION_MOVE:
        	// Increases performance the move event very much when we compute the direction only once
        	if(swipeDirection == SwipeDirection.UNKNOWN) {
        		// Checked on each move until it passes swipeDetection. The move that decides the
        		// direction only picks the pages; drawing starts with the next move.
        		float newX = event.getX();
        		
        		LogInstrumentation.d(ME, "Start Index " + pageIndex);
        		
        		swipeDirection = newX > startPoint + swipeDetection ? SwipeDirection.LEFT_TO_RIGHT : newX < startPoint - swipeDetection ? SwipeDirection.RIGHT_TO_LEFT : SwipeDirection.UNKNOWN;
        		
        		if(swipeDirection == SwipeDirection.LEFT_TO_RIGHT) {
        			if (!wantsToGetAllTouchEvents) {
        				wantsToGetAllTouchEvents = true;
        				// Now we want to get all the touch events
        				getParent().requestDisallowInterceptTouchEvent(wantsToGetAllTouchEvents);
        			}
        			
        			// The current page is on the right and must start fully visible, which needs
        			// offset half the mask width (672 for the plain mask). The left page is the
        			// previous one, wrapping to the last.
        			offset = mask[maskIndex].getWidth() / 2;
        			
        			rightBitmap = bitmaps[pageIndex];
    				leftBitmap = pageIndex == 0 ? bitmaps[bitmaps.length - 1] : bitmaps[pageIndex - 1];
				} else if(swipeDirection == SwipeDirection.RIGHT_TO_LEFT) {
        			if (!wantsToGetAllTouchEvents) {
        				wantsToGetAllTouchEvents = true;
        				// Now we want to get all the touch events
        				getParent().requestDisallowInterceptTouchEvent(wantsToGetAllTouchEvents);
        			}
        			// The current page is on the left and must start fully visible, which needs
        			// offset 0. The right page is the next one, wrapping to 0.
        			offset = 0;
        			
        			leftBitmap = bitmaps[pageIndex];
					rightBitmap = pageIndex == bitmaps.length -1 ? bitmaps[0] : bitmaps[pageIndex + 1];
					
        		} else {
        			if (!wantsToGetAllTouchEvents) {
        				wantsToGetAllTouchEvents = false;
        				// The parent may keep intercepting the touch events
        				getParent().requestDisallowInterceptTouchEvent(wantsToGetAllTouchEvents);
        			}
        		}
        	} else if(swipeDirection != SwipeDirection.UNKNOWN) {
        		// Later moves slide the split with the finger.
        		setSplitter(event.getX() / screenWidth);
        	}
			break;
        }
		// Consuming every event keeps the following move and up events coming to this view.
		return true;
	}
	
	/**
	 * A null adapter only redraws with the cached pages. Otherwise getCount must be at least 1 and
	 * every bitmap non-null, since page 0 is read at the end.
	 */
	public void setCarouselAdapter(CarouselAdapter carouselAdapter) {
		this.carouselAdapter = carouselAdapter;
		
		if(carouselAdapter == null) {
			drawSplittedScreen();
			return;
		}
		
		pageIndex = 0;
		
		titleColor = carouselAdapter.getTitleColor();
		int gradientColor = carouselAdapter.getGradientColor();
		// Must come after titleColor is read, because initPaint uses it.
		themePaint = initPaint();
		// The adapter's scale replaces the one derived from the screen width.
		scale = carouselAdapter.getScale();
		swipeDetection = Math.round(scale * 10);
		
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int startX = iPhoneRef >> 1;
        LinearGradient shader = null;
        Rect shaderRect = null;
        Paint shaderPaint;
        
        bitmaps = new Bitmap[carouselAdapter.getCount()];
        charSequences = new CharSequence[carouselAdapter.getCount()];
        titles = new CharSequence[carouselAdapter.getCount()];
        
		for(int i = 0; i < bitmaps.length; i++) {
			CharSequence title = carouselAdapter.getTitle(i);
			CharSequence text = carouselAdapter.getText(i);
			
			StaticLayout tempfullTextLayout = new StaticLayout(title, titleTextPaint, iPhoneRef - (int) (24.0f * 2),
					Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
					lineSpacingExtra, true);
			
			StaticLayout temptextLayout = new StaticLayout(text, textPaint, iPhoneRef - (int) (24.0f * 2),
																							Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
																							lineSpacingExtra, true);
			// The gradient covers the title and text plus 120 px. Example: 30 + 200 + 120 = 350,
			// so it runs from y 290 to 640.
			int height = tempfullTextLayout.getHeight() + temptextLayout.getHeight() + 60 * 2;
			
			// Fades from fully transparent at the top to gradientColor at the bottom; CLAMP leaves
			// everything above the start clear.
			shader = new LinearGradient( startX, iPhoneRef - height, startX, iPhoneRef, 0x000000, gradientColor, Shader.TileMode.CLAMP );
			shaderRect = new Rect(0, 0, iPhoneRef, iPhoneRef);
			shaderPaint = new Paint();
			shaderPaint.setDither(true);
			shaderPaint.setAntiAlias(true);
			shaderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);			
			paint.setShader(shader);
			
			Bitmap bitmap = carouselAdapter.getBitmap(i); 			
			
			// Crop a centered square from the bitmap and scale it to iPhoneRef x iPhoneRef
			Bitmap bitmapResized = Bitmap.createBitmap(iPhoneRef, iPhoneRef, Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmapResized);
			canvas.drawColor(0xFF000000);
			
			// Uses the shorter side and offsets only horizontally. Landscape 1920 x 1080 takes x
			// 420..1500; portrait 1080 x 1920 takes the top 1080 rows.
			int resizeSize = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();
			int diff = bitmap.getWidth() - resizeSize;
			canvas.drawBitmap(bitmap, new Rect(diff >> 1, 0, (diff >> 1) + resizeSize, resizeSize), new Rect(0, 0, iPhoneRef, iPhoneRef), shaderPaint); 
			
			// Draws the gradient over the cropped page so the text stays readable.
			canvas.drawRect(shaderRect, paint);									
			
			titles[i] = title;
			charSequences[i] = text;
			bitmaps[i] = bitmapResized;
		}
		
		// Pairs page 0 with page 1, or with itself when there is one page, so the first draw has
		// both bitmaps.
		leftBitmap = bitmaps[pageIndex];
		rightBitmap = bitmaps[pageIndex == bitmaps.length - 1 ? 0 : pageIndex + 1];
		
		drawSplittedScreen();
	}
	
	/**
	 * Property setter for the "splitter" ObjectAnimator, which finds it by name, so renaming it
	 * breaks the animation. Position 1 gives offset 0 and position 0 gives half the mask width.
	 * Example: plain mask at 0.5 gives round(0.5 * 672) = 336.
	 */
	public void setSplitter(float position) {
		startTextAnimation = false;
		if(isRunning())
			stop();
		
		offset = Math.round((1.0f - position) * (mask[maskIndex].getWidth() * 0.5f));
		
		if(isAvailable())
			drawSplittedScreen();
	}
	
	public void setOnPageIndexChangedListener(OnPageIndexChangedListener onPageIndexChangedListener) {
		this.onPageIndexChangedListener = onPageIndexChangedListener;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setQueueService(QueueService queueService) {
		this.queueService = queueService;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
	/**
	 * Unpausing schedules nothing; a flip is scheduled again only after the next typing animation
	 * completes.
	 */
	public void setPaused(boolean pause) {
		this.paused = pause;
		if (pause) {
			// Clear any upcoming flip so the page doesn't change while paused
			if (latestPageFlip != null) {				
				this.queueService.removeFromMain(latestPageFlip);
				latestPageFlip = null;
			}
		}
	}
	
	/**
	 * Runs on the main thread from the scheduled Runnable and wraps from the last page to 0.
	 */
	public void flipToNextPage() {
		if (isPaused()) return;
		this.setPageIndex(pageIndex == bitmaps.length -1 ? 0 : pageIndex + 1, true);
	}
	
	public void setPageIndex(int pageIndex, boolean animated) {
		// Requires an adapter, since bitmaps is read here.
		if(pageIndex >= bitmaps.length || pageIndex < 0)
			throw new IndexOutOfBoundsException("Page index must be between 0 and " + (bitmaps.length -1) + " but was: " + pageIndex);	
	
		// Reads the old page from this.pageIndex, which is only replaced further below,
		// so this line must come before that assignment.
		leftBitmap = bitmaps[this.pageIndex];
		rightBitmap = bitmaps[pageIndex];
		
		// Animated changes slide the new page in from the right over 500 ms; the typing restarts
		// when the animation ends.
		if (animated) {
			swipeDirection = SwipeDirection.RIGHT_TO_LEFT;
			createSplitterAnimator(1.0f, 0.0f).start();
		} else {
			// Joining first keeps the old thread from drawing over the new page before the new
			// thread starts.
			stopAndJoinTextThread();
			this.pageIndex = pageIndex;
			drawFinalBitmap(rightBitmap);
			startTextAnimation = true;
			// If the thread is not running anymore, start a new one, otherwise there won't ever be another animation
			if (animateTextThread == null || (animateTextThread != null && !animateTextThread.isAlive())) { 
				animateTextThread = Executors.defaultThreadFactory().newThread(this);
				animateTextThread.setName("Carousel-Thread");
				animateTextThread.start();
			}
		}
			
		if (onPageIndexChangedListener != null) {			
			onPageIndexChangedListener.onPageIndexChanged(pageIndex, false);
		}
		
		// pageIndex is assigned in both branches, so the animated path reads the new index by the
		// time the animation ends and run starts.
		this.pageIndex = pageIndex;
	}
	
	/**
	 * 
	 * @param startValue splitter position to start from
	 * @param target splitter position to animate to
	 */
	private ObjectAnimator createSplitterAnimator(float startValue, float target) {
		// ObjectAnimator calls setSplitter on this view for every frame.
		final ObjectAnimator animation = ObjectAnimator.ofFloat(this, "splitter", startValue, target);
		// A full sweep takes 500 ms; shorter distances take proportionally less.
		animation.setDuration(Math.round(500 * Math.abs(startValue - target)));
		animation.addListener(new AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The mask switches only after the slide finishes, so a slide never changes masks
				// halfway.
				maskIndex = nextMaskIndex;
				startTextAnimation = true;
				
				// Starts typing for the now-current page unless a thread is still alive.
				if(animateTextThread == null || (animateTextThread != null && !animateTextThread.isAlive())) {
					animateTextThread = Executors.defaultThreadFactory().newThread(CarouselView.this);
					animateTextThread.setName("Carousel-Thread");
					animateTextThread.start();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				
			}	
		});
		return animation;
	}	
	
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		startTextAnimation = true;
		
		if(animateTextThread == null || (animateTextThread != null && !animateTextThread.isAlive())) {
			animateTextThread = Executors.defaultThreadFactory().newThread(this);
			animateTextThread.setName("Carousel-Thread");
			animateTextThread.start();
		}
	}	

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true tells the TextureView to release the SurfaceTexture once the thread has
		// been stopped.
		forceStop();
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}	
	
	/**
	 * Clearing the flag and notifying wakes the thread's wait, so it sees the stop at once rather
	 * than after its delay.
	 */
	public void stop() {
		synchronized (this) { 
			setRunning(false);
			notify(); 
		}
	}
	
	/**
	 * Also interrupts the thread, which makes a pending wait throw InterruptedException; run's
	 * catch and finally then end it. Clearing the field lets the next start create a new thread.
	 */
	public void forceStop() {
		stop();
		
		if (animateTextThread != null) {
			if (animateTextThread.isAlive()) {
				animateTextThread.interrupt();
				LogInstrumentation.w(ME, "Caroussel was forced to stop its animation");				
			}
		}
		
		animateTextThread = null;
	}
	
	/**
	 * Captures the thread before forceStop clears the field, then waits for it to end so two
	 * typing threads never draw at once. An interrupt while waiting is passed back to the calling
	 * thread.
	 */
	private void stopAndJoinTextThread() {
		Thread previousThread = animateTextThread;
		forceStop();
		if (previousThread != null) {
			try {
				previousThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
	
	/**
	 * Ends the typing thread's current wait early without stopping it.
	 */
	public void wakup() {
		synchronized (this) { 
			notify(); 
		}
	}
	
	/**
	 * Thread Utilities
	 */
	private void sleep(long delay) throws InterruptedException { 
		// wait releases the monitor, so drawing and stop() can proceed during the pause. The check
		// matters because wait(0) would block until notified.
		synchronized (this) { 
			if (delay > 0) 
				wait(delay); 
		}
	}	
	/**
	 * Read and written under the view's monitor, so a flag change cannot interleave with a stop()
	 * and its notify.
	 */
	private AtomicBoolean running = new AtomicBoolean(false);
	private synchronized boolean isRunning() { return running.get(); }
	private synchronized void setRunning(boolean running) { this.running.set(running); }
}
