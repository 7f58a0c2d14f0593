/*
 * Abstract base that stores a resource id, fixed at construction and read through getResId.
 */
package com.evtetec.starwarshub_goo.model;

public abstract class PhotoOverlayModel {

    final int resId;

    protected PhotoOverlayModel(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
