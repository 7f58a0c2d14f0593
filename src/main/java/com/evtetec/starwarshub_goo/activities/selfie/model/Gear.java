/*
 * Models a wearable overlay whose mask resource is looked up from its name id at construction. A
 * single static weapon choice is shared by every Gear; only gears built with hasWeapon true report
 * it, and the rest always answer the no-weapon id. WEAPON_IDS offers the weapon ids for selection,
 * but setWeaponId accepts any int without checking it against that list.
 */
package com.evtetec.starwarshub_goo.activities.selfie.model;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

public class Gear extends PhotoOverlayModel {
    private final static int[] WEAPON_IDS = new int[] {
            R.string.selfie_weapon_kiadi,
            R.string.selfie_weapon_luke,
            R.string.selfie_weapon_mace,
            R.string.selfie_weapon_maul,
            R.string.selfie_weapon_obiwan,
            R.string.selfie_weapon_quigon,
            R.string.selfie_weapon_vadar,
            R.string.selfie_weapon_yoda
    };

    // Shared by all gear instances
    static int weaponId = R.string.selfie_weapon_none;

    final int maskId;
    /**
     * Stays false when the one-argument constructor is used, and no setter changes it after
     * construction.
     */
    boolean hasWeapon = false;

    Gear(final int nameId) {
        super(nameId);
        // Computed once here. The name id goes to PhotoOverlayModel, while the mask comes from the
        // private lookup below, which yields 0 for ids it does not list.
        this.maskId = this.getMaskId(nameId);
    }

    Gear(final int nameId, boolean hasWeapon) {
        super(nameId);
        this.maskId = this.getMaskId(nameId);
        this.hasWeapon = hasWeapon;
    }

    public static int[] getWeaponIds() {
        return WEAPON_IDS;
    }

    public int getMaskId() {
        return maskId;
    }

    /**
     * Example: after setWeaponId(R.string.selfie_weapon_yoda) on any gear, a jedi gear (hasWeapon
     * true) returns that id, while a pilot gear still returns selfie_weapon_none.
     */
    public int getWeaponId() {
        return hasWeapon ? weaponId : R.string.selfie_weapon_none;
    }

    /**
     * An instance method that writes the static field, so calling it on one gear changes the
     * weapon for every gear in every environment. It checks neither hasWeapon nor WEAPON_IDS.
     */
    public void setWeaponId(int weaponId) {
        Gear.weaponId = weaponId;
    }

    public boolean canHaveWeapon() {
        return hasWeapon;
    }

    /**
     * Helper method to get the resource id of the gear mask.
     *
     * @param nameId gear name id
     * @return proper mask id for the provided id
     */
    private int getMaskId(int nameId) {
        // Returned unchanged for any name id not listed below, so an unknown id gives 0 rather
        // than an exception.
        int maskId = 0;
        switch (nameId) {
            case R.drawable.selfie_gear_exclusive:
                maskId = R.drawable.selfie_gear_mask_exclusive;
                break;
            // The mando gear uses its own drawable as its mask.
            case R.drawable.selfie_gear_mando:
                maskId = R.drawable.selfie_gear_mando;
                break;
            // Per-background variants of the same outfit collapse to one mask id; for example,
            // selfie_gear_hoth_jedi and selfie_gear_temple_jedi both map to selfie_mask_jedi.
            case R.string.selfie_gear_chamber_jedi:
            case R.string.selfie_gear_endor_jedi:
            case R.string.selfie_gear_hoth_jedi:
            case R.string.selfie_gear_tantiveiv_jedi:
            case R.string.selfie_gear_tatooine_jedi:
            case R.string.selfie_gear_temple_jedi:
                maskId = R.string.selfie_mask_jedi;
                break;
            case R.string.selfie_gear_chamber_leia:
            case R.string.selfie_gear_endor_leia:
            case R.string.selfie_gear_hoth_leia:
            case R.string.selfie_gear_tantiveiv_leia:
            case R.string.selfie_gear_tatooine_leia:
            case R.string.selfie_gear_temple_leia:
                maskId = R.string.selfie_mask_leia;
                break;
            case R.string.selfie_gear_chamber_pilot:
            case R.string.selfie_gear_endor_pilot:
            case R.string.selfie_gear_hoth_pilot:
            case R.string.selfie_gear_tantiveiv_pilot:
            case R.string.selfie_gear_tatooine_pilot:
            case R.string.selfie_gear_temple_pilot:
                maskId = R.string.selfie_mask_pilot;
                break;
            case R.string.selfie_gear_froze:
                maskId = R.string.selfie_mask_froze;
                break;
            case R.string.selfie_gear_hera:
                maskId = R.string.selfie_mask_hera;
                break;
            case R.string.selfie_gear_jynerso:
                maskId = R.string.selfie_mask_jynerso;
                break;
            case R.string.selfie_gear_marinerebel:
                maskId = R.string.selfie_mask_marinerebel;
                break;
        }

        return maskId;
    }

    boolean hasWeapon() {
        return false;
    }
}
