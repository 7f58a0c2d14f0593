/*
 * Collects animation settings in a fluent Builder and turns them into a configured ViewAnimation.
 * Each property method adds a PropertyValuesHolder through addValue, which keeps at most one
 * holder per property name, so a later call for the same property wins. build passes the Builder
 * to the protected constructor. That constructor hands the target and holders to ViewAnimation,
 * then applies delay, duration, pivot, interpolator and repeat settings through the inherited
 * setters.
 */
package com.rentefen.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class ViewAnimationBuilder extends ViewAnimation
{
    private static final String TAG = ViewAnimation.class.getSimpleName();

    /**
     * The Builder is read only here, so changing it afterwards does not alter an animation already
     * built.
     */
    protected ViewAnimationBuilder( Builder builder )
    {
        super(
        builder._target,
        builder._values.toArray( new PropertyValuesHolder[builder._values.size()] )
        );

        setDelay( builder._delay );
        setDuration( builder._duration );

        // Stores the pivot only; it is applied when play's layout callback runs.
        setPivot( builder._pivotX, builder._pivotY );

        setInterpolator( builder._interpolator );

        setRepeatCount( builder._repeatCount );
        setRepeatMode( builder._repeatMode );
    }

    public static class Builder
    {
        private Object _target;

        private int _delay = 0;
        /**
         * Duration is 0 unless set, in which case the animator jumps straight to its end values.
         */
        private int _duration = 0;
        private ArrayList<PropertyValuesHolder> _values = new ArrayList<PropertyValuesHolder>()
        {
        };
        private Interpolator _interpolator = new LinearInterpolator();
        /**
         * The centre gravities match neither case in setPivot, so the default pivot is the view's
         * centre.
         */
        private int _pivotX = Gravity.CENTER_HORIZONTAL;
        private int _pivotY = Gravity.CENTER_VERTICAL;
        private int _repeatCount = 0;
        private int _repeatMode = ObjectAnimator.RESTART;

        /**
         * The target is later cast to View by play and setPivot, so it must be a View for the
         * animation to play.
         */
        public Builder( @NonNull Object target )
        {
            _target = target;
        }

        public Builder delay( int value )
        {
            _delay = value;
            return this;
        }

        public Builder duration( int value )
        {
            _duration = value;
            return this;
        }

        /**
         * Each holder goes through addValue, so a holder for a property already present replaces
         * it instead of being added twice.
         */
        public Builder values( PropertyValuesHolder... values )
        {
            final int size = values.length;
            for ( int i = 0; i < size; i++ )
            {
                addValue( values[i] );
            }

            return this;
        }

        public Builder alpha( final float value )
        {
            // With a single value, ObjectAnimator animates from the view's current alpha to this
            // one; the other single-value methods below work the same way.
            addValue( PropertyValuesHolder.ofFloat( View.ALPHA, value ) );
            return this;
        }

        public Builder setPivot( final int positionX, final int positionY )
        {
            this._pivotX = positionX;
            this._pivotY = positionY;

            return this;
        }

        public Builder rotation( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.ROTATION, value ) );
            return this;
        }

        public Builder rotationX( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.ROTATION_X, value ) );
            return this;
        }

        public Builder rotationY( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.ROTATION_Y, value ) );
            return this;
        }

        /**
         * Sets both axes. For example, scaleX(2f).scale(3f) leaves one SCALE_X holder at 3 and one
         * SCALE_Y holder at 3.
         */
        public Builder scale( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.SCALE_X, value ) );
            addValue( PropertyValuesHolder.ofFloat( View.SCALE_Y, value ) );
            return this;
        }

        public Builder scaleX( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.SCALE_X, value ) );
            return this;
        }

        public Builder scaleY( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.SCALE_Y, value ) );
            return this;
        }

        public Builder translationX( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.TRANSLATION_X, value ) );
            return this;
        }

        public Builder translationY( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.TRANSLATION_Y, value ) );
            return this;
        }

        public Builder x( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.X, value ) );
            return this;
        }

        public Builder y( final float value )
        {
            addValue( PropertyValuesHolder.ofFloat( View.Y, value ) );
            return this;
        }

        public Builder interpolator( Interpolator value )
        {
            _interpolator = value;
            return this;
        }

        public Builder repeatCount( int value )
        {
            _repeatCount = value;
            return this;
        }

        public Builder repeatMode( int value )
        {
            _repeatMode = value;
            return this;
        }

        /**
         * Returns the base type; each call builds a new animation from the current settings.
         */
        public ViewAnimation build()
        {
            return new ViewAnimationBuilder( this );
        }

        // replaces an existing holder for the same property, otherwise appends
        private void addValue( PropertyValuesHolder value )
        {
            // A replacement keeps the old index, so insertion order survives. For example,
            // x(1f).alpha(0f).x(5f) yields [x=5, alpha=0].
            final int size = this._values.size();
            for ( int i = 0; i < size; i++ )
            {
                if ( this._values.get( i ).getPropertyName().equals( value.getPropertyName() ) )
                {
                    this._values.set( i, value );
                    return;
                }
            }

            this._values.add( value );
        }
    }
}
