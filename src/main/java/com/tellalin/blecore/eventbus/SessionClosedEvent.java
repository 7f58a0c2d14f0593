/*
 * Event carrying the address of the device whose session closed, stored exactly as given.
 */
package com.tellalin.blecore.eventbus;

public class SessionClosedEvent implements Event {

    private final String mDeviceAddress;

    public SessionClosedEvent(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }

    public String deviceAddress() {
        return mDeviceAddress;
    }
}
