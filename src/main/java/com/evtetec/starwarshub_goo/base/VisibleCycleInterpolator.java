/*
 * Maps animation progress to the absolute value of a sine wave, keeping output between 0 and 1;
 * with cycles 1, input 0.25 gives 1 and 0.5 gives 0.
 */
package com.evtetec.starwarshub_goo.base;

import android.view.animation.Interpolator;

public class VisibleCycleInterpolator implements Interpolator {

    private float mCycles;

    public VisibleCycleInterpolator(float cycles) {
        mCycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {
        return Math.abs((float)Math.sin(2f * mCycles * Math.PI * input));
    }
}
