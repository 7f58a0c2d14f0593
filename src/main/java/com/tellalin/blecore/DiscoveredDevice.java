package com.tellalin.blecore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.Objects;

/**
 * A data container that holds reference to a discovered {@link BluetoothDevice} along
 * with other data populated when the device is discovered by a scan.
 */
public class DiscoveredDevice {

    private static final String DEFAULT_DEVICE_NAME = "<Bose Product>";

    /**
     * Not final: update() replaces it on later scans, and it stays null when the instance is built
     * from a BluetoothDevice alone.
     */
    private ScanResult mScanResult;
    private final BluetoothDevice mDevice;
    private final String mLocalName; // We cache local name, as it won't change and requires parsing

    /**
     * Constructor used to copy an instance of the class
     * @param discoveredDevice instance of the device for copying
     */
    public DiscoveredDevice(DiscoveredDevice discoveredDevice) {
        // Copies the source's scan result and device. With a scan result the local name is parsed
        // again, otherwise the source's local name is kept.
        mScanResult = discoveredDevice.mScanResult;
        mDevice = discoveredDevice.mDevice;
        mLocalName = mScanResult != null ? parseName() : discoveredDevice.mLocalName;
    }

    /**
     * Constructor to create new instance from a BLE scan instance
     * @param scanResult instance of the scan results
     */
    DiscoveredDevice(ScanResult scanResult) {
        mScanResult = scanResult;
        mDevice = scanResult.getDevice();
        mLocalName = parseName();
    }

    /**
     * Constructor to create new instance from a Bluetooth device
     * @param device an instance of the Bluetooth device
     */
    DiscoveredDevice(BluetoothDevice device) {
        mDevice = device;
        // Without a scan record the platform name is used as is. There is no default and no hyphen
        // cleanup, and the name may be null.
        mLocalName = device.getName();
    }

    /**
     * Updates the current scan result instance
     * @param scanResult an instance of the scan result
     */
    void update(ScanResult scanResult) {
        // Only the RSSI follows the new result. The device and the local name keep their values
        // from construction.
        mScanResult = scanResult;
    }

    /**
     * Gets the Bluetooth device for this instance
     * @return the {@link BluetoothDevice}
     */
    public BluetoothDevice bluetoothDevice() {
        return mDevice;
    }

    /**
     * The name of the device as reported by the Bluetooth device.
     *
     * @return the name of the device
     */
    public String name() {
        return mDevice.getName();
    }

    /**
     * The name parsed when this instance was created. Where the advertisement indicates it,
     * the part of the name up to and including the first hyphen is removed.
     */
    public String localName() {
        return mLocalName;
    }

    /**
     * The RSSI of the latest scan result, or 0 if there is none.
     */
    public int rssi() {
        return mScanResult != null ? mScanResult.getRssi() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiscoveredDevice that = (DiscoveredDevice) o;
        // Identity is the Bluetooth device alone, so repeated scan results for one device compare
        // equal.
        return Objects.equals(mDevice, that.mDevice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mDevice);
    }

    /**
     * Parse the device name.
     *
     * @return the name of the device
     */
    private String parseName() {
        final ScanRecord record = mScanResult != null ? mScanResult.getScanRecord() : null;
        String name = record != null ? record.getDeviceName() : mDevice.getName();
        if (name == null || stringIsBlank(name)) {
            name = DEFAULT_DEVICE_NAME;
        }
        // Cleanup needs a scan record, and it applies to the default name too.
        return record != null && nameNeedsCleanup(record) ? cleanUpName(name) : name;
    }

    private static boolean stringIsBlank(String s) {
        for (int i = 0, len = s.length(); i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String cleanUpName(String name) {
        int index = name.indexOf('-');
        // Cuts up to and including the first hyphen only if something follows it. For example,
        // "ab-cd" becomes "cd" and "abcd-" is kept whole.
        if (index >= 0 && name.length() > index + 1) {
            name = name.substring(index + 1);
        }
        return name;
    }

    /**
     * Determine whether the device name should be cleaned up.
     *
     * @param record the {@link ScanRecord}.
     * @return true if the manufacturer data starts with 0x01, 0x02 or 0x03, and false otherwise.
     */
    private static boolean nameNeedsCleanup(ScanRecord record) {
        // Advertisement data is a series of length, type and data structures. The length byte
        // counts the type byte plus the data.
        byte[] advBytes = record.getBytes();
        // Walk the advertisement structures up to the first manufacturer-specific data (0xFF)
        for (int i = 0; i < advBytes.length - 2; ) {
            // The bound of length minus 2 keeps the length, type and first data bytes read below
            // within the array.
            int len = advBytes[i++] & 0xFF;
            if (len == 0) {
                // A zero length marks the end of the significant advertisement data
                break;
            }
            int type = advBytes[i++] & 0xFF;
            if (type == 0xFF) {
                int id = advBytes[i];
                return id == 0x01
                        || id == 0x02
                        || id == 0x03;
            }
            // len already includes the type byte consumed above. For example, len 3 at index 0
            // leaves i at 2, and 2 + 2 gives 4, the next structure.
            i += (len - 1);
        }
        return false;
    }
}
