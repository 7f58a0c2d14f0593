/*
 * Holds a product id and variant number and maps them to display names. idName switches on the id
 * alone; variantName first switches on the id and then passes the variant to a per-product helper,
 * since the same variant number means different things for different products. toString joins the
 * two names. Any unmatched id or variant gives "Unknown".
 */
package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;

import com.tellalin.wearable.services.wearablesensor.ProductInfo;

class BoseWearableProductInfo implements ProductInfo {
    private static final String UNKNOWN = "Unknown";

    // Product ids
    private static final int PRODUCT_ID_DIREWOLF = 16416;
    private static final int PRODUCT_ID_GOODYEAR = 16420;
    private static final int PRODUCT_ID_BOSE_FRAMES = 16428;

    // Bose Frames variants
    private static final int VARIANT_BOSE_FRAMES_ALTO = 1;
    private static final int VARIANT_BOSE_FRAMES_RONDO = 2;

    // Direwolf variants
    private static final int VARIANT_DW_BLACK = 1;
    private static final int VARIANT_DW_SILVER = 2;

    private final int mId;
    private final int mVariant;

    /**
     * The short and the byte are widened with sign extension, so a raw variant byte of 200 is
     * stored as -56, and it and any id of 0x8000 or above match no case.
     */
    BoseWearableProductInfo(short productId, byte productVariant) {
        mId = productId;
        mVariant = productVariant;
    }

    @Override
    public int id() {
        return mId;
    }

    @NonNull
    @Override
    public String idName() {
        switch (id()) {
            case PRODUCT_ID_GOODYEAR:
                return "Goodyear";
            case PRODUCT_ID_DIREWOLF:
                return "Direwolf";
            case PRODUCT_ID_BOSE_FRAMES:
                return "Bose Frames";
            default:
                return UNKNOWN;
        }
    }

    @Override
    public int variant() {
        return mVariant;
    }

    @NonNull
    @Override
    public String variantName() {
         // The id 16420 has no variant helper, so its variant name is always "Unknown" whatever
         // the variant number.
         switch (id()) {
             case PRODUCT_ID_DIREWOLF:
                 return direwolfVariant(variant());
             case PRODUCT_ID_BOSE_FRAMES:
                 return boseFramesVariant(variant());
             default:
                 return UNKNOWN;
         }
    }

    /*
    * Helper function to parse variant metadata for BoseFrames
    */
    private static String boseFramesVariant(int variant) {
        switch (variant) {
            case VARIANT_BOSE_FRAMES_RONDO:
                return "Rondo";
            case VARIANT_BOSE_FRAMES_ALTO:
                return "Alto";
            default:
                return UNKNOWN;
        }
    }

    /*
     * Helper function to parse variant metadata for Direwolf
     */
    private static String direwolfVariant(int variant) {
        switch (variant) {
            case VARIANT_DW_BLACK:
                return "Black";
            case VARIANT_DW_SILVER:
                return "Silver";
            default:
                return UNKNOWN;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // An unmatched id gives "Unknown Unknown", since variantName then also falls to its
        // default.
        return idName() + ' ' + variantName();
    }
}
