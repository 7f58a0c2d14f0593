/*
 * Defines the fixed set of selfie backgrounds, each bundling its own character and gear overlays.
 * A single static table builds eight Environment objects when the class initialises. The private
 * constructor records the Type and then derives the casts and gears arrays from it, so every
 * environment of the same Type gets equal but separate arrays. All data is reached through
 * getEnvironments and the getters, which return the stored arrays themselves rather than copies,
 * so writes into them change the shared table for every caller.
 */
package com.evtetec.starwarshub_goo.activities.selfie.model;

import androidx.annotation.StringRes;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.model.PhotoOverlayModel;

public class Environment extends PhotoOverlayModel {
    /**
     * Groups backgrounds that share overlays: two table entries use HOTH and two use CHAMBER, so
     * each pair differs only in its name id.
     */
    public enum Type {
        CHAMBER,
        ENDOR,
        HOTH,
        TANTIVEIV,
        TATOOINE,
        TEMPLE,
    }

    /**
     * The table order is the order getEnvironments exposes, with eight entries for six Types. The
     * table is built once and stays reachable as long as the class is loaded, and so does every
     * Cast and Gear inside it.
     */
    private final static Environment[] ENVIRONMENTS = new Environment[] {
            new Environment(R.string.selfie_env_tantiveiv, Type.TANTIVEIV),
            new Environment(R.string.selfie_env_temple, Type.TEMPLE),
            new Environment(R.string.selfie_env_hoth1, Type.HOTH),
            new Environment(R.string.selfie_env_hoth2, Type.HOTH),
            new Environment(R.string.selfie_env_chamber1, Type.CHAMBER),
            new Environment(R.string.selfie_env_chamber2, Type.CHAMBER),
            new Environment(R.string.selfie_env_endor, Type.ENDOR),
            new Environment(R.string.selfie_env_tatooine, Type.TATOOINE),
    };

    /**
     * These fields are set once in the constructor and never reassigned, but the contents of the
     * two arrays remain writable.
     */
    final Type type;
    final Cast[] casts;
    final Gear[] gears;

    /**
     * type must be assigned before initCasts and initGears run, because both switch on it; calling
     * them earlier would switch on null and throw a NullPointerException.
     */
    private Environment(@StringRes final int nameId,
                        final Type type) {
        super(nameId);
        this.type = type;
        this.casts = initCasts();
        this.gears = initGears();
    }

    /**
     * Returns the static array itself, not a copy, so reordering or replacing its elements affects
     * every later caller.
     */
    public static Environment[] getEnvironments() {
        return ENVIRONMENTS;
    }

    public Type getType() {
        return type;
    }

    public Cast[] getCasts() {
        return casts;
    }

    public Gear[] getGears() {
        return gears;
    }

    /**
     * Init the casts based on this entity's type
     *
     * @return cast entities specific to this entity's type
     */
    private Cast[] initCasts() {
        // Stays null only if a Type has no case below; every current Type has one, so each
        // environment gets a four-element array. A new Type added without a case would leave casts
        // null and break any loop over getCasts().
        Cast[] casts = null;
        switch (type) {
            case CHAMBER:
                // Each Type lists the same four characters in the same order, so index i names the
                // same character in every environment and only the per-background resource id
                // differs.
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_chamber_yoda),
                        new Cast(R.string.selfie_cast_chamber_stormtrooper),
                        new Cast(R.string.selfie_cast_chamber_vadar),
                        new Cast(R.string.selfie_cast_chamber_boba)
                };
                break;
            case ENDOR:
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_endor_yoda),
                        new Cast(R.string.selfie_cast_endor_stormtrooper),
                        new Cast(R.string.selfie_cast_endor_vadar),
                        new Cast(R.string.selfie_cast_endor_boba)
                };
                break;
            case HOTH:
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_hoth_yoda),
                        new Cast(R.string.selfie_cast_hoth_stormtrooper),
                        new Cast(R.string.selfie_cast_hoth_vadar),
                        new Cast(R.string.selfie_cast_hoth_boba)
                };
                break;
            case TANTIVEIV:
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_tantiveiv_yoda),
                        new Cast(R.string.selfie_cast_tantiveiv_stormtrooper),
                        new Cast(R.string.selfie_cast_tantiveiv_vadar),
                        new Cast(R.string.selfie_cast_tantiveiv_boba)
                };
                break;
            case TATOOINE:
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_tatooine_yoda),
                        new Cast(R.string.selfie_cast_tatooine_stormtrooper),
                        new Cast(R.string.selfie_cast_tatooine_vadar),
                        new Cast(R.string.selfie_cast_tatooine_boba)
                };
                break;
            case TEMPLE:
                casts = new Cast[] {
                        new Cast(R.string.selfie_cast_temple_yoda),
                        new Cast(R.string.selfie_cast_temple_stormtrooper),
                        new Cast(R.string.selfie_cast_temple_vadar),
                        new Cast(R.string.selfie_cast_temple_boba)
                };
                break;
        }

        // A new array is built on each call, so the two HOTH environments do not share Cast
        // objects.
        return casts;
    }

    /**
     * Init the gears based on this entity's type
     *
     * @return gear entities specific to this entity's type
     */
    private Gear[] initGears() {
        // As with casts, this null is returned only for a Type without a case; every current Type
        // yields nine gears.
        Gear[] gears = null;
        switch (type) {
            case CHAMBER:
                // All six lists have nine entries in the same order. The first and last use
                // drawable ids instead of string ids, and only index 4, the jedi outfit, is built
                // with hasWeapon true. Gear derives its mask from whichever id it receives, so the
                // kind of id matters there.
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_chamber_jedi, true),
                        new Gear(R.string.selfie_gear_chamber_pilot),
                        new Gear(R.string.selfie_gear_chamber_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
            case ENDOR:
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_endor_jedi, true),
                        new Gear(R.string.selfie_gear_endor_pilot),
                        new Gear(R.string.selfie_gear_endor_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
            case HOTH:
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_hoth_jedi, true),
                        new Gear(R.string.selfie_gear_hoth_pilot),
                        new Gear(R.string.selfie_gear_hoth_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
            case TANTIVEIV:
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_tantiveiv_jedi, true),
                        new Gear(R.string.selfie_gear_tantiveiv_pilot),
                        new Gear(R.string.selfie_gear_tantiveiv_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
            case TATOOINE:
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_tatooine_jedi, true),
                        new Gear(R.string.selfie_gear_tatooine_pilot),
                        new Gear(R.string.selfie_gear_tatooine_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
            case TEMPLE:
                gears = new Gear[] {
                        new Gear(R.drawable.selfie_gear_mando),
                        new Gear(R.string.selfie_gear_marinerebel),
                        new Gear(R.string.selfie_gear_jynerso),
                        new Gear(R.string.selfie_gear_hera),
                        new Gear(R.string.selfie_gear_temple_jedi, true),
                        new Gear(R.string.selfie_gear_temple_pilot),
                        new Gear(R.string.selfie_gear_temple_leia),
                        new Gear(R.string.selfie_gear_froze),
                        new Gear(R.drawable.selfie_gear_exclusive)
                };
                break;
        }

        // Built fresh per environment, so Gear objects are never shared between environments, even
        // though the weapon choice is.
        return gears;
    }
}
