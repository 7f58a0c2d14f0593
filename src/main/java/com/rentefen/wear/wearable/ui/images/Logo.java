/*
 * Draws a bitmap centered on the element's origin and fades it in or out by animating the paint's
 * alpha. show and hide drive the animator, which writes alpha directly on the paint, and onUpdate
 * requests redraws while it runs. A tint color multiplies the image outside ambient mode and is
 * dropped in ambient mode.
 */
package com.rentefen.wear.wearable.ui.images;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

public class Logo extends AbstractCanvasElement {
    // ===========================================================================================
    //  Variables
    // ===========================================================================================
    private Bitmap _logo;

    private Paint _paint;

    private PorterDuffColorFilter _tintFilter;
    private int _tintColor;
    private boolean _isAmbient;

    private int xPos;
    private int yPos;

    private ValueAnimator _showAnim;

    // ===========================================================================================
    //  Constructor
    // ===========================================================================================
    public Logo( Bitmap image ) {
        _logo = image;

        // Integer division truncates toward zero, so a 101 pixel wide logo gets x of -50.
        xPos = _logo.getWidth() / -2;
        yPos = _logo.getHeight() / -2;

        _paint = PaintBuilder.createBitmapPaint().build();
        // Sets alpha on the paint through its "alpha" property, from 0 to 255 over 320 ms after a
        // 680 ms delay.
        _showAnim = ObjectAnimator.ofInt(_paint, "alpha", 0, 255);
        _showAnim.setDuration(320);
        _showAnim.setStartDelay(680);
    }

    @Override
    public void setAntiAlias( boolean value ) {
        _paint.setAntiAlias( value );
    }

    public void setAmbient( boolean isAmbient ) {
        super.setAmbient( isAmbient );
        _isAmbient = isAmbient;

        if ( isAmbient ) {
            _paint.setColorFilter( null );
        } else {
            // _tintFilter stays null until setColor is called, so leaving ambient mode before that
            // draws the logo untinted.
            _paint.setColorFilter(_tintFilter);
        }
    }

    public void setColor( int value ) {
        // _tintColor starts at 0, so a first call of setColor(0) changes nothing.
        if ( _tintColor != value ) {
            _tintColor = value;
            _tintFilter = new PorterDuffColorFilter( _tintColor, PorterDuff.Mode.MULTIPLY );
            if ( !_isAmbient ) _paint.setColorFilter( _tintFilter );

            invalidate();
        }
    }

    public void setAlpha( int value ) {
        // Compares against the paint's current alpha, which the animator also writes.
        if ( value != _paint.getAlpha() ) {
            _paint.setAlpha( value );
            invalidate();
        }
    }

    public void show() {
        _paint.setAlpha( 0 );
        _showAnim.start();
    }

    public void hide( boolean instant ) {
        if ( instant ) {
            // Cancelling first stops the animator from writing alpha after it is set to 0 here.
            _showAnim.cancel();
            setAlpha( 0 );
            return;
        }
        _showAnim.reverse();
    }

    // ===========================================================================================
    //  Override Methods
    // ===========================================================================================
    @Override
    protected void onUpdate( @NonNull Calendar timeStamp ) {
        if(_showAnim.isRunning())
            invalidate();
    }

    @Override
    protected void onDraw( Canvas canvas ) {
        canvas.drawBitmap( _logo, xPos, yPos, _paint );
    }
}
