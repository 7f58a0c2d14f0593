/*
 * Wraps a single ObjectAnimator so a view animation can be configured, started once its target has
 * been laid out, paused, resumed, reset and torn down. Client listeners are held in fields and
 * reached through wrapper listeners that setListeners installs on every play; the wrappers also
 * count repeats for isReversed. play defers the start to the target's next layout callback so that
 * setPivot can read the real width and height. From KitKat, pause and resume use the animator's
 * own pause support. Before KitKat they cancel, remember the play time and seek back after
 * restarting, and keep their own paused flag.
 */
package com.rentefen.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

public class ViewAnimation
{
    private static final String TAG = ViewAnimation.class.getSimpleName();

    /**
     * Play time saved by pause on pre-KitKat devices, where the animator is cancelled rather than
     * paused; resume seeks back to it.
     */
    private long _pausedPlayTime = 0;
    /**
     * Raised by the wrapper's onAnimationRepeat and cleared by reset and destroy; its parity
     * drives isReversed.
     */
    private int _currenRepeatCount = 0;
    /**
     * Paused flag used only before KitKat; from KitKat isPaused asks the animator instead.
     */
    private boolean _isPaused = false;

    /**
     * Set to null by destroy, after which every method that touches it throws.
     */
    protected ObjectAnimator _animation;
    private Animator.AnimatorListener _listener;
    private ValueAnimator.AnimatorUpdateListener _updateListener;

    /**
     * Gravity values read by setPivot when the animation starts; any value other than the matched
     * constants centres the pivot.
     */
    private int _pivotX;
    private int _pivotY;

    /**
     * View carrying the pending one-shot layout listener from play, kept so a second play or
     * destroy can detach it.
     */
    private View _layoutTarget;
    private View.OnLayoutChangeListener _layoutListener;

    public ViewAnimation( Object target, PropertyValuesHolder... values )
    {
        _animation = ObjectAnimator.ofPropertyValuesHolder( target, values );
    }

    public void setTarget( Object target )
    {
        _animation.setTarget( target );
    }

    public Object getTarget()
    {
        return _animation.getTarget();
    }

    public void setDelay( int delay )
    {
        _animation.setStartDelay( delay );
    }

    public int getDelay()
    {
        return (int)_animation.getStartDelay();
    }

    public void setDuration( int duration )
    {
        _animation.setDuration( duration );
    }

    public int getDuration()
    {
        return (int)_animation.getDuration();
    }

    public void setValues( PropertyValuesHolder[] values )
    {
        _animation.setValues( values );
    }

    public PropertyValuesHolder[] getValues()
    {
        return _animation.getValues();
    }

    public void setPivot( int x, int y )
    {
        // Only stored here; the pivot is applied to the view by the private setPivot when play's
        // layout callback fires.
        _pivotX = x;
        _pivotY = y;
    }

    public void setInterpolator( TimeInterpolator interpolator )
    {
        _animation.setInterpolator( interpolator );
    }

    public TimeInterpolator getInterpolator()
    {
        return _animation.getInterpolator();
    }

    public void setRepeatCount( int repeatCount )
    {
        _animation.setRepeatCount( repeatCount );
    }

    public int getRepeatCount()
    {
        return _animation.getRepeatCount();
    }

    public int getCurrentRepeatCount()
    {
        return _currenRepeatCount;
    }

    public void setRepeatMode( int mode )
    {
        _animation.setRepeatMode( mode );
    }

    /**
     * Returns the animator's repeat mode, the value that setRepeatMode(int) stores.
     */
    public int setRepeatMode()
    {
        return _animation.getRepeatMode();
    }

    public int getCurrentPlayTime()
    {
        return (int)_animation.getCurrentPlayTime();
    }

    public float getCurrentFactor()
    {
        return _animation.getAnimatedFraction();
    }

    public void seek( long playTime )
    {
        _animation.setCurrentPlayTime( playTime );
    }

    public void addListener( Animator.AnimatorListener listener )
    {
        // Keeps one listener and replaces any earlier one; it receives events only through the
        // wrapper that setListeners installs when play runs.
        _listener = listener;
    }

    public void addUpdateListener( ValueAnimator.AnimatorUpdateListener listener )
    {
        _updateListener = listener;
    }

    public void removeAllListeners()
    {
        // Detaches the wrappers from the animator but leaves _listener and _updateListener set, so
        // the next play reconnects them.
        _animation.removeAllListeners();
        _animation.removeAllUpdateListeners();
    }

    public void play()
    {
        // The target must be a View for this cast and for setPivot.
        final View target = (View)_animation.getTarget();
        final Boolean supportsLayoutChanges = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

        // Reinstalls the wrapper listeners after removing those from an earlier play, so events
        // are not delivered twice.
        setListeners();

        // Drops the listener left by a previous play whose layout callback never came, so one play
        // cannot start the animation twice.
        if ( _layoutListener != null ) _layoutTarget.removeOnLayoutChangeListener( _layoutListener );
        _layoutTarget = target;
        _layoutListener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange( View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom )
            {
                // The listener removes itself, so the start happens once, on the first layout
                // callback after play.
                v.removeOnLayoutChangeListener( this );
                _layoutListener = null;
                _layoutTarget = null;

                // The pivot needs the laid-out size. For example, a 200-pixel-wide view gets pivot
                // x 200 with RIGHT and 100 with the default.
                setPivot();
                _animation.start();

                // A fresh start clears any pre-KitKat pause bookkeeping.
                _pausedPlayTime = 0;
                _isPaused = false;
            }
        };
        target.addOnLayoutChangeListener( _layoutListener );
    }

    public void pause()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
        {
            _animation.pause();
        }
        else
        {
            // Before KitKat there is no pause, so the position is stored and the animator
            // cancelled; listeners see a cancel rather than a pause.
            _pausedPlayTime = _animation.getCurrentPlayTime();
            _animation.cancel();
        }

        _isPaused = true;
    }

    public void resume()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
        {
            _animation.resume();
        }
        else
        {
            // Starts again and then seeks to the time saved by pause, so playback continues from
            // the paused position.
            _animation.start();
            _animation.setCurrentPlayTime( _pausedPlayTime );
        }

        _isPaused = false;
    }

    public void reset()
    {
        // After an odd number of repeats in REVERSE mode, reverse() is called to flip the
        // direction before rewinding.
        if ( isReversed() ) _animation.reverse();
        // Makes sure the animator is running and unpaused, then rewinds to 0 and pauses, leaving
        // it held at its first frame without playing.
        if ( !isAnimating() )
            _animation.start();
        else if ( isPaused() ) resume();

        _currenRepeatCount = 0;
        _animation.setCurrentPlayTime( 0 );

        pause();
    }

    public Boolean isPaused()
    {
        // From KitKat the animator's own state is used; before that, the flag kept by pause and
        // resume.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? _animation.isPaused() : _isPaused;
    }

    public Boolean isAnimating()
    {
        return _animation.isRunning();
    }

    public Boolean isReversed()
    {
        // Always false in RESTART mode. In REVERSE mode an odd repeat count marks a backward pass;
        // for example, a count of 3 gives 3 % 2 == 1.
        return _animation.getRepeatMode() == ObjectAnimator.REVERSE && _currenRepeatCount % 2 == 1;
    }

    @Override
    public String toString()
    {
        return "ViewAnimator " +
        "{"
        + "delay=" + _animation.getStartDelay()
        + ", duration=" + _animation.getDuration()
        + ", values=" + _animation.getValues().toString()
        + ", interpolator=" + _animation.getInterpolator()
        + "}";
    }

    public void destroy()
    {
        removeAllListeners();

        // Detaches a layout listener still waiting from play, so it cannot start a destroyed
        // animation.
        if ( _layoutListener != null ) _layoutTarget.removeOnLayoutChangeListener( _layoutListener );
        _layoutListener = null;
        _layoutTarget = null;

        _listener = null;
        _updateListener = null;

        _pausedPlayTime = 0;
        _currenRepeatCount = 0;

        _animation.cancel();
        // The instance cannot be used afterwards; any later call dereferences null.
        _animation = null;
    }

    private void setListeners()
    {
        removeAllListeners();

        // The wrappers forward to whatever listener is stored when the event fires, so calling
        // addListener after play still takes effect.
        _animation.addListener( new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart( Animator animation )
            {
                if ( _listener != null ) _listener.onAnimationStart( animation );
            }

            @Override
            public void onAnimationEnd( Animator animation )
            {
                if ( _listener != null ) _listener.onAnimationEnd( animation );
            }

            @Override
            public void onAnimationCancel( Animator animation )
            {
                if ( _listener != null ) _listener.onAnimationCancel( animation );
            }

            @Override
            public void onAnimationRepeat( Animator animation )
            {
                if ( _listener != null ) _listener.onAnimationRepeat( animation );
                // The count rises after the client callback, so inside onAnimationRepeat
                // getCurrentRepeatCount still shows the previous count.
                _currenRepeatCount++;
            }
        } );

        _animation.addUpdateListener( new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate( ValueAnimator animation )
            {
                if ( _updateListener != null ) _updateListener.onAnimationUpdate( animation );
            }
        } );
    }

    private void setPivot()
    {
        final View target = (View)_animation.getTarget();
        float pivotX;
        // Only an exact LEFT or RIGHT matches; combined flags such as LEFT | TOP fall through to
        // the centre.
        switch ( this._pivotX )
        {
            case Gravity.LEFT:
                pivotX = 0;
                break;
            case Gravity.RIGHT:
                pivotX = target.getWidth();
                break;
            default:
                pivotX = target.getWidth() * 0.5f;
                break;
        }

        target.setPivotX( pivotX );

        float pivotY;
        // The same rule applies vertically: an exact TOP or BOTTOM matches, and anything else uses
        // half the height.
        switch ( _pivotY )
        {
            case Gravity.TOP:
                pivotY = 0;
                break;
            case Gravity.BOTTOM:
                pivotY = target.getHeight();
                break;
            default:
                pivotY = target.getHeight() * 0.5f;
                break;
        }

        target.setPivotY( pivotY );
    }
}
