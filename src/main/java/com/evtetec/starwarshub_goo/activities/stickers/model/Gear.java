package com.evtetec.starwarshub_goo.activities.stickers.model;

import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

/**
 * Gear overlay of the stickers screen, with the mask and weapon drawn with it (0 when none).
 */
public class Gear extends PhotoOverlayModel {
    final int maskId;
    final int weaponId;

    public Gear(final int nameId, final int maskId, final int weaponId) {
        super(nameId);
        this.maskId = maskId;
        this.weaponId = weaponId;
    }

    public int getMaskId() {
        return maskId;
    }

    public int getWeaponId() {
        return weaponId;
    }
}
