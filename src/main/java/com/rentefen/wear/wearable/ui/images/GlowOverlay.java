/*
 * Draws its bitmap multiplied by a glow color, and draws nothing in ambient mode.
 */
package com.rentefen.wear.wearable.ui.images;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

public class GlowOverlay extends ImageElement {

    private int _glowColor;
    private PorterDuffColorFilter _colorFilter;

    public GlowOverlay( Bitmap bitmap) {
        super( bitmap );
    }

    public void setGlowColor( @ColorInt int value ) {
        // _glowColor starts at 0, so a first call with 0 leaves the paint without a filter;
        // otherwise a new filter is built only when the color differs.
        if ( _glowColor != value ) {
            _glowColor = value;

            _colorFilter = new PorterDuffColorFilter( _glowColor, PorterDuff.Mode.MULTIPLY );
            _paint.setColorFilter( _colorFilter );

            invalidate();
        }
    }

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {
        if ( !_isAmbient ) {
            canvas.drawBitmap( _image, 0, 0, _paint );
        }
    }
}
