/*
 * Holds the three stroke paints that concrete borders draw with: a main border paint, an
 * ambient-mode paint and a corner-accent paint, all sharing one stroke width, square caps and
 * miter joins. Subclasses supply show and hide and do the drawing. The setters here only change
 * paint state and call invalidate, so the next draw picks up the change. The corner colour is kept
 * in its own field, so ambient mode can force the corners white and restore the chosen colour when
 * it ends.
 */
package com.rentefen.wear.wearable.ui.borders;

import android.graphics.Color;
import android.graphics.Paint;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import temple.wear.wearable.ui.BaseCanvasElementContainer;
import temple.wear.wearable.utils.StageUtils;

public abstract class AbstractBorder extends BaseCanvasElementContainer {


    // =========================================================================================================
    // - Name space ( Static vars, static class )
    // -------------------------------------------------------------------------------------------------------------

    private static final String TAG = AbstractBorder.class.getSimpleName();


    // =========================================================================================================
    // - Vars
    // -------------------------------------------------------------------------------------------------------------

    protected Paint _paint, _ambientPaint, _cornerPaint;

    /**
     * The chosen corner colour; the corner paint only carries it outside ambient mode.
     */
    private int _cornerColor = Color.WHITE;
    private boolean _isAmbientMode = false;
    /**
     * Alpha for the main and ambient paints: 153 of 255, about 60% opacity.
     */
    private int _borderAlpha = Math.round(153f);
    /**
     * Shared by all three paints; subclasses also use it to size their masks around the stroke.
     */
    protected final float _strokeWidth = StageUtils.getRelativeSize(3);


    // =========================================================================================================
    // - Constructor
    // -------------------------------------------------------------------------------------------------------------

    public  AbstractBorder() {

        _paint = PaintBuilder.createPaint( Paint.Style.STROKE )
                .setColor( Color.GREEN )
                .build();

        _paint.setStrokeWidth( _strokeWidth );
        _paint.setStrokeCap( Paint.Cap.SQUARE );
        _paint.setStrokeJoin( Paint.Join.MITER );
        // Set after the colour because Paint.setColor replaces the alpha along with the RGB.
        _paint.setAlpha( _borderAlpha );


        _cornerPaint = PaintBuilder.createPaint( Paint.Style.STROKE )
                .setColor( _cornerColor )
                .build();

        _cornerPaint.setStrokeWidth( _strokeWidth );
        _cornerPaint.setStrokeCap( Paint.Cap.SQUARE );
        _cornerPaint.setStrokeJoin( Paint.Join.MITER );



        _ambientPaint = PaintBuilder.createPaint( Paint.Style.STROKE )
                .setColor( Color.WHITE )
                .build();

        _ambientPaint.setAlpha( _borderAlpha );
        _ambientPaint.setStrokeWidth( _strokeWidth );
        _ambientPaint.setStrokeCap( Paint.Cap.SQUARE );
        _ambientPaint.setStrokeJoin( Paint.Join.MITER );
    }


    // =========================================================================================================
    // - Overrides / Interface methods
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public void setAntiAlias( boolean enabled ) {

        // Only the ambient paint follows this switch; the main and corner paints keep their
        // setting.
        _ambientPaint.setAntiAlias( enabled );
        invalidate();
    }

    @Override
    public void setAmbient( boolean isAmbient ) {

        super.setAmbient( isAmbient );
        _isAmbientMode = isAmbient;

        // Corners turn white in ambient mode and get the stored colour back when it ends; there is
        // no invalidate here, so the change shows on the next draw.
        if ( isAmbient ) _cornerPaint.setColor( Color.WHITE );
        else _cornerPaint.setColor( _cornerColor );
    }


    // =========================================================================================================
    // - Public methods
    // -------------------------------------------------------------------------------------------------------------


    public abstract void show();

    public abstract void hide();


    public void setColor( int color ) {

        // Compares with the paint's full ARGB, which includes _borderAlpha, so an opaque colour
        // such as Color.GREEN never matches the stored value and every such call repaints.
        if ( _paint.getColor() != color ) {

            _paint.setColor( color );
            // Re-applies the border alpha that setColor just overwrote.
            _paint.setAlpha( _borderAlpha );
            invalidate();
        }
    }


    public void setCornerColor( int color ) {

        // Checks the stored value rather than the paint, so a colour set during ambient mode is
        // kept and reaches the corner paint only when ambient ends.
        if ( _cornerColor != color ) {

            _cornerColor = color;
            if ( !_isAmbientMode ) _cornerPaint.setColor( _cornerColor );
            invalidate();
        }
    }
}
