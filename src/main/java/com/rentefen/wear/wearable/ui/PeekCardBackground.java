/*
 * Holds a fill paint and a rectangle, and becomes visible only when the rectangle has positive
 * width and height. It draws only while ambient.
 */
package com.rentefen.wear.wearable.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

/**
 * Filled rectangle drawn behind the peek card while in ambient mode.
 */
public class PeekCardBackground extends AbstractCanvasElement {

	private Paint _paint;
	private Rect _rectangle;

	public PeekCardBackground(int color) {
		_paint = PaintBuilder.createPaint(Paint.Style.FILL).setColor(color).build();
		// Hidden until setRectangle receives a non-empty rectangle.
		setVisible(false);
	}

	public void setColor(int color) {
		if (_paint.getColor() != color) {
			_paint.setColor(color);
			invalidate();
		}
	}


	public void setRectangle(Rect bounds) {
		if (_rectangle == null || !_rectangle.equals(bounds)) {
			// The reference is stored, not copied. A null rectangle, or one with zero width or
			// height such as 0 x 40, hides the element.
			_rectangle = bounds;

			setVisible(_rectangle != null && _rectangle.width() > 0 && _rectangle.height() > 0);
		}
	}

	@Override
	protected void onUpdate(@NonNull Calendar timeStamp) {
	}

	@Override
	public void onDraw(@NonNull Canvas canvas) {
		if (_isVisible && _isAmbient && _rectangle != null) {
			canvas.drawRect(_rectangle, _paint);
		}
	}

	@Override
	public void setAntiAlias(boolean value) {
		_paint.setAntiAlias(value);
	}
}
