/*
 * Event carrying the address of the device whose session opened, stored exactly as given.
 */
package com.tellalin.blecore.eventbus;

public class SessionOpenedEvent implements Event {

    private final String mDeviceAddress;

    public SessionOpenedEvent(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }

    public String deviceAddress() {
        return mDeviceAddress;
    }
}
