/*
 * Draws a square frame inset by 4% of the stage width, with a gap in the middle of the top edge
 * and short corner-paint ticks at each corner. The frame goes into an offscreen bitmap that is
 * then drawn onto the frame canvas. Two CLEAR-mode rectangles erase parts of that bitmap, and the
 * show and hide animators move them. Showing first uncovers the side edges outward from the
 * middle, then the top and bottom bands from the corners toward the centre. All geometry and both
 * animators are set up in onInit, so a show before init only raises a flag, and onUpdate keeps
 * invalidating while an animation runs.
 */
package com.rentefen.wear.wearable.ui.borders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

public class SquareBorder extends AbstractBorder {


    // =========================================================================================================
    // - Name space ( Static vars, static class )
    // -------------------------------------------------------------------------------------------------------------

    private static final String TAG = SquareBorder.class.getSimpleName();


    // =========================================================================================================
    // - Vars
    // -------------------------------------------------------------------------------------------------------------

    private int _stageWidth, _stageHeight, _rowIndex;
    private float _centerX, _centerY;
    private Paint _currentPaint;
    private Bitmap _bitmapCache;
    /**
     * Frame geometry in pixels, all derived from the stage width in onInit.
     */
    private float _topLineLength, _left, _right, _top, _bottom, _cornerLength;
    /**
     * Endpoints for drawLines: four floats per segment, with room for five segments.
     */
    private float[] _lines;
    /**
     * _topMask and _bottomMask are the current erase rectangles, written by the animators and read
     * in onDraw.
     */
    private RectF _topMask, _bottomMask, _borderRect;
    private Paint _maskPaint, _bitmapPaint;
    private Canvas _drawingCanvas;
    private ValueAnimator _showAnim, _hideAnim;
    private boolean _isWaiting;


    // =========================================================================================================
    // - AbstractBorder Implementation methods
    // -------------------------------------------------------------------------------------------------------------

    @Override
    protected void onInit( Context context ) {

        super.onInit( context );

        // Starts with the normal paint; setAmbient swaps it.
        _currentPaint = _paint;

        _stageWidth = getStage().getWidth();
        _stageHeight = getStage().getHeight();
        _centerX = getStage().getCenter().x;
        _centerY = getStage().getCenter().y;
        _topMask = new RectF();
        _bottomMask = new RectF();


        _maskPaint = PaintBuilder.createPaint( Paint.Style.FILL )
                .setColor( Color.RED )
                .build();

        _maskPaint.setAntiAlias( false );
        _maskPaint.setAlpha( 100 );
        _maskPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );


        _bitmapPaint = PaintBuilder.createBitmapPaint().build();
        _bitmapCache = Bitmap.createBitmap( _stageWidth, _stageHeight, Bitmap.Config.ARGB_8888 );
        _drawingCanvas = new Canvas( _bitmapCache );



        // For a 320 px stage: left and top are 12.8 and right and bottom 307.2. The top pieces end
        // at 137.6 and start at 182.4, a 44.8 px gap. Corner ticks are about 5.5 px.
        _topLineLength = _stageWidth * 0.39f;
        _left = _stageWidth * 0.04f;
        _top = _stageWidth * 0.04f;
        _right = _stageWidth - _left;
        // The bottom is taken from the width too, so the frame is square whatever the stage
        // height.
        _bottom = _stageWidth - _top;
        _cornerLength = _stageWidth * 0.0172f;

        _lines = new float[ 4 * 5 ];


        // Anti-alias is switched off on all three paints, and setAntiAlias is overridden to do
        // nothing, so it is not turned back on through it.
        _paint.setAntiAlias( false );
        _ambientPaint.setAntiAlias( false );
        _cornerPaint.setAntiAlias( false );



        _borderRect = new RectF( _left, _top, _right, _bottom );

        // The distance the top mask's lower edge rises in the first half: from the frame's
        // vertical centre to one stroke width below the top edge. With stroke 3 on the 320 px
        // stage: 160 - 12.8 - 3 = 144.2.
        final float minHeightTopMask = ( _borderRect.centerY() - _borderRect.top - _strokeWidth );
        final float centerY = _centerY;

        _showAnim = ValueAnimator.ofFloat( 0f, 1f );
        _showAnim.setStartDelay( 400 );
        _showAnim.setDuration( 800 );

        _showAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate( ValueAnimator animation ) {

                float percentage = (float) animation.getAnimatedValue();

                // In the first half, the top mask's bottom rises from the frame centre to top +
                // stroke. The bottom mask's top drops from the stage centre to bottom - stroke,
                // uncovering the sides outward from the middle. At 0.25 the top mask ends at 160 -
                // 144.2 * 0.5 = 87.9.
                if ( percentage <= .5 ) {

                    _topMask.set( 0, _borderRect.top - _strokeWidth, _stageWidth, _borderRect.centerY() - minHeightTopMask * percentage * 2 );
                    // The first two terms cancel to _centerY, so the mask top is _centerY +
                    // (_bottom - _centerY - stroke) * 2p.
                    _bottomMask.set( 0, _bottom - ( _bottom - _centerY ) + ( _bottom - _centerY - _strokeWidth ) * percentage * 2 , _stageWidth, _bottom + _strokeWidth );
                }
                else {

                    // In the second half, the value is rescaled to 0..1 and both bands narrow from
                    // the sides toward the frame centre, uncovering the top and bottom edges from
                    // the corners inward. At 1 both bands have zero width, since the frame centre
                    // x is half the width.
                    percentage = ( percentage - .5f ) * 2;
                    float maskLeft = _borderRect.centerX() * percentage;
                    float maskRight = _stageWidth - _borderRect.centerX() * percentage;
                    _topMask.set( maskLeft, _borderRect.top - _strokeWidth, maskRight, _borderRect.centerY() - minHeightTopMask );
                    // The bands keep their final first-half heights: top - stroke to top + stroke,
                    // and bottom - stroke to bottom + stroke.
                    _bottomMask.set( maskLeft, _bottom - ( _bottom - _centerY ) + ( _bottom - _centerY - _strokeWidth ), maskRight, _bottom + _strokeWidth );
                }
            }
        } );

        _showAnim.addListener( new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd( Animator animation ) {

                // Sets the fully shown state exactly, then invalidates once, because onUpdate
                // stops invalidating when the animator stops.
                _topMask.set( _borderRect.centerX(), _borderRect.top - _strokeWidth, _stageWidth - _borderRect.centerX(), _borderRect.centerY() - minHeightTopMask );
                _bottomMask.set( _borderRect.centerX(), _bottom - ( _bottom - _centerY ) + ( _bottom - _centerY - _strokeWidth ), _stageWidth - _borderRect.centerX(), _bottom + _strokeWidth );
                invalidate();
            }
        } );


        // The clone keeps the update listener, so reversing it plays both phases backward from 1
        // to 0 over 600 ms.
        _hideAnim = _showAnim.clone();
        _hideAnim.setStartDelay( 0 );
        _hideAnim.setDuration( 600 );

        _hideAnim.addListener( new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd( Animator animation ) {

                // Leaves the top mask over the whole frame height, so the border stays hidden.
                _topMask.set( 0, _borderRect.top - _strokeWidth, _stageWidth, _bottom + _strokeWidth );
                _bottomMask.set( 0, _bottom - ( _bottom - _centerY ) + ( _bottom - _centerY - _strokeWidth ), _stageWidth, _bottom + _strokeWidth );
                invalidate();
            }
        } );


        // Performs a show that was requested before init.
        if ( _isWaiting ) onShow();
    }


    private void onShow() {

        // The same fully hidden state that hide ends in, so the frame stays covered through the
        // 400 ms start delay.
        _topMask.set( 0, _borderRect.top - _strokeWidth, _stageWidth, _bottom + _strokeWidth );
        _bottomMask.set( 0, _bottom - ( _bottom - _centerY ) + ( _bottom - _centerY - _strokeWidth ), _stageWidth, _bottom + _strokeWidth );
        _showAnim.start();
    }


    @Override
    protected void onUpdate( @NonNull Calendar calendar ) {

        // Redraws only repeat while an animator runs.
        if ( _showAnim.isRunning() || _hideAnim.isRunning() ) invalidate();
    }


    @Override
    public void setAmbient( boolean isAmbient ) {

        super.setAmbient( isAmbient );
        // Chooses the stroke paint for the next draw; the base class handles the corner colour.
        _currentPaint = isAmbient ? _ambientPaint : _paint;
    }


    /**
     * Does nothing, keeping anti-alias off as onInit left it.
     */
    @Override
    public void setAntiAlias( boolean enabled ) {

        // ignored
    }


    private void addLine( float fromX, float fromY, float toX, float toY ) {

        // At most five calls may follow each reset of _rowIndex, or the index runs past the
        // 20-slot array.
        int index = _rowIndex * 4;

        _lines[ index ] = fromX;
        _lines[ index + 1 ] = fromY;
        _lines[ index + 2 ] = toX;
        _lines[ index + 3 ] = toY;

        _rowIndex++;
    }


    @Override
    protected void onDraw( @NonNull Canvas canvas ) {

        // Resetting the write position lets the five segments overwrite last frame's values: the
        // two top pieces either side of the gap, then the right, bottom and left edges.
        _rowIndex = 0;
        addLine( _left, _top, _left + _topLineLength, _top  );
        addLine( _right - _topLineLength, _top, _right, _top  );
        addLine( _right, _top, _right, _bottom );
        addLine( _right, _bottom, _left, _bottom );
        addLine( _left, _bottom, _left, _top );

        // Clears the previous frame, since the masks only erase their own rectangles.
        _bitmapCache.eraseColor( 0 );
        // Main edges go first and the corner ticks after, so the ticks sit over the stroke, each
        // corner getting two lines of _cornerLength along both edges.
        _drawingCanvas.drawLines( _lines, _currentPaint );

        // corners
        _drawingCanvas.drawLine( _left, _top + _cornerLength, _left, _top, _cornerPaint );
        _drawingCanvas.drawLine( _left, _top, _left + _cornerLength, _top, _cornerPaint  );

        _drawingCanvas.drawLine( _right - _cornerLength, _top, _right, _top, _cornerPaint  );
        _drawingCanvas.drawLine( _right, _top, _right, _top + _cornerLength, _cornerPaint  );

        _drawingCanvas.drawLine( _right, _bottom - _cornerLength, _right, _bottom, _cornerPaint );
        _drawingCanvas.drawLine( _right, _bottom, _right - _cornerLength, _bottom, _cornerPaint );

        _drawingCanvas.drawLine( _left + _cornerLength, _bottom, _left, _bottom, _cornerPaint );
        _drawingCanvas.drawLine( _left, _bottom, _left, _bottom - _cornerLength, _cornerPaint );


        // Masks go last so they erase frame and ticks alike; their stroke-width margin above the
        // top and below the bottom also covers the half of the stroke outside the line.
        _drawingCanvas.drawRect( _topMask, _maskPaint );
        _drawingCanvas.drawRect( _bottomMask, _maskPaint );

        canvas.drawBitmap( _bitmapCache, 0, 0, _bitmapPaint );
    }


    @Override
    public void show() {

        if ( isInitialized() ) onShow();
        else _isWaiting = true;
    }


    @Override
    public void hide() {

        _hideAnim.reverse();
    }
}
