/*
 * Draws a full-canvas bitmap that fades and zooms in when show is called, and swaps to an ambient
 * bitmap in ambient mode. show resets the paint to transparent at 1.5 times scale and starts an
 * animator whose updates write _scale and the paint alpha. onUpdate asks for redraws while the
 * animator runs, and onDraw scales the canvas about its center before drawing. The ambient bitmap
 * is loaded in onInit, so setAmbient(true) has a bitmap only after init.
 */
package com.rentefen.wear.wearable.ui.images;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.animation.DecelerateInterpolator;

import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.graphics.PaintBuilder;

import java.util.Calendar;

import temple.core.utils.BitmapUtils;
import temple.wear.wearable.ui.AbstractCanvasElement;

public class Background extends AbstractCanvasElement {
    // ===========================================================================================
    //  Static Variables
    // ===========================================================================================
    private static final String	TAG = Background.class.getSimpleName();

    // ===========================================================================================
    //  Variables
    // ===========================================================================================
    private Paint _paint;

    private Bitmap _background;
    private Bitmap _ambientBackground;

    /**
     * The bitmap onDraw uses: _background in live mode, _ambientBackground in ambient mode.
     */
    private Bitmap	_currentBackground;

    private ValueAnimator _showAnim;
    /**
     * Stays 0 until show runs, since show and the update listener are its only writers.
     */
    private float _scale;

    // ===========================================================================================
    //  Constructor
    // ===========================================================================================
    public Background( Bitmap bitmap ) {
        _background = bitmap;
        _currentBackground = bitmap;

        // Ends at 0.65, not 1, so the final scale is 1.5 minus 0.325 = 1.175 and the final alpha
        // is round(255 × 0.65) = 166.
        _showAnim = ValueAnimator.ofFloat( 0f, 0.65f );
        _showAnim.setInterpolator( new DecelerateInterpolator( 1.5f ) );
        _showAnim.setDuration( 800 );
        _showAnim.setStartDelay( 200 );
        // The listener does not invalidate; onUpdate requests the redraws while the animator runs.
        _showAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animation ) {
                float value = (float)animation.getAnimatedValue();
                _scale = 1.5f - (0.5f * value);
                _paint.setAlpha( Math.round( 255f * value ) );
            }
        });

        _paint = PaintBuilder.createBitmapPaint().build();
    }

    // ===========================================================================================
    //  Override Methods
    // ===========================================================================================
    @Override
    protected void onInit( Context context ) {
        super.onInit(context);

        _ambientBackground = BitmapUtils.loadImage( R.drawable.background_ambient, context.getResources() );
    }

    @Override
    public void setAntiAlias( boolean antiAlias ) {
        _paint.setAntiAlias( antiAlias );
    }

    public void setBitmap( Bitmap value ) {
        if ( _background != value ) {
            _background = value;

            // While ambient, the new bitmap is only stored, and setAmbient(false) later picks it
            // up.
            if ( !_isAmbient ) {
                _currentBackground = _background;
            }

            invalidate();
        }
    }

    public void setAmbient( boolean isAmbient ) {
        if ( isAmbient ) {
            _currentBackground = _ambientBackground;
        } else {
            _currentBackground = _background;
        }

        super.setAmbient( isAmbient );
    }

    public void show() {
        // Resetting before start makes frames drawn during the 200 ms start delay match the
        // animation's first value.
        _paint.setAlpha( 0 );
        _scale = 1.5f;

        _showAnim.start();
    }

    // ===========================================================================================
    //  Protected & Private Methods
    // ===========================================================================================
    @Override
    protected void onUpdate( @NonNull Calendar timeStamp ) {
        if( _showAnim.isRunning())
            invalidate();
    }

    @Override
    protected void onDraw( @NonNull Canvas canvas ) {

        // Restoring to the saved count keeps the scale from affecting later drawing on the same
        // canvas.
        int restoreCount = canvas.save();
        canvas.scale( _scale, _scale, canvas.getWidth() / 2, canvas.getHeight() / 2  );
        canvas.drawBitmap( _currentBackground, 0, 0, _paint );
        canvas.restoreToCount( restoreCount );
    }
}
