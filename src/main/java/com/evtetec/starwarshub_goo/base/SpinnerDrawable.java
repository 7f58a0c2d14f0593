/*
 * Draws an animated white loading spinner made of two stroked arcs: a thin outer ring and a
 * thicker dashed inner ring. Its sizes scale with the drawable's width. start sets running and
 * calls nextFrame. nextFrame advances both sweeps and reschedules itself through scheduleSelf, and
 * run, posted on the handler, advances another frame and invalidates. stop clears running and
 * removes the pending post, and scheduleDrawable posts nothing once running is false.
 */
package com.evtetec.starwarshub_goo.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public class SpinnerDrawable extends Drawable implements Animatable, Drawable.Callback, Runnable {

  /**
   * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arcs at the top of the
   * circle.
   */
  private static final int START_DEGREES = -90;
  private static final int END_DEGREES = 270;
  private static final int FULL_CIRCLE_DEGREES = 360;
  private static final int OUTER_STEPS = 8;
  /**
   * The inner arc advances twice as fast as the outer one each frame.
   */
  private static final int INNER_STEPS = 2 * OUTER_STEPS;

  private final Handler handler = new Handler();

  Paint outerPaint = new Paint();
  Paint innerPaint = new Paint();
  RectF outerRect = new RectF();
  RectF innerRect = new RectF();
  private Point centerPoint = new Point();

  private int outerDegrees = 0;
  private int innerDegrees = 0;

  private int startOuterDegrees = START_DEGREES;
  private int startInnerDegrees = START_DEGREES;

  private boolean running;

  public SpinnerDrawable(int outerW, int outerH) {

      /* initialize the paints */
    this.outerPaint.setColor(Color.WHITE);
    this.outerPaint.setAntiAlias(true);
    this.outerPaint.setStrokeCap(Paint.Cap.SQUARE);
    this.outerPaint.setStyle(Paint.Style.STROKE);

    this.innerPaint.setColor(Color.WHITE);
    this.innerPaint.setAntiAlias(true);
    this.innerPaint.setStrokeCap(Paint.Cap.SQUARE);
    this.innerPaint.setStyle(Paint.Style.STROKE);

    setRectBounds(outerW, outerH);

    // With the drawable as its own callback, scheduleSelf and unscheduleSelf reach the
    // handler-based methods below.
    setCallback(this);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawArc(
        this.outerRect, this.startOuterDegrees, this.outerDegrees, false, this.outerPaint);

    canvas.drawArc(
        this.innerRect, this.startInnerDegrees, this.innerDegrees, false, this.innerPaint);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    setRectBounds(bounds.width(), bounds.height());
  }

  private void setRectBounds(int width, int height) {
    // Stroke widths are 4% and 6% of the width, truncated to whole pixels. Example: width 100
    // gives 4 and 6.
    this.outerPaint.setStrokeWidth((int) (width * 0.04d));
    this.innerPaint.setStrokeWidth((int) (width * 0.06d));

    this.outerRect = new RectF(0, 0, width, height);
    // With width 100 the outer arc's rect spans 4 to 96 after the inset.
    this.outerRect.inset(this.outerPaint.getStrokeWidth(), this.outerPaint.getStrokeWidth());

    this.innerRect = new RectF(0, 0, width, height);
    // The inner rect is inset by 16% of the width on both axes. Width 100 gives 16 to 84, 68
    // across.
    this.innerRect.inset((int) (width * 0.16f), (int) (width * 0.16f));

    // This uses the inner rect's width as the diameter. For width 100: 68 × π ≈ 213.6, so each
    // dash interval is about 14.2.
    float curcum = this.innerRect.width() * (float) Math.PI;
    float segSize = curcum / 15;
    float[] intervals = {segSize, segSize, segSize};
    DashPathEffect dash = new DashPathEffect(intervals, 0);
    this.innerPaint.setPathEffect(dash);

    this.centerPoint.x = Math.round(width * 0.5f);
    this.centerPoint.y = Math.round(height * 0.5f);
  }

  @Override
  public boolean isRunning() {
    return this.running;
  }

  @Override
  public void start() {
    // running must be true before nextFrame, because scheduleDrawable posts only while it is set.
    this.running = true;
    nextFrame();
  }

  @Override
  public void stop() {
    this.running = false;
    this.unscheduleSelf(this);
  }

  @Override
  public void run() {
    nextFrame();
    invalidateSelf();
  }

  /**
   * Outer example: the sweep climbs 0, 8, … 352, 360. At 360 the sum -90 + 360 reaches 270, so the
   * sweep flips to -352, drawn counterclockwise, and then climbs by 8 back through 0. The inner
   * sweep steps by 16, reaches 368, then flips to -344.
   */
  private void nextFrame() {
    // This drops any post still pending so only one frame callback is queued at a time.
    this.unscheduleSelf(this);

    if (this.startOuterDegrees + this.outerDegrees < END_DEGREES) {
      this.startOuterDegrees = START_DEGREES;
      this.outerDegrees += OUTER_STEPS;
    } else if (this.startOuterDegrees < END_DEGREES) {
      this.outerDegrees = -(FULL_CIRCLE_DEGREES - OUTER_STEPS);
    } else {
      this.startOuterDegrees = START_DEGREES;
      this.outerDegrees = 0;
    }

    if (this.startInnerDegrees + this.innerDegrees < END_DEGREES) {
      this.startInnerDegrees = START_DEGREES;
      this.innerDegrees += INNER_STEPS;
    } else if (this.startInnerDegrees < END_DEGREES) {
      this.innerDegrees = -(FULL_CIRCLE_DEGREES - INNER_STEPS);
    } else {
      this.startInnerDegrees = START_DEGREES;
      this.innerDegrees = 0;
    }

    // scheduleDrawable here uses the 0 as a delay for postDelayed, so the next frame is posted at
    // once.
    this.scheduleSelf(this, 0);
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    // Calls for this drawable itself are ignored, and invalidation is forwarded only for other
    // drawables.
    if (who != this) {
      who.invalidateSelf();
    }
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    if (this.running) {
        // The drawable itself is always posted, whatever Runnable is passed in.
        this.handler.postDelayed(this, when);
    }
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    this.handler.removeCallbacks(this);
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter cf) {}

  @Override
  public int getOpacity() {
    // The spinner draws only arcs and leaves the rest transparent.
    return PixelFormat.TRANSLUCENT;
  }

}
