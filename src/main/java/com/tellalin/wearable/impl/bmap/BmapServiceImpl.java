/*
 * Turns the requests of BmapService into frames written to one GATT characteristic, and turns
 * notifications from that characteristic back into listener callbacks. Each request method takes a
 * payload from a static frame builder and sends it through write without waiting for an answer.
 * Replies arrive in onCharacteristicChanged, are joined into packets by a shared BmapParser, and
 * are dispatched by Parser to the current listener. init and close switch notifications on that
 * characteristic. cncNotificationsTask instead waits for its own reply and settles a Task through
 * a temporary GATT listener.
 */
package com.tellalin.wearable.impl.bmap;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.BaseGattListener;
import com.tellalin.blecore.GattOperationException;
import com.tellalin.blecore.Logger;
import com.tellalin.blecore.SerializedGatt;
import com.tellalin.blecore.Service;
import com.tellalin.blecore.util.Util;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.bmap.BmapService;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Queue;
import java.util.UUID;

public class BmapServiceImpl extends Service implements BmapService {

    private static final UUID UUID_SERVICE = Util.btUuid("FEBE");
    private static final UUID UUID_SECURE = UUID.fromString("C65B8F2F-AEE2-4C89-B758-BC4892D6F2D8");
    private static final UUID UUID_UNSECURE = UUID.fromString("D417C028-9818-4354-99D1-2AC09D074591");

    /**
     * Shared by every notification on the chosen characteristic: bytes are appended here, and
     * finished packets are drained from its queue in parseMessages.
     */
    private final BmapParser mPacketizer = new BmapParser();
    private final BluetoothGattService mService;
    /**
     * The secure characteristic when the service has it, otherwise the unsecure one; its UUID
     * selects both the write target and which notifications are parsed.
     */
    private final BluetoothGattCharacteristic mCharacteristic;

    /**
     * Read once at the start of each parseMessages pass; null means parsed packets are dropped.
     */
    private Listener mListener;

    public BmapServiceImpl(@NonNull SerializedGatt serializedGatt) {
        super(serializedGatt, UUID_SERVICE);

        mService = serializedGatt.getService(UUID_SERVICE);
        if (mService == null) {
            throw new IllegalArgumentException("Service " + UUID_SERVICE + " not found");
        }
        // prefer the secure characteristic, fall back to the unsecure one
        BluetoothGattCharacteristic c = mService.getCharacteristic(UUID_SECURE);
        if (c == null) {
            c = mService.getCharacteristic(UUID_UNSECURE);
        }
        mCharacteristic = c;
    }

    @NonNull
    public Task<Void> init(@Nullable CancellationToken cancellationToken) {
        // Enables notifications on the same characteristic that write targets, so replies to
        // requests can come in through onCharacteristicChanged.
        return enableNotifications(true, cancellationToken);
    }

    @NonNull
    public Task<Void> close(@Nullable CancellationToken cancellationToken) {
        return enableNotifications(false, cancellationToken);
    }

    @Override
    public boolean isSecure() {
        // True only when the constructor found the secure characteristic.
        return UUID_SECURE.equals(mCharacteristic.getUuid());
    }

    @Override
    public void listener(@Nullable Listener listener) {
        mListener = listener;
    }

    @Override
    public void bmapVersion() {
        write(ProductInfo.bmapVersion());
    }

    @Override
    public void guid() {
        write(ProductInfo.guid());
    }

    @Override
    public void allFunctionBlocks() {
        write(ProductInfo.allFunctionBlocks());
    }

    @Override
    public void productName() {
        write(Settings.productName());
    }

    @Override
    public void productName(@NonNull String productName) {
        write(Settings.productName(productName));
    }

    @Override
    public void cnc() {
        write(Settings.cnc());
    }

    @Override
    public void cnc(int crossFeedWithinBudBasedOnUserInfo, boolean showBattery) {
        write(Settings.cnc(crossFeedWithinBudBasedOnUserInfo, showBattery));
    }

    @Override
    public void anr() {
        write(Settings.anr());
    }

    @Override
    public void anr(@NonNull AnrMode anrMode) {
        write(Settings.anr(anrMode));
    }

    @Override
    public void batteryLevel() {
        write(Status.batteryLevel());
    }

    @Override
    public void rotatingPublicKey(@NonNull String appPublicKey, @NonNull String authVersion,
                                  @NonNull String nonce) {
        write(Authentication.rotatingPublicKey(appPublicKey, authVersion, nonce));
    }

    @Override
    public void challenge(@NonNull String challenge, @NonNull String productPublicKey) {
        write(Authentication.challenge(challenge, productPublicKey));
    }

    @Override
    public void ecdhePublicKey(@NonNull String sharedKey, @NonNull String version) {
        write(Authentication.ecdhePublicKey(sharedKey, version));
    }

    @Override
    public void productIrk() {
        write(Authentication.productIrk());
    }

    void write(byte[] payload) {
        // One extra byte holds the leading zero, so the get frame [0x00, 0x01, 0x01, 0x00] is sent
        // as the 5 bytes [0x00, 0x00, 0x01, 0x01, 0x00].
        byte[] frame = new byte[payload.length + 1];
        frame[0] = 0;
        System.arraycopy(payload, 0, frame, 1, payload.length);

        writeValue(UUID_SERVICE, mCharacteristic.getUuid(), frame);
    }

    @Override
    protected void onCharacteristicChanged(@NonNull UUID serviceId,
                                           @NonNull UUID characteristicId,
                                           @NonNull byte[] value) {
        // Notifications from other characteristics of the service are ignored.
        if (mCharacteristic.getUuid().equals(characteristicId)) {
            Logger.d(Logger.Topic.TRAFFIC, Util.bytesToHexString(value));
            // Bytes are appended first; parseMessages then drains whatever packets the parser has
            // queued.
            mPacketizer.append(value);
            parseMessages();
        }
    }

    private void parseMessages() {
        Queue<byte[]> queue = mPacketizer.packetQueue();
        Listener listener = mListener;
        byte[] packet;
        // The queue is drained even without a listener, so packets that arrive while none is set
        // are discarded, not delivered later.
        while ((packet = queue.poll()) != null) {
            if (listener != null) {
                Parser.parse(packet, listener);
            }
        }
    }

    /**
     * Sends a notification-by-function request and returns a Task settled by the device's reply or
     * by a failed write. A private BmapParser keeps this reply's bytes apart from mPacketizer, and
     * the listener exists only until the Task completes.
     */
    @NonNull
    private Task<Void> notificationTask(@NonNull Notification.UpdateMode updateMode,
                                        byte status, @NonNull byte[] mask,
                                        @Nullable CancellationToken cancellationToken) {
        final TaskCompletionSource<Void> completionSource =
                new TaskCompletionSource<>(cancellationToken);

        final BmapParser packetizer = new BmapParser();
        final BaseGattListener listener = new BaseGattListener() {
            @Override
            public void onCharacteristicWriteFailure(@NonNull UUID serviceId,
                                                     @NonNull UUID characteristicId, int status) {
                // A failed write to the chosen characteristic fails the Task with the GATT status;
                // failures on other characteristics are ignored.
                if (serviceId.equals(mService.getUuid()) && characteristicId.equals(mCharacteristic.getUuid())) {
                    completionSource.trySetException(new GattOperationException(serviceId, characteristicId, status));
                }
            }

            @Override
            public void onCharacteristicChanged(@NonNull UUID serviceId, @NonNull UUID characteristicId, @NonNull byte[] value) {
                if (serviceId.equals(mService.getUuid()) && characteristicId.equals(mCharacteristic.getUuid())) {
                    packetizer.append(value);
                    Queue<byte[]> queue = packetizer.packetQueue();
                    byte[] packet;
                    while ((packet = queue.poll()) != null) {
                        ByteBuffer bb = ByteBuffer.wrap(packet, 0, packet.length);
                        // A packet shorter than four bytes stops handling of this notification,
                        // and packets queued behind it stay in the private parser until the next
                        // notification.
                        if (bb.capacity() < 4) {
                            return;
                        }
                        // True means parseByFunction has already settled the Task from a status or
                        // error reply.
                        if (Notification.parseByFunction(bb, completionSource)) {
                            return;
                        }
                        // Any other packet of at least four bytes completes the Task with success.
                        completionSource.trySetResult(null);
                    }
                }
            }
        };

        // The listener is registered before the write, so a reply that arrives right after the
        // write is still seen.
        addListener(listener);
        write(Notification.byFunction(updateMode, status, mask));

        // Removal runs on every outcome, including failure and cancellation through the token.
        return completionSource.getTask().addOnCompleteListener(task -> removeListener(listener));
    }

    @NonNull
    public Task<Void> cncNotificationsTask(boolean rxOn,
                                           @Nullable CancellationToken cancellationToken) {

        Notification.UpdateMode updateMode;
        if (rxOn) {
            updateMode = Notification.UpdateMode.ENABLE;
        } else {
            updateMode = Notification.UpdateMode.DISABLE;
        }

        // Passed as the function byte. With rxOn true, Notification.byFunction builds [0x09, 0x03,
        // 0x02, 0x04, 0x01, 0x01, 0x00, 0x20], and write adds a leading zero.
        byte status = 1;
        // Two-byte big-endian mask: 32 becomes 0x00, 0x20.
        byte[] mask = ByteBuffer
                .allocate(2)
                .order(ByteOrder.BIG_ENDIAN)
                .putShort((short) 32).array();

        return notificationTask(updateMode, status, mask, cancellationToken);
    }

    private Task<Void> enableNotifications(boolean enable, CancellationToken cancellationToken) {
        // On success the listen result is dropped so that callers get a Task<Void>; failure and
        // cancellation pass through.
        return listen(mCharacteristic.getUuid(), enable, cancellationToken)
                .onSuccessTask(result -> Tasks.forResult((Void) null));
    }
}
