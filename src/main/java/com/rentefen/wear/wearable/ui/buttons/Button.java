/*
 * Draws one line of text as a touchable canvas element whose hit area is sized to the measured
 * text. setText and the two offset setters re-measure the text, replace the hit area and redraw.
 * Each hit area update also refreshes a translucent red debug copy. The caller's text color and
 * alpha are stored apart from the paint, so ambient mode can force white and leaving it can
 * restore them.
 */
package com.rentefen.wear.wearable.ui.buttons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.wear.wearable.ui.AbstractCanvasElement;

public class Button extends AbstractCanvasElement {
    // ===========================================================================================
    //  Static Variables
    // ===========================================================================================
    private static final String	TAG = Button.class.getSimpleName();

    // ===========================================================================================
    //  Variables
    // ===========================================================================================
    protected Paint	    _textPaint;
    protected String    _text = "";
    /**
     * Filled by measure with the pixel bounds of _text; subclasses read it for vertical placement.
     */
    protected Rect      _bounds = new Rect();

    private Paint	_debugPaint;
    private RectF   _hitAreaDebug;

    protected float _textOffsetX = 0f;
    protected float _textOffsetY = 0f;

    /**
     * Kept apart from _textPaint because Paint.setColor also overwrites the paint's alpha, so
     * color and alpha must be re-applied together.
     */
    private int _liveColor = Color.WHITE;
    private int _liveAlpha = 255;

    // ===========================================================================================
    //  Constructor
    // ===========================================================================================
    public Button( Typeface font ) {
        _textPaint = PaintBuilder.createTypePaint( font, 25f ).setColor( Color.WHITE ).setAlign( Paint.Align.LEFT ).build();
        _debugPaint = PaintBuilder.createPaint( Paint.Style.FILL ).setColor( Color.RED ).build();
        _debugPaint.setStrokeWidth( 2 );
        // Integer division gives 51 of 255, about a fifth of full opacity.
        _debugPaint.setAlpha( 255 / 5 );

        setTouchEnabled( true );
    }

    // ===========================================================================================
    //  Public Methods
    // ===========================================================================================
    @Override
    public void setAntiAlias( boolean value ) {
        _textPaint.setAntiAlias( value );
    }

    public void setAmbient( boolean isAmbient ) {
        super.setAmbient( isAmbient );
        if ( _isAmbient ) {
            // setColor here also makes ambient text fully opaque.
            _textPaint.setColor( Color.WHITE );
        } else {
            // Color goes first, then alpha; otherwise the alpha inside _liveColor would replace
            // the stored _liveAlpha.
            _textPaint.setColor( _liveColor );
            _textPaint.setAlpha( _liveAlpha );
        }
    }

    public int getTextColor() {
        return _liveColor;
    }

    public void setTextColor( int value ) {
        if ( value != _liveColor ) {
            _liveColor = value;
            _textPaint.setColor( _liveColor );
            _textPaint.setAlpha( _liveAlpha );
            invalidate();
        }
    }

    @Override
    public void setHitArea(RectF value) {
        super.setHitArea(value);
        // The copy is shifted by minus the element's position, and onDraw draws it only while
        // _debug is set.
        if ( _hitArea != null ) {
            _hitAreaDebug = new RectF( _hitArea );
            _hitAreaDebug.offset( -_position.x, -_position.y );
        }
    }

    public void setText( String value ) {
        // Equal text is ignored, so repeated calls neither re-measure nor redraw.
        if ( !_text.equals( value ) ) {
            _text = value;
            measure();
            invalidate();
        }
    }

    public void setTextOffsetX(float value){
        if(_textOffsetX != value){
            _textOffsetX = value;
            measure();
            invalidate();
        }
    }

    public void setTextOffsetY(float value){
        if(_textOffsetY != value){
            _textOffsetY = value;
            measure();
            invalidate();
        }
    }

    public int getAlpha() {
        return _liveAlpha;
    }

    public void setAlpha( int value ) {
        if ( _liveAlpha != value ) {
            _liveAlpha = value;
            _textPaint.setAlpha( _liveAlpha );
            invalidate();
        }
    }

    // ===========================================================================================
    //  Protected Methods
    // ===========================================================================================
    @Override
    protected void onUpdate( @NonNull Calendar timeStamp ) {}

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {
        if ( _debug && _hitAreaDebug != null ) {
            canvas.drawRect( _hitAreaDebug, _debugPaint );
        }

        // The baseline sits one text size plus the Y offset below the top; at size 25 with offsets
        // 10 and 0, the text starts at x 10 with its baseline at y 25.
        canvas.drawText( _text,  _textOffsetX, _textPaint.getTextSize() + _textOffsetY, _textPaint );
    }

    protected void measure() {
        _textPaint.getTextBounds( _text, 0, _text.length(), _bounds );
        // Text 60 wide at size 25 with offsets 10 and 0 gives a hit area from 0,0 to 70,25.
        setHitArea(new RectF( 0, 0, _textPaint.measureText( _text ) + _textOffsetX, _textPaint.getTextSize() + _textOffsetY));
    }
}
