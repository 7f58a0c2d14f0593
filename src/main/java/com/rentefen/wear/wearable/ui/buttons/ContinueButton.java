/*
 * Draws a rounded filled rectangle with its label inside it, after the plain text Button draws,
 * and skips both in ambient mode. The 225 by 44 size and the text size 18 are scaled by
 * StageUtils.getRelativeSize.
 */
package com.rentefen.wear.wearable.ui.buttons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import temple.wear.wearable.utils.StageUtils;

public class ContinueButton extends Button {
    private Paint _backgroundPaint;
    private RectF _rectangle;

    private int _liveBackgroundColor;
    private int _liveTextColor;
    private int _ambientColor = Color.WHITE;

    public ContinueButton(Typeface font, @ColorInt int backgroundColor, @ColorInt int textColor) {
        super(font);
        _liveBackgroundColor = backgroundColor;
        _liveTextColor = textColor;
        _backgroundPaint = PaintBuilder.createPaint(Paint.Style.FILL ).setColor( _liveBackgroundColor ).build();
        _textPaint.setTextSize(StageUtils.getRelativeSize(18));
        _textPaint.setColor(_liveTextColor);

        _rectangle = new RectF( 0, 0, StageUtils.getRelativeSize(225), StageUtils.getRelativeSize(44) );

        // Covers the rectangle, with its edges truncated to whole numbers; a later setText
        // re-measures in Button and replaces this with a rect sized to the text.
        setHitArea( new RectF( 0, 0, (int) _rectangle.right, (int) _rectangle.bottom  ) );
    }

    public void setBackgroundColor( @ColorInt int value ) {
        _liveBackgroundColor = value;
        // The paint is changed only outside ambient mode.
        if ( !_isAmbient ) {
            _backgroundPaint.setColor( _liveBackgroundColor );
        }
    }

    public void setAmbient( boolean value ) {
        super.setAmbient( value );
    }

    // ===========================================================================================
    //  Override Methods
    // ===========================================================================================

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {
        super.onDraw(canvas);

        if ( !_isAmbient ) {
            canvas.drawRoundRect( _rectangle, 20, 20, _backgroundPaint );
            // The baseline goes at minus the top of the measured text bounds plus 15 scaled units,
            // so the text's top starts 15 units down; with bounds.top of -13 the baseline is 13
            // plus those units.
            canvas.drawText( _text, StageUtils.getRelativeSize(24), (-_bounds.top) + StageUtils.getRelativeSize(15), _textPaint);
        }
    }

}
