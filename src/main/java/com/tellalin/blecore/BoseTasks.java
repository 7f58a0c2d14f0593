/*
 * Wraps a delay as a Play services Task that succeeds with null after the given time and can be
 * cancelled through a CancellationToken.
 */
package com.tellalin.blecore;

import android.os.Handler;

import androidx.core.os.HandlerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

class BoseTasks {

    private BoseTasks() {
        // utility class
    }

    static Task<Void> delayTask(CancellationToken token, long delayDuration, TimeUnit delayUnit) {
        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>(token);
        final Handler handler = new Handler();
        // The private token tags the posted runnable, so cancellation removes only it and leaves
        // other messages on the handler.
        final Object handlerToken = new Object();
        HandlerCompat.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // trySetResult is used because the task may already be cancelled, and setting a
                // result then would fail.
                completionSource.trySetResult(null);
            }
        }, handlerToken, delayUnit.toMillis(delayDuration));
        return completionSource.getTask().addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                handler.removeCallbacksAndMessages(handlerToken);
            }
        });
    }
}
