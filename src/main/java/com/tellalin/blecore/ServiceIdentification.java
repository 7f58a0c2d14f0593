/*
 * Describes a GATT service by its UUID and its required and optional characteristics.
 */
package com.tellalin.blecore;

import java.util.Set;
import java.util.UUID;

@SuppressWarnings("WeakerAccess")
public interface ServiceIdentification {
    UUID identifier();
    Set<UUID> requiredCharacteristics();
    Set<UUID> optionalCharacteristics();
}
