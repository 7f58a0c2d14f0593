package com.tellalin.blecore;

/**
 * What a device reports about bonding: whether it needs a bond, accepts new bonds, or is paired.
 */
public enum BondingState {
    REQUIRED,
    ENABLED,
    PAIRED
}
