/*
 * Draws a bitmap icon at the origin with Button's text to its right. Outside ambient mode, the
 * icon is tinted with the text color.
 */
package com.rentefen.wear.wearable.ui.buttons;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import temple.wear.wearable.utils.StageUtils;

public class WeatherButton extends Button{
    private static final String TAG = WeatherButton.class.getSimpleName();

    private ValueAnimator _showAnim;

    private Bitmap _icon;

    private Paint _iconPaint = PaintBuilder.createBitmapPaint().build();

    /**
     * Set by setAmbient and read by setTextColor to decide whether the icon tint follows a new
     * color.
     */
    private boolean _isAmbient;

    public WeatherButton( Typeface typeface ) {
        super(typeface);
    }

    public void setIcon(Bitmap value){
        if(_icon != value){
            _icon = value;
            // A 30 pixel icon with a 5 pixel gap puts the text at x 35, and Button re-measures the
            // hit area to include that shift.
            setTextOffsetX(_icon.getWidth() + StageUtils.getRelativeSize(5));
            invalidate();
        }
    }

    public void setAmbient( boolean isAmbient ) {
        _isAmbient = isAmbient;
        super.setAmbient( isAmbient );
        if ( isAmbient ) {
            _iconPaint.setColorFilter( null );
        } else {
            // Multiplying by the text color tints the icon; in ambient mode the filter is removed
            // so the icon draws in its own colors.
            _iconPaint.setColorFilter( new PorterDuffColorFilter( getTextColor(), PorterDuff.Mode.MULTIPLY ));
        }
    }

    public void setAlpha( int value ) {
        // The icon alpha is set on every call, while Button only updates the text when the value
        // changes.
        _iconPaint.setAlpha( value );
        super.setAlpha(value);
    }

    @Override
    public void setTextColor( int value ) {
        super.setTextColor(value);

        if ( !_isAmbient )
            _iconPaint.setColorFilter(new PorterDuffColorFilter(value, PorterDuff.Mode.MULTIPLY ));
    }

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {
        if(_icon != null)
            canvas.drawBitmap(_icon, 0, 0, _iconPaint);

        super.onDraw(canvas);
    }
}
