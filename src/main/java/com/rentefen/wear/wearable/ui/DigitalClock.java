/*
 * Renders the current hour and minute into one offscreen bitmap, then draws it centred on the
 * element's horizontal origin. onInit measures a sample time, sizes the bitmap from it and must
 * run before onDraw. onUpdate turns each timestamp into an "HH:MM" string and an optional AM/PM
 * label, and invalidates only when the shown time changes. onDraw lays out hours, colon and
 * minutes left to right with a shared x cursor, then blits the bitmap through a paint whose alpha
 * is the element's fade. Text colour follows a stored live colour, which is replaced by white
 * while ambient.
 */
package com.rentefen.wear.wearable.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import com.rentefen.wear.wearable.animations.BlinkInterpolator;
import com.rentefen.wear.wearable.graphics.PaintBuilder;
import com.rentefen.wear.wearable.utils.FontManager;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

public class DigitalClock extends AbstractCanvasElement {

	private static final String TAG = DigitalClock.class.getSimpleName();
	private Context _context;
	private Paint _textPaint;
	private Paint _lightTextPaint;
	private Paint _smallTextPaint;
	private Paint _amPMTextPaint;
	private Paint _bitmapPaint;
	private Bitmap _bitmap;
	private Canvas _bitmapCanvas;
	private Rect _bounds;

	private int _bitmapWidth;
	private int _bitmapHeight;
	private int _minute = -1;
	private int _hour = -1;
	private int _xPos;
	private String _currentTime;
	private String _amPM;

	/**
	 * Colour used outside ambient mode, kept so that leaving ambient can restore it.
	 */
	private int _liveColor = Color.WHITE;
	private ObjectAnimator _showAnim;

	public DigitalClock() {
		Typeface digitalFont = FontManager.getInstance().getFont("medium");
		_textPaint = PaintBuilder.createTypePaint(digitalFont, 110).setAlign(Paint.Align.LEFT).build();
		_smallTextPaint = PaintBuilder.createTypePaint(digitalFont, 65).setAlign(Paint.Align.LEFT).build();
		_lightTextPaint = PaintBuilder
				.createTypePaint(FontManager.getInstance().getFont("alternate_light"), 93).setAlign(Paint.Align.LEFT).build();
		_amPMTextPaint = PaintBuilder
				.createTypePaint(FontManager.getInstance().getFont("medium"), 25).setAlign(Paint.Align.LEFT).build();
		_bitmapPaint = PaintBuilder.createBitmapPaint().build();
		_bounds = new Rect();


		// ObjectAnimator sets the "alpha" property by calling setAlpha(int) and getAlpha() through
		// reflection, so those methods must keep their names and int signature. The fade runs from
		// 0 to 255 over one second, after a 150 ms delay.
		_showAnim = ObjectAnimator.ofInt(this, "alpha", 0, 255);
		_showAnim.setDuration(1000);
		_showAnim.setStartDelay(150);
		_showAnim.setInterpolator(new BlinkInterpolator(0.05f));
	}

	@Override
	public void setAntiAlias(boolean antiAlias) {
		_textPaint.setAntiAlias(antiAlias);
	}

	public void setColor(int color) {
		_liveColor = color;
		// While ambient the paints stay white; the new colour is applied when setAmbient(false)
		// runs.
		if (!_isAmbient) {
			updateTextPaint(_liveColor);
		}
	}

	public int getAlpha() {
		return _bitmapPaint.getAlpha();
	}

	public void setAlpha(int value) {
		// Alpha lives on the bitmap paint, so fading never touches the text paints or re-renders
		// the digits.
		if (value != _bitmapPaint.getAlpha()) {
			_bitmapPaint.setAlpha(value);
			invalidate();
		}
	}

	@Override
	public void setAmbient(boolean inAmbient) {
		super.setAmbient(inAmbient);
		if (_isAmbient) {
			updateTextPaint(Color.WHITE);
		} else {
			updateTextPaint(_liveColor);
		}
	}

	public void show() {
		// Resetting to 0 first makes the fade start from transparent even if the clock was already
		// visible.
		setAlpha(0);
		_showAnim.start();
	}

	@Override
	protected void onInit(Context context) {
		super.onInit(context);
		_context = context;
		// measure() fills _bitmapWidth and _bitmapHeight, which createBitmap needs, so it runs
		// first. The bitmap is created once and reused by every onDraw.
		measure();
		_bitmap = Bitmap.createBitmap(_bitmapWidth, _bitmapHeight,
				Bitmap.Config.ARGB_8888);
		_bitmapCanvas = new Canvas();
		_bitmapCanvas.setBitmap(_bitmap);

		updateTextPaint(_liveColor);
	}

	@Override
	protected void onUpdate(@NonNull Calendar timeStamp) {
		int min = timeStamp.get(Calendar.MINUTE);
		int hour;
		if (DateFormat.is24HourFormat(_context)) {
			hour = timeStamp.get(Calendar.HOUR_OF_DAY);
			_amPM = null;
		} else {
			// Calendar.HOUR runs from 0 to 11, so midnight and noon read 0 and are shown as 12;
			// e.g. 00:30 becomes "12:30" with "AM".
			hour = timeStamp.get(Calendar.HOUR);
			_amPM = (timeStamp.get(Calendar.AM_PM) == Calendar.PM) ? "PM" : "AM";
			if (hour == 0) {
				hour = 12;
			}
		}
		// _hour and _minute start at -1, so the first update always builds _currentTime.
		if (_minute != min || _hour != hour) {
			_minute = min;
			_hour = hour;
			// Two-digit padding keeps the substrings in onDraw at fixed positions; e.g. 9:05 gives
			// "09:05", with hours at 0..2 and minutes at 3..5.
			_currentTime = String.format("%02d:%02d", _hour, _minute);

			invalidate();
		}
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {

		// Relies on onUpdate having set _currentTime. The reused bitmap is cleared to transparent
		// so the previous digits do not show through.
		_bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		_bitmap.eraseColor(0);

		_xPos = 0;

		// Draw time
		drawNumber(_currentTime.substring(0, 2), _textPaint);

		_lightTextPaint.getTextBounds(":", 0, 1, _bounds);
		// Centres the colon vertically: with a bitmap height of 80 and colon bounds of top -20 and
		// height 20, the baseline is (80 - 20) / 2 + 20 = 50.
		_bitmapCanvas
				.drawText(":", _xPos, (_bitmapHeight + _bounds.top) / 2 + _bounds.height(), _lightTextPaint);
		_xPos += _lightTextPaint.measureText(":");

		// The label does not advance _xPos, so it starts in the same column as the minutes, with
		// its baseline on the bitmap's bottom edge.
		if (_amPM != null) {
			_bitmapCanvas.drawText(_amPM, _xPos, _bitmapHeight, _amPMTextPaint);
		}

		drawNumber(_currentTime.substring(3, 5), _smallTextPaint);

		// Shifting left by half the width centres the bitmap on x = 0 of this element.
		canvas.drawBitmap(_bitmap, -_bitmap.getWidth() / 2, 0, _bitmapPaint);
	}

	private void measure() {
		// A fixed sample sets the bitmap size once. Width is the hour advance plus the colon
		// advance plus the minute advance; height is the bounds height of the hour digits alone.
		String fakeTime = "23:59";
		Rect bounds = new Rect();

		_textPaint.getTextBounds(fakeTime, 0, 2, bounds);
		float bitmapWidth = _textPaint.measureText(fakeTime, 0, 2);
		int bitmapHeight = bounds.height();

		_lightTextPaint.getTextBounds(":", 0, 1, bounds);

		bitmapWidth += _lightTextPaint.measureText(":");

		_smallTextPaint.getTextBounds(fakeTime, 3, 5, bounds);

		bitmapWidth += _smallTextPaint.measureText(fakeTime, 3, 5);

		_bitmapWidth = Math.round(bitmapWidth);
		_bitmapHeight = bitmapHeight;
	}

	private void drawNumber(String number, Paint paint) {
		paint.getTextBounds(number, 0, number.length(), _bounds);
		// Using -top as the baseline puts the top of the glyphs at y = 0; _xPos then moves by the
		// advance width, ready for the next part.
		_bitmapCanvas.drawText(number, _xPos, _bounds.top * -1, paint);
		_xPos += paint.measureText(number);
	}

	private void updateTextPaint(int color) {
		_textPaint.setColor(color);
		_smallTextPaint.setColor(color);
		_lightTextPaint.setColor(color);
		_amPMTextPaint.setColor(color);


		invalidate();
	}
}
