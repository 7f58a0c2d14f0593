/*
 * A canvas element that draws a filled circle of one colour, centred in its hit area.
 */
package com.rentefen.wear.wearable.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

/**
 * A filled circle inside its hit area. With a transparent colour it is an invisible tap area.
 */
public class Dot extends AbstractCanvasElement {

	private final Paint _paint;

	public Dot(@ColorInt int color) {
		_paint = PaintBuilder.createPaint(Paint.Style.FILL).setColor(color).build();
	}

	/**
	 * The dot has nothing that changes with time.
	 */
	@Override
	protected void onUpdate(@NonNull Calendar timeStamp) {
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
		// The dot is skipped when hidden, in ambient mode, or when its colour's alpha is 0. A
		// fully transparent dot is therefore never drawn.
		if (_isVisible && !_isAmbient && _paint.getAlpha() > 0) {
			// The radius is half the shorter side, so the circle fits inside a non-square hit
			// area.
			canvas.drawCircle(_hitArea.centerX(), _hitArea.centerY(), Math.min(_hitArea.width(), _hitArea.height()) / 2, _paint);
		}
	}

	@Override
	public void setAntiAlias(boolean isAntiAlias) {
		_paint.setAntiAlias(isAntiAlias);
	}
}
