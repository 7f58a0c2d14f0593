/*
 * Draws a bitmap at the element origin, using a live paint that carries tint and alpha and an
 * ambient paint that renders the bitmap as a white silhouette. In live mode, a blue outline of the
 * hit area is drawn while debugging is on. Its copy is rebuilt in updateHitArea, so turning debug
 * on shows it only after the next hit area update. getWidth and getHeight report the bitmap size,
 * or 0 with no bitmap.
 */
package com.rentefen.wear.wearable.ui.images;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

public class ImageElement extends AbstractCanvasElement {
    // ===========================================================================================
    //  Variables
    // ===========================================================================================
    protected Bitmap _image;

    /**
     * Live-mode paint; tint, alpha and subclass filters are all applied here.
     */
    protected final Paint _paint;
    protected final Paint _ambientPaint;

    private RectF _hitAreaDebug;
    protected final Paint _debugPaint;
    private boolean _debug;
    private int _liveAlpha = 255;

    // ===========================================================================================
    //  Constructor
    // ===========================================================================================
    public ImageElement( Bitmap bitmap ) {
        _image = bitmap;

        _paint = PaintBuilder.createBitmapPaint().build();
        _paint.setAlpha( _liveAlpha );
        _ambientPaint = PaintBuilder.createBitmapPaint().build();
        // SRC_IN with white keeps each pixel's alpha and replaces its color with white, so the
        // bitmap draws as a white shape.
        _ambientPaint.setColorFilter( new PorterDuffColorFilter( Color.WHITE, PorterDuff.Mode.SRC_IN ) );

        _debugPaint = PaintBuilder.createPaint( Paint.Style.STROKE ).setColor( Color.BLUE ).build();
        _debugPaint.setStrokeWidth( 2f );
    }

    // ===========================================================================================
    //  Public Methods
    // ===========================================================================================
    public void setDebug( boolean debugEnabled ) {
        if ( _debug != debugEnabled ) {
            _debug = debugEnabled;
            invalidate();
        }
    }

    /**
     * Redraws on every call, even for the same bitmap, and leaves the hit area as it was.
     */
    public void setImage( Bitmap bitmap ) {
        _image = bitmap;
        invalidate();
    }

    /**
     * Only changes the paint and requests no redraw, so the tint shows on the next draw.
     */
    public void setTint( @ColorInt int color ) {
        _paint.setColorFilter( new PorterDuffColorFilter( color, PorterDuff.Mode.MULTIPLY ) );
    }

    public void removeTint() {
        _paint.setColorFilter( null );
    }

    public int getWidth() {
        return _image != null ? _image.getWidth() : 0;
    }

    public int getHeight() {
        return _image != null ? _image.getHeight() : 0;
    }


    public int getAlpha() {
        return _liveAlpha;
    }

    public void setAlpha( int value ) {
        if ( _liveAlpha != value ) {
            _liveAlpha = value;
            _paint.setAlpha( _liveAlpha );
            invalidate();
        }
    }

    // ===========================================================================================
    //  Override Methods
    // ===========================================================================================
    private void measure() {
    }

    @Override
    public void setAntiAlias( boolean value ) {
        _paint.setAntiAlias( value );
    }

    @Override
    protected void onUpdate( @NonNull Calendar timeStamp ) {
    }

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {
        // In ambient mode the debug outline is skipped and only the silhouette is drawn.
        if ( !_isAmbient ) {
            if ( _debug && _hitAreaDebug != null ) {
                canvas.drawRect( _hitAreaDebug, _debugPaint );
            }

            canvas.drawBitmap( _image, 0, 0, _paint );
        } else {
            canvas.drawBitmap( _image, 0, 0, _ambientPaint );
        }
    }

    @Override
    protected void updateHitArea() {
        super.updateHitArea();

        if ( _debug && _hitArea != null ) {
            _hitAreaDebug = new RectF( _hitArea );
            // The copy is shifted by minus the element's position before onDraw draws it.
            _hitAreaDebug.offset( -_position.x, -_position.y );
            invalidate();
        }
    }
}
