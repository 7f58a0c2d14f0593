package com.rentefen.wear.wearable.animations;

import android.animation.TimeInterpolator;

/**
 * Flickers while it runs: every other step of the given length (a fraction of the run, e.g. 0.05
 * is a twentieth) is dark, the others follow the run linearly, and the end is fully on.
 */
public class BlinkInterpolator implements TimeInterpolator {

    private final float _step;

    public BlinkInterpolator(float step) {
        _step = step;
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1 || _step <= 0) {
            return input;
        }
        return ((int) (input / _step)) % 2 == 0 ? input : 0;
    }
}
