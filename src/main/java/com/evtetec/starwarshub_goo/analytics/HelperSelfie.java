/*
 * Translates Android resource ids chosen in the selfie feature into short fixed label strings,
 * with one static lookup for each category: gear, weapon, environment and cast. Each lookup is a
 * switch over resource ids, so a caller passes the id it already holds and gets the label back.
 * The gear, environment and cast lookups return null for an id they do not list, while the weapon
 * lookup falls back to "None".
 */
package com.evtetec.starwarshub_goo.analytics;

import com.evtetec.starwarshub_goo.R;

/**
 * Holds no state, and every method is static and depends only on its argument, so calls may come
 * in any order.
 */
public class HelperSelfie {

    /**
     * These constants are the exact strings handed back to callers, so editing one changes every
     * label built from it.
     */
    private static final String GEAR_MANDO = "Holopuck";
    private static final String GEAR_HERA = "Hera";
    private static final String GEAR_JEDI = "Jedi";
    private static final String GEAR_KALLUS = "Kallus";
    private static final String GEAR_KANAN = "Kanan";
    private static final String GEAR_LEIA = "Leia";
    private static final String GEAR_PILOT = "Pilot";
    private static final String GEAR_FROZEN = "Froze";
    private static final String GEAR_MARINEREBEL = "MarineRebel";
    private static final String GEAR_JYNERSO = "JynErso";
    private static final String GEAR_EXCLUSIVE = "Exclusive";
    private static final String WEAPON_KIADI = "KiAdi";
    private static final String WEAPON_LUKE = "Luke";
    private static final String WEAPON_MAUL = "Maul";
    private static final String WEAPON_OBIWAN = "ObiWan";
    private static final String WEAPON_MACE = "Mace";
    private static final String WEAPON_NONE = "None";
    private static final String ENV_TEMPLE = "Temple";
    private static final String ENV_CHAMBER1 = "Chamber1";
    private static final String ENV_CHAMBER2 = "Chamber2";
    private static final String ENV_HOTH1 = "Hoth1";
    private static final String ENV_HOTH2 = "Hoth2";
    private static final String ENV_TATOOINE = "Tatooine";
    private static final String ENV_ENDOR = "Endor";
    private static final String ENV_TANTIVE = "TantiveIV";
    private static final String CAST_VADAR = "Vader";
    private static final String CAST_YODA = "Yoda";
    private static final String CAST_STORMTROOPER = "Stormtrooper";
    private static final String CAST_BOBA = "Boba";

    /**
     * Accepts two kinds of id. The Holopuck and Exclusive entries are drawable ids, and the masks
     * are string ids. For example, R.string.selfie_mask_leia yields "Leia", and an id from any
     * other resource yields null.
     */
    public static String getGearForResourceId(int id){

        switch (id){

            case R.drawable.selfie_gear_mando:
                return GEAR_MANDO;
            case R.string.selfie_mask_hera:
                return GEAR_HERA;
            case R.string.selfie_mask_jedi:
                return GEAR_JEDI;
            case R.string.selfie_mask_kallus:
                return GEAR_KALLUS;
            case R.string.selfie_mask_kanan:
                return GEAR_KANAN;
            case R.string.selfie_mask_leia:
                return GEAR_LEIA;
            case R.string.selfie_mask_pilot:
                return GEAR_PILOT;
            case R.string.selfie_mask_froze:
                return GEAR_FROZEN;
            case R.string.selfie_mask_jynerso:
                return GEAR_JYNERSO;
            case R.string.selfie_mask_marinerebel:
                return GEAR_MARINEREBEL;
            case R.drawable.selfie_gear_mask_exclusive:
                return GEAR_EXCLUSIVE;
            // Null tells the caller that the id is not a listed gear item, and the caller has to
            // handle it.
            default:
                return null;
        }
    }

    /**
     * An unmatched id, including 0, gives "None" rather than null. Of the four lookups, only this
     * one never returns null.
     */
    public static String getWeaponForResourceId(int id){

        switch (id){

            case R.string.selfie_weapon_mace:
                return WEAPON_MACE;
            case R.string.selfie_weapon_luke:
                return WEAPON_LUKE;
            case R.string.selfie_weapon_kiadi:
                return WEAPON_KIADI;
            case R.string.selfie_weapon_obiwan:
                return WEAPON_OBIWAN;
            case R.string.selfie_weapon_maul:
                return WEAPON_MAUL;
            default:
                return WEAPON_NONE;
        }
    }

    /**
     * Each environment variant has its own label, so Hoth1 and Hoth2 stay distinct, as do Chamber1
     * and Chamber2. An unlisted id returns null.
     */
    public static String getEnvironmentForResourceId(int id){

        switch (id){

            case R.string.selfie_env_temple:
                return ENV_TEMPLE;
            case R.string.selfie_env_chamber1:
                return ENV_CHAMBER1;
            case R.string.selfie_env_chamber2:
                return ENV_CHAMBER2;
            case R.string.selfie_env_hoth1:
                return ENV_HOTH1;
            case R.string.selfie_env_hoth2:
                return ENV_HOTH2;
            case R.string.selfie_env_tatooine:
                return ENV_TATOOINE;
            case R.string.selfie_env_endor:
                return ENV_ENDOR;
            case R.string.selfie_env_tantiveiv:
                return ENV_TANTIVE;
            default:
                return null;
        }
    }

    /**
     * Cast ids exist per environment, but the label names only the character. The six Vader ids
     * (temple, chamber, Hoth, Tatooine, Endor, Tantive IV) all collapse to "Vader", and the same
     * holds for Yoda, Stormtrooper and Boba. A new environment's cast ids return null until each
     * of the four groups lists them.
     */
    public static String getCastForResourceId(int id){

        switch (id){

            case R.string.selfie_cast_temple_vadar:
            case R.string.selfie_cast_chamber_vadar:
            case R.string.selfie_cast_hoth_vadar:
            case R.string.selfie_cast_tatooine_vadar:
            case R.string.selfie_cast_endor_vadar:
            case R.string.selfie_cast_tantiveiv_vadar:
                return CAST_VADAR;

            case R.string.selfie_cast_temple_yoda:
            case R.string.selfie_cast_chamber_yoda:
            case R.string.selfie_cast_hoth_yoda:
            case R.string.selfie_cast_tatooine_yoda:
            case R.string.selfie_cast_endor_yoda:
            case R.string.selfie_cast_tantiveiv_yoda:
                return CAST_YODA;

            case R.string.selfie_cast_temple_stormtrooper:
            case R.string.selfie_cast_chamber_stormtrooper:
            case R.string.selfie_cast_hoth_stormtrooper:
            case R.string.selfie_cast_tatooine_stormtrooper:
            case R.string.selfie_cast_endor_stormtrooper:
            case R.string.selfie_cast_tantiveiv_stormtrooper:
                return CAST_STORMTROOPER;

            case R.string.selfie_cast_temple_boba:
            case R.string.selfie_cast_chamber_boba:
            case R.string.selfie_cast_hoth_boba:
            case R.string.selfie_cast_tatooine_boba:
            case R.string.selfie_cast_endor_boba:
            case R.string.selfie_cast_tantiveiv_boba:
                return CAST_BOBA;

            // Any id outside the 24 listed cast ids ends here and yields null.
            default:
                return null;
        }
    }
}
