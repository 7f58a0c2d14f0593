/*
 * Reads the standard Bluetooth Device Information characteristics from a connected GATT server and
 * combines them into one DeviceInformation value. The constructor checks that the service exists
 * and records, in a fixed order, which known characteristics the remote device actually exposes.
 * requestData reads those characteristics, decodes the text ones into Strings, keeps the binary
 * ones as raw bytes and, on success, hands the result to the registered Listener. IDENTIFICATION
 * describes the characteristics the service must offer and the ones it may offer.
 */
package com.tellalin.blecore.deviceinformation;

import android.bluetooth.BluetoothGattService;

import com.tellalin.blecore.Logger;
import com.tellalin.blecore.SerializedGatt;
import com.tellalin.blecore.Service;
import com.tellalin.blecore.ServiceIdentification;
import com.tellalin.blecore.util.Util;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class DeviceInformationService extends Service {

    /**
     * Standard Bluetooth assigned numbers for the Device Information service and its
     * characteristics.
     */
    public static final UUID UUID_SERVICE = Util.btUuid("180A");
    public static final UUID UUID_SYSTEM_ID = Util.btUuid("2A23");
    public static final UUID UUID_MODEL_NUMBER = Util.btUuid("2A24");
    public static final UUID UUID_SERIAL_NUMBER = Util.btUuid("2A25");
    public static final UUID UUID_FIRMWARE_REVISION = Util.btUuid("2A26");
    public static final UUID UUID_HARDWARE_REVISION = Util.btUuid("2A27");
    public static final UUID UUID_SOFTWARE_REVISION = Util.btUuid("2A28");
    public static final UUID UUID_MANUFACTURER_NAME = Util.btUuid("2A29");
    public static final UUID UUID_REGULATORY_CERTIFICATIONS = Util.btUuid("2A2A");
    public static final UUID UUID_PNP_ID = Util.btUuid("2A50");

    /**
     * This order fixes the order of mUuids, and therefore the index by which each read result is
     * matched in readDeviceInformation.
     */
    private static final List<UUID> ALL = Arrays.asList(
            UUID_SYSTEM_ID,
            UUID_MODEL_NUMBER,
            UUID_SERIAL_NUMBER,
            UUID_FIRMWARE_REVISION,
            UUID_HARDWARE_REVISION,
            UUID_SOFTWARE_REVISION,
            UUID_MANUFACTURER_NAME,
            UUID_REGULATORY_CERTIFICATIONS,
            UUID_PNP_ID
    );

    /**
     * Eight of the nine entries in ALL. Only regulatory certifications is left out here, and it
     * appears in OPTIONAL instead.
     */
    private static final Set<UUID> REQUIRED = new HashSet<>(
            Arrays.asList(UUID_SYSTEM_ID,
                    UUID_MODEL_NUMBER,
                    UUID_SERIAL_NUMBER,
                    UUID_FIRMWARE_REVISION,
                    UUID_HARDWARE_REVISION,
                    UUID_SOFTWARE_REVISION,
                    UUID_MANUFACTURER_NAME,
                    UUID_PNP_ID
            ));

    private static final Set<UUID> OPTIONAL = Collections.singleton(UUID_REGULATORY_CERTIFICATIONS);

    /**
     * Description used to match this service: its UUID plus its required and optional
     * characteristic sets. The same static set instances are returned on every call.
     */
    public static final ServiceIdentification IDENTIFICATION = new ServiceIdentification() {
        @Override
        public UUID identifier() {
            return UUID_SERVICE;
        }

        @Override
        public Set<UUID> requiredCharacteristics() {
            return REQUIRED;
        }

        @Override
        public Set<UUID> optionalCharacteristics() {
            return OPTIONAL;
        }
    };

    /**
     * The subset of ALL, kept in ALL's order, that the connected device exposes. It is filled once
     * in the constructor and only read afterwards.
     */
    private final List<UUID> mUuids = new ArrayList<>();
    /**
     * May be null. In that case a successful read still completes the returned task, but no
     * callback is made.
     */
    private Listener mListener;

    public DeviceInformationService(SerializedGatt gatt) {
        // The base class receives the gatt and service UUID before the presence check below, so a
        // missing service shows up as the IllegalArgumentException only after super has run.
        super(gatt, UUID_SERVICE);

        final BluetoothGattService service = gatt.getService(UUID_SERVICE);
        if (service == null) {
            throw new IllegalArgumentException("Service " + UUID_SERVICE + " not found");
        }

        // Only use available characteristics
        for (UUID uuid : ALL) {
            if (service.getCharacteristic(uuid) != null) {
                mUuids.add(uuid);
            } else {
                Logger.d(Logger.Topic.SERVICE, "Optional characteristic " + uuid.toString()
                        + " not available");
            }
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop notifications.
     */
    public void listener(Listener listener) {
        mListener = listener;
    }

    /**
     * Returns the read task itself with the completion listener attached, so callers see the same
     * success, failure or cancellation.
     */
    public Task<DeviceInformation> requestData(CancellationToken token) {
        return readDeviceInformation(token)
                .addOnCompleteListener(new OnCompleteListener<DeviceInformation>() {
                    @Override
                    public void onComplete(Task<DeviceInformation> task) {
                        if (task.isSuccessful()) {
                            // Copied into a local so that the null check and the call use the same
                            // reference, even if listener() is called in between.
                            Listener listener = mListener;
                            if (listener != null) {
                                listener.onDeviceInformationUpdated(task.getResult());
                            }
                        } else {
                            // A cancelled task carries no exception, so isCanceled is checked
                            // first to pick the message. A failure is only logged and is never
                            // passed to the listener.
                            Logger.e(Logger.Topic.TRAFFIC, "Failed to read device information: "
                                    + (task.isCanceled() ? "cancelled"
                                            : task.getException().getMessage()));
                        }
                    }
                });
    }

    private Task<DeviceInformation> readDeviceInformation(CancellationToken token) {
        // The inherited requestDataTask yields one inner task per UUID. The continuation relies on
        // the i-th inner task answering for mUuids.get(i).
        return requestDataTask(mUuids, token).continueWith(
                new Continuation<List<Task<byte[]>>, DeviceInformation>() {
                    @Override
                    public DeviceInformation then(Task<List<Task<byte[]>>> task) {
                        final DeviceInformationImpl.Builder builder = new DeviceInformationImpl.Builder();
                        // If the outer task did not succeed, getResult throws and the returned
                        // task ends without a value, which the completion listener above then
                        // logs.
                        final List<Task<byte[]>> characteristicsTasks = task.getResult();

                        for (int i = 0; i < mUuids.size(); i++) {
                            final Task<byte[]> characteristicTask = characteristicsTasks.get(i);
                            // A failed single read is skipped and leaves its field null, so one
                            // unreadable characteristic does not fail the whole result. For
                            // example, if only the serial number read fails, serialNumber()
                            // returns null and every other field is filled.
                            if (characteristicTask.isSuccessful()) {
                                final UUID uuid = mUuids.get(i);
                                final byte[] value = characteristicTask.getResult();

                                // System ID, regulatory certifications and PnP ID keep their raw
                                // bytes; every other characteristic is decoded as text.
                                if (UUID_SYSTEM_ID.equals(uuid)) {
                                    builder.systemId(value);
                                } else if (UUID_MODEL_NUMBER.equals(uuid)) {
                                    builder.modelNumber(getStringValue(value));
                                } else if (UUID_SERIAL_NUMBER.equals(uuid)) {
                                    builder.serialNumber(getStringValue(value));
                                } else if (UUID_FIRMWARE_REVISION.equals(uuid)) {
                                    builder.firmwareRevision(getStringValue(value));
                                } else if (UUID_HARDWARE_REVISION.equals(uuid)) {
                                    builder.hardwareRevision(getStringValue(value));
                                } else if (UUID_SOFTWARE_REVISION.equals(uuid)) {
                                    builder.softwareRevision(getStringValue(value));
                                } else if (UUID_MANUFACTURER_NAME.equals(uuid)) {
                                    builder.manufacturerName(getStringValue(value));
                                } else if (UUID_REGULATORY_CERTIFICATIONS.equals(uuid)) {
                                    builder.regulatoryCertifications(value);
                                } else if (UUID_PNP_ID.equals(uuid)) {
                                    builder.pnpId(value);
                                }
                            }
                        }
                        return builder.build();
                    }
                }
        );
    }

    /**
     * Returns null for null input. Otherwise it decodes with the platform default charset, which
     * on Android is UTF-8.
     */
    private static String getStringValue(byte[] value) {
        String result = null;
        if (value != null) {
            result = new String(value);
        }
        return result;
    }

    /**
     * Called after requestData's task succeeds, even when some individual characteristic reads
     * failed and left fields null.
     */
    public interface Listener {
        void onDeviceInformationUpdated(DeviceInformation deviceInformation);
    }
}
