/*
 * Draws a short vertical divider as two thin lines: a faint full-length line with a brighter
 * middle segment over it. A live colour and a live alpha are stored separately, and the faint
 * paint's alpha is derived as _liveAlpha * 38 / 255. Ambient mode switches both paints to white
 * until it ends. Nothing depends on the time.
 */
package com.rentefen.wear.wearable.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;
import temple.wear.wearable.utils.StageUtils;

public class Divider extends AbstractCanvasElement {

	private static final String TAG = Divider.class.getSimpleName();
	private final Paint _paint;
	private final Paint _alphaPaint;
	/**
	 * Alpha of the faint line at full opacity, out of 255.
	 */
	private final int _backgroundAlpha = 38;
	private int _liveColor = Color.WHITE;
	private float _strokeWidth;
	/**
	 * Fully opaque until setAlpha is called, and setColor or leaving ambient reapplies it.
	 */
	private int _liveAlpha = 255;

	public Divider() {
		_paint = PaintBuilder.createPaint(Paint.Style.STROKE).setColor(_liveColor).build();
		_alphaPaint = PaintBuilder.createPaint(Paint.Style.STROKE).setColor(_liveColor).build();
		_alphaPaint.setAlpha(_backgroundAlpha);

		_paint.setAntiAlias(false);
		_alphaPaint.setAntiAlias(false);

		_strokeWidth = 1;
	}

	public void setColor(@ColorInt int color) {
		if (_liveColor != color) {
			_liveColor = color;
			_paint.setColor(_liveColor);
			// Paint.setColor also replaces the paint's alpha, so the live alpha is reapplied after
			// each colour change.
			_paint.setAlpha(_liveAlpha);
			_alphaPaint.setColor(_liveColor);
			// Scales the faint alpha by the live alpha; e.g. 128 * 38 / 255 = 19 with integer
			// division.
			_alphaPaint.setAlpha(_liveAlpha * _backgroundAlpha / 255);
			invalidate();
		}
	}

	@Override
	public void setAntiAlias(boolean isAntiAlias) {
	}

	@Override
	public void setAmbient(boolean isAmbient) {
		super.setAmbient(isAmbient);
		if (isAmbient) {
			_paint.setColor(Color.WHITE);
			_alphaPaint.setColor(Color.argb(_backgroundAlpha, 255, 255, 255));
		} else {
			_paint.setColor(_liveColor);
			_paint.setAlpha(_liveAlpha);
			_alphaPaint.setColor(_liveColor);
			_alphaPaint.setAlpha(_liveAlpha * _backgroundAlpha / 255);
		}
	}

	public void setAlpha(int value) {
		if (_liveAlpha != value) {
			_liveAlpha = value;
			_alphaPaint.setAlpha(_liveAlpha * _backgroundAlpha / 255);
			_paint.setAlpha(_liveAlpha);

			invalidate();
		}
	}

	@Override
	protected void onUpdate(@NonNull Calendar timeStamp) {
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		// The faint line spans relative size 0 to 41, and the bright segment covers 14 to 29
		// within it; both sets of y values come from StageUtils.getRelativeSize.
		canvas.drawLine(0, 0, _strokeWidth, StageUtils.getRelativeSize(41), _alphaPaint);
		canvas.drawLine(0, StageUtils.getRelativeSize(14), _strokeWidth, StageUtils.getRelativeSize(29), _paint);
	}
}
