package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;

import com.tellalin.wearable.focus.FocusService;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Starts the focus service while a device initialises: a manual focus service gets its
 * notifications turned on, reads the current identifier and asks for focus. Other focus services
 * need nothing.
 */
class FocusServiceLoader {
    private final FocusService mService;

    FocusServiceLoader(@NonNull FocusService service) {
        mService = service;
    }

    Task<Void> run(@NonNull CancellationToken token) {
        if (token.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        if (!(mService instanceof BoseWearableFocusServiceManual)) {
            return Tasks.forResult(null);
        }
        return ((BoseWearableFocusServiceManual) mService).init(token)
                .onSuccessTask(new SuccessContinuation<Void, Void>() {
                    @NonNull
                    @Override
                    public Task<Void> then(Void ignored) {
                        mService.refresh();
                        mService.requestFocus();
                        return Tasks.forResult(null);
                    }
                });
    }
}
