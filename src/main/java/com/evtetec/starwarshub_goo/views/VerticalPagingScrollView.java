/*
 * ScrollView that snaps between two pages. After a finger lifts, a polling task reads scrollY
 * every 50 ms, and once the position stops changing it animates to 0 or to one view height,
 * whichever is nearer. setScrollable turns touch scrolling off, and each scroll change is
 * forwarded to an optional listener.
 */
package com.evtetec.starwarshub_goo.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalPagingScrollView extends ScrollView {

    public interface OnScrollListener{
        void OnScrollChanged(VerticalPagingScrollView v, int l, int t, int oldl, int oldt);
    }

	public VerticalPagingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalPagingScrollView(Context context) {
        this(context, null, 0);
    }
	
	public VerticalPagingScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ObjectAnimator.ofFloat on "scrollY" looks for a float setter, and View's own setScrollY
     * takes an int.
     */
    public void setScrollY(float value){
		this.scrollTo(0, (int)value);
	}
	
	boolean stopped = true;
	boolean checkStopped = true;
	boolean scrollingDisabled = false;
	public void setScrollable(boolean scrollable) {
		scrollingDisabled = !scrollable;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When not intercepting, touches still reach the children.
		if(scrollingDisabled){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Refusing the down event means the rest of that gesture is not delivered here.
		if(ev.getActionMasked() == MotionEvent.ACTION_DOWN && scrollingDisabled){
			return false;
		}
		
		if(ev.getActionMasked() == MotionEvent.ACTION_UP){
			startScrollerTask();
		}else{
			// Any non-up event clears checkStopped, so a poll left over from the previous gesture
			// stops rescheduling itself.
			checkStopped = false;
		}
		return super.onTouchEvent(ev);
	}
	
	private void onScrollStopped(){
		int newPosition = 0;
		// With height 1000, scrollY 600 snaps to 1000 and scrollY 400 snaps to 0.
		if(getScrollY() > getHeight() * .5f){
			newPosition = getHeight();
		}
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "scrollY", new float[] {(float)getScrollY(), newPosition});
        anim.setDuration(100);
        anim.start();
	}
	
	private Runnable scrollerTask;
	private int initialPosition;
	private int newCheck = 50;
	public void startScrollerTask(){
		scrollerTask = new Runnable() {
            @Override
            public void run() {
                 
            	int newPosition = getScrollY();
	            // Two equal readings 50 ms apart count as stopped. The stopped flag makes each
	            // settle snap only once.
	            if(initialPosition - newPosition == 0){//has stopped
	                if(!stopped){
	                	onScrollStopped();
	                	stopped = true;
	                }
	            }else{
	            	stopped = false;
	            	initialPosition = getScrollY();
                }
                if(checkStopped){
                	postDelayed(scrollerTask, newCheck);
                }
            }
        };
        // Set again so the new task keeps rescheduling itself until the next gesture clears the
        // flag.
        checkStopped = true;
		initialPosition = getScrollY();
		postDelayed(scrollerTask, newCheck);
	}
	
	public OnScrollListener scrollListener;

	public void setScrollListener(OnScrollListener listener){
		scrollListener = listener;
	}

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null){
            scrollListener.OnScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
