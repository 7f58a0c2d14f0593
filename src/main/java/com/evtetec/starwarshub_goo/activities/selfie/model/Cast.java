/*
 * Character overlay model whose only data is the string resource id handed to PhotoOverlayModel.
 */
package com.evtetec.starwarshub_goo.activities.selfie.model;

import androidx.annotation.StringRes;

import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

public class Cast extends PhotoOverlayModel {
    public Cast(@StringRes final int nameId) {
        super(nameId);
    }
}
