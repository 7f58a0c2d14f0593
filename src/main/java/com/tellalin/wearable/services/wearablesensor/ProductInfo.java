package com.tellalin.wearable.services.wearablesensor;

/**
 * Represents the product information.
 */
@SuppressWarnings("WeakerAccess, unused")
public interface ProductInfo {
    /** The Direwolf product identifier */   int PRODUCT_DIREWOLF = 0x4020;
    /** The Direwolf Black variant id */     int DIREWOLF_BLACK = 0x01;
    /** The Direwolf Silver variant id */    int DIREWOLF_SILVER = 0x02;

    /** The Frames product id */             int PRODUCT_BOSE_FRAMES = 0x402C;
    /** The Frames Alto variant id */        int BOSE_FRAMES_ALTO= 0x01;
    /** The Frames Rondo variant id */       int BOSE_FRAMES_RONDO = 0x02;

    /** The Goodyear product id */           int PRODUCT_GOODYEAR = 0x4024;

    /**
     * Returns the numeric representation of the product identifier.
     * @return the product id.
     */
    int id();

    /**
     * Returns the name of the product identifier.
     *
     * @return the name of the product.
     * @see #id()
     */
    String idName();

    /**
     * Returns the numeric representation of the variant.
     * @return the variant id of the product.
     */
    int variant();

    /**
     * @return the name of the variant of the product.
     * @see #variant()
     */
    String variantName();
}
