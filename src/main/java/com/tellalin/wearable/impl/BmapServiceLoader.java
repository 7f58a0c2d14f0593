package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.impl.bmap.BmapDeviceProperties;
import com.tellalin.wearable.impl.bmap.BmapServiceImpl;
import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.BaseBmapListener;
import com.tellalin.wearable.services.bmap.CncValue;
import com.tellalin.wearable.wearabledevice.DeviceProperties;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.BitSet;

/**
 * Acquires all of the device data to fully load the Bose Wearable Device service.
 * <p>
 * When an instance of this class is executed a {@link DeviceProperties} instance is returned that
 * contains all of the data required for the service to work.
 * <pre>
 * task = new BmapServiceLoader(deviceImpl)
 *          .run(cancellationToken);
 * task.addOnCompleteListener(t -> {
 *      if (t.isSuccessful()) {
 *          DeviceProperties deviceProperties = t.getResult();
 *          // data is ready!
 *      }
 *      else {
 *          Throwable cause = t.getException();
 *          // dang, show an error!
 *      }
 * });
 * </pre>
 */
class BmapServiceLoader extends BaseBmapListener {

    private final BmapServiceImpl mService;
    private final BmapDeviceProperties.Builder mBuilder;

    private CancellationToken mCancellationToken;
    private TaskCompletionSource<DeviceProperties> mCompletion;

    BmapServiceLoader(@NonNull BmapServiceImpl service) {
        mService = service;
        mBuilder = new BmapDeviceProperties.Builder();
    }

    /**
     * Executes the loading process, the {@code CancellationToken} will cancel the operations
     * currently being run and the task's completion listener will be notified .
     * @param cancellationToken cancellation token that can stop the current operation.
     * @return task that will be notified when the device has returned its data.
     */
    Task<DeviceProperties> run(@NonNull CancellationToken cancellationToken) {
        // An already cancelled token returns at once, before init is called or the listener is
        // installed.
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }

        // Kept for onDataRead, which runs later in the callback chain and passes it to the cnc
        // notification request.
        mCancellationToken = cancellationToken;
        return mService.init(cancellationToken).onSuccessTask(new SuccessContinuation<Void, DeviceProperties>() {
            @NonNull
            @Override
            public Task<DeviceProperties> then(@Nullable Void aVoid) {
                // Tying the completion source to the token cancels the returned task when the
                // token is cancelled mid-chain.
                mCompletion = new TaskCompletionSource<>(cancellationToken);

                // each of our requests will be fired in order so the listener only needs to be
                // added once
                mService.listener(BmapServiceLoader.this);
                // Starts the chain: each callback issues the next request, in the order version,
                // function blocks, guid, product name, cnc, anr, battery level, then onDataRead.
                mService.bmapVersion();

                // Runs on success, failure and cancellation alike, so later BMAP callbacks never
                // reach this loader.
                return mCompletion.getTask().addOnCompleteListener(new OnCompleteListener<DeviceProperties>() {
                    @Override
                    public void onComplete(@NonNull Task<DeviceProperties> task) {
                        // once the task has completed we can remove the listener
                        mService.listener(null);
                    }
                });
            }
        });
    }

    @Override
    public void onBmapVersion(@NonNull Result<String> result) {
        if (result.success()) {
            mBuilder.protocolVersion(result.value());
            mService.allFunctionBlocks();
        }
        else {
            mCompletion.setException((Exception) result.error());
        }
    }

    @Override
    public void onAllFunctionBlocks(@NonNull Result<BitSet> result) {
        if (result.success()) {
            BitSet bitSet = result.value();
            // Only bit 18 of the set is recorded; the other function blocks are not kept.
            mBuilder.authenticationSupported(bitSet.get(18));

            mService.guid();
        }
        else {
            mCompletion.setException((Exception) result.error());
        }
    }

    @Override
    public void onGuid(@NonNull Result<String> result) {
        // Guid is optional: a failure leaves it unset and the chain still continues.
        if (result.success()) {
            mBuilder.guid(result.value());
        }
        mService.productName();
    }

    @Override
    public void onProductName(@NonNull Result<String> result) {
        if (result.success()) {
            mBuilder.productName(result.value());
            mService.cnc();
        }
        else {
            // PRODUCT NAME IS REQUIRED
            mCompletion.setException((Exception) result.error());
        }
    }

    @Override
    public void onCnc(@NonNull Result<CncValue> result) {
        // Cnc is optional; leaving it unset also skips enabling cnc notifications in onDataRead.
        if (result.success()) {
            mBuilder.cnc(result.value());
        }
        mService.anr();
    }

    @Override
    public void onAnr(@NonNull Result<AnrInformation> result) {
        // Anr is optional: a failure leaves it unset and the chain still continues.
        if (result.success()) {
            mBuilder.anr(result.value());
        }
        mService.batteryLevel();
    }

    @Override
    public void onBatteryLevel(@NonNull Result<Integer> result) {
        if (result.success()) {
            mBuilder.batteryLevel(result.value());
            onDataRead();
        }
        else {
            // BATTERY LEVEL IS REQUIRED
            mCompletion.setException((Exception) result.error());
        }
    }

    /**
     * The properties are delivered only after cnc notifications are enabled, or immediately when
     * no cnc steps are reported.
     */
    private void onDataRead() {
        CncValue cnc = mBuilder.cnc();
        // An already completed task lets both paths share the single completion handler below.
        Task<Void> notificationTask = Tasks.forResult(null);

        // enable cnc notifications when the device reports cnc steps
        if (cnc != null && cnc.steps() > 0) {
            notificationTask = mService.cncNotificationsTask(true, mCancellationToken);
        }

        notificationTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    mCompletion.setResult(mBuilder.build());
                }
                else if (!task.isCanceled()) {
                    mCompletion.setException(task.getException());
                }
            }
        });
    }
}
