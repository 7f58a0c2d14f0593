/*
 * Builds the analytics event for the start of a connection. It reads the wearable's device
 * information and product info once, at construction. Later it writes them as a nested "device"
 * object after the parent class's properties, with the serial number partly masked.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.util.JsonWriter;

import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.services.wearablesensor.ProductInfo;
import com.tellalin.wearable.wearabledevice.WearableDevice;

import java.io.IOException;

class ConnectionStart extends ConnectionEvent {

    private static final String NAME = "Connection Start";

    private final DeviceInformation mDeviceInfo;
    private final ProductInfo mProductInfo;

    ConnectionStart(final String sessionId,
                    final String productInstanceId,
                    final WearableDevice wearableDevice,
                    final Context context) {
        super(NAME, sessionId, productInstanceId, context );
        // Both sources are read here only, so the event reports the device as it was when the
        // event was created.
        mDeviceInfo = wearableDevice.deviceInformation();
        mProductInfo = wearableDevice.wearableDeviceInformation().productInfo();
    }

    @Override
    protected void writeProperties(final JsonWriter writer) throws IOException {
        // Parent properties are written first, so the "device" object follows them inside the same
        // event object.
        super.writeProperties(writer);
        writer.name( "device" );
        writer.beginObject();
        writer.name( "firmware_version" ).value( mDeviceInfo.firmwareRevision() );
        writer.name( "hardware_version" ).value( mDeviceInfo.hardwareRevision() );
        writer.name( "manufacturer" ).value( mDeviceInfo.manufacturerName() );
        writer.name( "model" ).value( mProductInfo.variantName() );
        writer.name( "product_id" ).value( String.valueOf( mProductInfo.id() ));
        writer.name( "serial" ).value( maskSerial( mDeviceInfo.serialNumber() ));
        writer.name( "software_version" ).value( mDeviceInfo.softwareRevision() );
        writer.name( "variant" ).value( String.valueOf( mProductInfo.variant() ) );
        writer.endObject();
    }

    /**
     * Replaces the characters at indices 11 to 14 with X. A 17-character serial ABCDEFGHIJKLMNOPQ
     * becomes ABCDEFGHIJKXXXXPQ, and a 13-character one has only its last two characters masked.
     * One of 11 characters or fewer comes back unchanged, and null or empty gives an empty string.
     */
    private static String maskSerial( final String serial ) {
        return Utils.maskString( serial, 11, 15, 'X' );
    }

}
