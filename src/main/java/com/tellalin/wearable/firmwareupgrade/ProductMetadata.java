/*
 * Parsed product metadata: product id, pairing info and firmware version list.
 */
package com.tellalin.wearable.firmwareupgrade;

import java.util.List;

interface ProductMetadata
{

    int productId();

    PairingInfo pairingInfo();

    List<FirmwareUpdate> firmwareUpdates();

}
