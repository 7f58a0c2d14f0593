package com.evtetec.starwarshub_goo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ViewInjection;
import com.evtetec.starwarshub_goo.di.ViewWithActivity;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;

/**
 * Holds one bitmap per BlurState, indexed by ordinal. Slot 0 (NONE) is the original and higher
 * slots are blurred copies.
 */
public class NetworkImageViewWithBlur extends NetworkImageView implements ViewWithActivity{

    private static final String ME = "NWImageViewWithBlur";
    public enum BlurState {
        NONE,
        HIGH,
    }
    
    @Inject QueueService queueService;
    @Inject BitmapProcessor bitmapProcessor;
    BlurState currentBlurState = BlurState.NONE;
    Bitmap[] blurredBitmaps = new Bitmap[BlurState.values().length];
    
    public NetworkImageViewWithBlur(Context context) {
        this(context, null, 0);
    }

    public NetworkImageViewWithBlur(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public NetworkImageViewWithBlur(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);

        // Layout previews skip injection. queueService then stays null and no blurred copies are
        // built.
        if (isInEditMode()) {
            return ;
        }

        ViewInjection.inject(this);
    }
    
    /**
     * Runs on the queue thread, and with a null source on the UI thread when a new image is set.
     * Old blurred copies are recycled and cleared first, so setBlurState leaves the image
     * unchanged until the new ones exist; the current state is then applied on the UI thread.
     */
    private void createBlurredBackgrounds(Bitmap source) {
        int n = BlurState.values().length;
        blurredBitmaps[0] = source;
        for(int i=1;i<n;i++) {
            synchronized (blurredBitmaps){
                if(blurredBitmaps[i] != null) {
                    blurredBitmaps[i].recycle();
                }
                blurredBitmaps[i] = null;
            }
        }
        if(source == null) {
            return;
        }

        // Blurring works on a quarter-size copy with radius i*2, so HIGH uses 2. The scaled copy
        // is recycled afterwards.
        Bitmap bb = bitmapProcessor.createScaledBitmap(source, .25f);
        for(int i=1;i<n;i++) {
            synchronized (blurredBitmaps){
                blurredBitmaps[i] = bitmapProcessor.blur(bb, i * 2);
            }
        }
        bb.recycle();
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (blurredBitmaps) {
                    // Skipped when a newer image has replaced this source meanwhile.
                    Bitmap bitmap = blurredBitmaps[currentBlurState.ordinal()];
                    if (blurredBitmaps[0] == source && bitmap != null) {
                        NetworkImageViewWithBlur.super.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * The state updates even if its bitmap isn't ready yet. createBlurredBackgrounds applies it
     * once the bitmap arrives.
     */
    public void setBlurState(BlurState newState) {
        if(this.currentBlurState != newState) {
            this.currentBlurState = newState;
            synchronized (blurredBitmaps) {
                Bitmap bitmap = blurredBitmaps[this.currentBlurState.ordinal()];
                if(bitmap != null) {
                    // Calls super so that a blurred image does not trigger another rebuild of the
                    // blurred copies.
                    super.setImageBitmap(bitmap);
                }
            }
        }
    }

    private boolean backgroundSet = false;

    @Override
    public void setImageAlpha(int alpha) {
        // A black background is set once, on the first alpha change, so a faded image shows black
        // behind it.
        if(!backgroundSet) {
            setBackgroundColor(Color.BLACK);
            backgroundSet = true;
        }
        super.setImageAlpha(alpha);
    }

    @Override
	public void setImageBitmap(final Bitmap bm) {
		super.setImageBitmap(bm);
		LogInstrumentation.d(ME, "New Image Bitmap was set ==> recreate blurredBitmaps");
		if(queueService == null) {
			return;
		}
		// The old image's blurred copies no longer show, so they are dropped at once and
		// setBlurState cannot show one that the queue thread is about to recycle.
		createBlurredBackgrounds(null);
		queueService.dispatchAsync(new Runnable() {
            @Override
            public void run() {
            	createBlurredBackgrounds(bm);
            }
        });
	}
}
