/*
 * Decides from a scan record, or from the services of an existing connection, whether a product is
 * supported and which device type to build. supportsDevice and createDevice both test the
 * advertisement through matches. Wearable products are built by wearableDevice, which first checks
 * the connection's discovered services and then assembles the device from per-service wrappers
 * around the same SerializedGatt. recreateDevice handles a connection without a scan record by
 * looking for the sensor service among the discovered services.
 */
package com.tellalin.wearable.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

import com.tellalin.blecore.Device;
import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.DeviceFactory;
import com.tellalin.blecore.DeviceIdentification;
import com.tellalin.blecore.SerializedGatt;
import com.tellalin.blecore.deviceinformation.DeviceInformationService;
import com.tellalin.wearable.focus.FocusMode;
import com.tellalin.wearable.impl.bmap.BmapServiceImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Builds the SDK's devices for the BluetoothManager: a BoseWearableDevice for a product that
 * advertises the wearable sensor service, an UpgradeableBoseDevice for an older product that needs
 * a firmware update first.
 */
public class BoseWearableDeviceFactory implements DeviceFactory {

    @Override
    public boolean supportsDevice(ScanRecord scanRecord) {
        return matches(BoseWearableDevice.IDENTIFICATION, scanRecord)
                || matches(UpgradeableBoseDevice.IDENTIFICATION, scanRecord);
    }

    @Override
    public Device createDevice(SerializedGatt gatt, BluetoothDevice btDevice, ScanRecord parsedScanData)
            throws DeviceException {
        // The wearable check comes first, so an advertisement matching both identifications yields
        // a BoseWearableDevice.
        if (matches(BoseWearableDevice.IDENTIFICATION, parsedScanData)) {
            String name = parsedScanData.getDeviceName();
            // The advertised name is preferred, and the Bluetooth device's name is used when the
            // scan record carries none.
            return wearableDevice(gatt, name != null ? name : btDevice.getName());
        }
        if (matches(UpgradeableBoseDevice.IDENTIFICATION, parsedScanData)) {
            return new UpgradeableBoseDevice(parsedScanData.getManufacturerSpecificData());
        }
        // null tells the caller this factory does not handle the product.
        return null;
    }

    @Override
    public Device recreateDevice(SerializedGatt gatt, BluetoothDevice bdDevice) throws DeviceException {
        // Without an advertisement only the services found on the connection tell the type.
        if (!serviceUuids(gatt).contains(BoseWearableSensorService.IDENTIFICATION.identifier())) {
            return null;
        }
        return wearableDevice(gatt, bdDevice.getName());
    }

    /**
     * A required service missing from the connection means the platform's service cache is stale.
     */
    private static Device wearableDevice(SerializedGatt gatt, String name) throws DeviceException {
        // Every required service must have been discovered; a partial set makes the caller refresh
        // rather than get a device built over services that are not there.
        if (!serviceUuids(gatt).containsAll(BoseWearableDevice.IDENTIFICATION.requiredServiceUuids())) {
            throw DeviceException.refreshRequired();
        }
        // The focus service is a live BoseWearableFocusServiceManual when the connection supports
        // it, otherwise a StaticFocusService in MANUAL mode.
        return new BoseWearableDevice(
                new DeviceInformationService(gatt),
                new BoseWearableSensorService(gatt),
                BoseWearableFocusServiceManual.isSupported(gatt)
                        ? new BoseWearableFocusServiceManual(gatt)
                        : new StaticFocusService(FocusMode.MANUAL, false),
                new BmapServiceImpl(gatt),
                name);
    }

    private static Set<UUID> serviceUuids(SerializedGatt gatt) {
        Set<UUID> uuids = new HashSet<>();
        for (BluetoothGattService service : gatt.getServices()) {
            uuids.add(service.getUuid());
        }
        return uuids;
    }

    private static boolean matches(DeviceIdentification identification, ScanRecord scanRecord) {
        Set<UUID> advertised = new HashSet<>();
        // getServiceUuids can return null when no service UUIDs are advertised; that case becomes
        // an empty set, which fails any nonempty required list.
        List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
        if (serviceUuids != null) {
            for (ParcelUuid uuid : serviceUuids) {
                advertised.add(uuid.getUuid());
            }
        }
        // A product matches only when all required UUIDs are advertised, none of the forbidden
        // ones is, and the manufacturer data passes the identification's filter, checked in that
        // order.
        if (!advertised.containsAll(identification.requiredAdvertisedServiceUuids())) {
            return false;
        }
        for (UUID forbidden : identification.forbiddenAdvertisedServiceUuids()) {
            if (advertised.contains(forbidden)) {
                return false;
            }
        }
        return identification.advertisementFilter(scanRecord.getManufacturerSpecificData());
    }
}
