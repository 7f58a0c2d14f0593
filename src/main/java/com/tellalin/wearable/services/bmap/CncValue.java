/*
 * Immutable CNC state made of a total step count, the current step and an enabled flag.
 */
package com.tellalin.wearable.services.bmap;

public class CncValue {

    /**
     * Zero steps, step zero and disabled.
     */
    public static final CncValue EMPTY = new CncValue(0, 0, false);

    private final int mSteps;
    private final int mCurrentStep;
    private final boolean mEnabled;

    public CncValue(int steps, int currentStep, boolean enabled) {
        this.mSteps = steps;
        this.mCurrentStep = currentStep;
        this.mEnabled = enabled;
    }

    public int steps() {
        return mSteps;
    }

    public int currentStep() {
        return mCurrentStep;
    }

    public boolean enabled() {
        return mEnabled;
    }

    @Override
    public String toString() {
        // For example, new CncValue(5, 2, true) prints "CNC 2 of 5, enabled: true".
        return "CNC " + mCurrentStep + " of " + mSteps + ", enabled: " + mEnabled;
    }
}
