/*
 * Draws the border as two mirrored arcs on an oval inset from the stage edge, with short
 * corner-paint ticks at their ends. The arcs go into an offscreen bitmap, which is then drawn onto
 * the frame canvas. Show and hide animate one pie-shaped CLEAR mask per arc, covering it from its
 * far end back toward its start, so a shrinking mask reveals each arc from the bottom upward. The
 * animators are built in onInit, so a show before init only sets a flag, and onUpdate's invalidate
 * calls drive the redraws while an animation runs.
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

import temple.wear.wearable.utils.StageUtils;

public class CircleBorder extends AbstractBorder {


    // =========================================================================================================
    // - Vars
    // -------------------------------------------------------------------------------------------------------------

    private Bitmap _bitmapCache;
    private RectF _drawArea, _maskDrawArea;

    /**
     * Angles are in degrees, clockwise from 3 o'clock as Canvas.drawArc measures them. _sweepAngle
     * is the current mask size and _sweepAngleCorners the length of each corner tick.
     */
    private float _startAngleLeft, _startAngleRight, _sweepAngle, _maxSweepAngle, _sweepAngleCorners = 2;
    private Paint _bitmapPaint, _maskPaint;
    private Canvas _drawingCanvas;
    private ValueAnimator _showAnim, _hideAnim;
    private boolean _isWaiting, _hasChin;


    // =========================================================================================================
    // - Overrides / Interface methods
    // -------------------------------------------------------------------------------------------------------------

    @Override
    public void show() {

        // Before onInit the animators do not exist yet, so the request is parked in _isWaiting.
        if ( isInitialized() ) onShow();
        else _isWaiting = true;
    }


    @Override
    public void hide() {

        _hideAnim.reverse();
    }


    // =========================================================================================================
    // - Protected / Private methods
    // -------------------------------------------------------------------------------------------------------------


    @Override
    protected void onInit( Context context ) {

        super.onInit( context );

        _maskPaint = PaintBuilder.createPaint( Paint.Style.FILL )
                .setColor( Color.RED )
                .build();

        // With CLEAR mode every pixel the wedge touches becomes transparent, so its red colour and
        // alpha never show; anti-alias is off so edge pixels are cleared fully.
        _maskPaint.setAntiAlias( false );
        _maskPaint.setAlpha( 100 );
        _maskPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );


        _bitmapPaint = PaintBuilder.createBitmapPaint().build();
        // ARGB bitmap, so pixels cleared by the mask stay transparent when it is drawn over the
        // frame.
        _bitmapCache = Bitmap.createBitmap( getStage().getWidth(), getStage().getHeight(), Bitmap.Config.ARGB_8888 );
        _drawingCanvas = new Canvas( _bitmapCache );

        _hasChin = getStage().getChinHeight() > 0;

        // With a chin the bottom stays open: the left arc runs from 125 to 260 degrees and the
        // right from 55 back to -80, which is 280.
        if ( _hasChin ) {

            _startAngleLeft = 125;
            _startAngleRight = 55;
            _maxSweepAngle = 135;
        }
        else {

            // Without a chin the arcs start 0.4 degrees either side of the bottom (90) and sweep
            // 170 each, leaving a gap at the top from 260.4 to 279.6 degrees.
            _startAngleRight = 89.6f;
            _startAngleLeft = 90.4f;
            _maxSweepAngle = 170f;
        }

        float margin = StageUtils.getRelativeSize( 20 );
        _drawArea = new RectF( margin, margin, getStage().getWidth() - margin, getStage().getHeight() - margin );
        // Mask wedges use the full stage oval with the centre included, so they span the whole
        // stroke width of the inset arcs.
        _maskDrawArea = new RectF( 0, 0, getStage().getWidth(), getStage().getHeight() );

        _showAnim = ValueAnimator.ofFloat( 0f, 1f );
        _showAnim.setStartDelay( 400 );
        _showAnim.setDuration( 800 );

        _showAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate( ValueAnimator animation ) {

                // Shrinks the mask linearly from max + 1 to 0; with max 170, animated values 0,
                // 0.5 and 1 give 171, 85.5 and 0 degrees.
                _sweepAngle = _maxSweepAngle + 1 - (float) animation.getAnimatedValue() * ( _maxSweepAngle + 1 );
            }
        } );

        _showAnim.addListener( new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd( Animator animation ) {

                _sweepAngle = 0;
            }
        } );


        // The clone keeps the update listener, so reversing it runs the same formula from 1 to 0
        // and grows the mask back over 400 ms with no delay.
        _hideAnim = _showAnim.clone();
        _hideAnim.setDuration( 400 );
        _hideAnim.setStartDelay( 0 );

        _hideAnim.addListener( new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd( Animator animation ) {

                // Leaves the mask at full size, so the border stays hidden after hide.
                _sweepAngle = _maxSweepAngle + 1;
            }
        } );


        if ( _isWaiting ) onShow();
    }


    @Override
    protected void onUpdate( @NonNull Calendar timeStamp ) {

        if ( _showAnim.isRunning() || _hideAnim.isRunning() ) invalidate();
    }


    @Override
    protected void onDraw( @NonNull Canvas canvas ) {

        if ( _isAmbient ) drawBorder( canvas, _ambientPaint );
        else drawBorder( canvas, _paint );
    }


    private void drawBorder( Canvas canvas, Paint colorPaint ) {

        // Clears the last frame, since the mask only erases the wedge areas.
        _bitmapCache.eraseColor( 0 );

        _drawingCanvas.drawArc( _drawArea, _startAngleLeft, _maxSweepAngle, false, colorPaint );
        _drawingCanvas.drawArc( _drawArea, _startAngleRight, -_maxSweepAngle, false, colorPaint );

        // Corner ticks run two degrees back from each arc's far end, over the end of the main
        // stroke.
        _drawingCanvas.drawArc( _drawArea, _startAngleLeft + _maxSweepAngle, -_sweepAngleCorners, false, _cornerPaint );
        _drawingCanvas.drawArc( _drawArea, _startAngleRight - _maxSweepAngle, _sweepAngleCorners, false, _cornerPaint );

        // With a chin the arcs' bottom ends are visible too, so they also get ticks.
        if ( _hasChin ) {

            _drawingCanvas.drawArc( _drawArea, _startAngleLeft, _sweepAngleCorners, false, _cornerPaint );
            _drawingCanvas.drawArc( _drawArea, _startAngleRight, -_sweepAngleCorners, false, _cornerPaint );
        }


        // Each wedge starts one degree past an arc's far end and sweeps back toward its start by
        // _sweepAngle, in opposite directions on the two sides; at 171 it reaches the arc's start.
        _drawingCanvas.drawArc( _maskDrawArea, _startAngleLeft + _maxSweepAngle + 1, -_sweepAngle, true, _maskPaint );
        _drawingCanvas.drawArc( _maskDrawArea, _startAngleRight - _maxSweepAngle - 1, _sweepAngle, true, _maskPaint );

        canvas.drawBitmap( _bitmapCache, 0, 0, _bitmapPaint );
    }


    /**
     * Starts fully masked, so the border stays hidden through the 400 ms start delay.
     */
    private void onShow() {

        _isWaiting = false;
        _sweepAngle = _maxSweepAngle + 1;
        _showAnim.start();
    }
}
