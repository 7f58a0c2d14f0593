package com.evtetec.starwarshub_goo.activities.stickers.model;

import androidx.annotation.StringRes;

import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

/**
 * Cast overlay of the stickers screen, identified only by its string resource id.
 */
public class Cast extends PhotoOverlayModel {
    public Cast(@StringRes final int nameId) {
        super(nameId);
    }
}
