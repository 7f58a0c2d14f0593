package com.evtetec.starwarshub_goo.activities.stickers.model;

import androidx.annotation.StringRes;

import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

/**
 * Backdrop of the stickers screen, identified only by its string resource id.
 */
public class Environment extends PhotoOverlayModel {
    public Environment(@StringRes final int nameId) {
        super(nameId);
    }
}
