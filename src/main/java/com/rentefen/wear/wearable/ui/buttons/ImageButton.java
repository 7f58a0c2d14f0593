/*
 * Turns a bitmap element into a pressable button that shows a white silhouette while pressed.
 * onTouch sets the highlight filter, and onTap or a touch cancel reported through the stage
 * listener clears it. Each of these changes is followed by a redraw.
 */
package com.rentefen.wear.wearable.ui.buttons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.rentefen.wear.wearable.ui.images.ImageElement;

import temple.wear.wearable.ui.BaseTouchListener;

public class ImageButton extends ImageElement {
    // ===========================================================================================
    //  Static variables
    // ===========================================================================================
    private static final String	TAG = ImageButton.class.getSimpleName();

    // ===========================================================================================
    //  Constructor
    // ===========================================================================================
    public ImageButton( Bitmap bitmap ) {
        super(bitmap);
        setTouchEnabled( true );
    }

    // ===========================================================================================
    //  Override Methods
    // ===========================================================================================
    @Override
    protected void onInit( Context context ) {
        super.onInit(context);

        // getStage() must return a stage here, because the cancel listener is set on it directly.
        getStage().setTouchListener( new BaseTouchListener() {
            @Override
            public void onTouchCancel(int x, int y, long eventTime) {
                _paint.setColorFilter( null );
                invalidate();
            }
        });
    }

    @Override
    protected void updateHitArea(){
        // Sizes the hit area to the bitmap before the base class processes it; with no image, both
        // edges become 0.
        _hitArea.right = getWidth();
        _hitArea.bottom = getHeight();

        super.updateHitArea();
    }

    @Override
    protected void onTouch( int x, int y, long eventTime ) {
        // Multiplying by white keeps each channel and adding white then saturates it, so every
        // pixel turns white while its alpha stays.
        _paint.setColorFilter( new LightingColorFilter(Color.WHITE, Color.WHITE) );
        invalidate();

        super.onTouch(x, y, eventTime);
    }

    @Override
    protected void onTap( int x, int y, long eventTime ) {
        _paint.setColorFilter( null );
        invalidate();

        super.onTap(x, y, eventTime);
    }
}
