/*
 * Abstract base keeping an int resId fixed by its package-private constructor.
 */
package com.evtetec.starwarshub_goo.activities.selfie.model;

public abstract class SelfieObject {
    final int resId;
    SelfieObject(int resId) { this.resId = resId; }

    public int getResId() {
        return resId;
    }
}
