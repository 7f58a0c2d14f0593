/*
 * Arms a timer that cancels the given CancellationTokenSource when the duration passes, and
 * records that the timeout, not another party, caused that cancellation.
 */
package com.tellalin.blecore;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

import java.util.concurrent.TimeUnit;

class SourceTimeout {
    private final CancellationTokenSource mTimeout = new CancellationTokenSource();
    private boolean mExpired;

    SourceTimeout(final CancellationTokenSource tokenSource, final long duration, final TimeUnit units) {

        // An outside cancellation of the source also cancels the timer token that the delay waits
        // on.
        tokenSource.getToken().onCanceledRequested(new OnTokenCanceledListener() {
            @Override
            public void onCanceled() {
                mTimeout.cancel();
            }
        });

        BoseTasks.delayTask(mTimeout.getToken(), duration, units)
                 .addOnSuccessListener(new OnSuccessListener<Void>() {
                     @Override
                     public void onSuccess(final Void unused) {
                         // Set only when the delay task succeeds, just before the source is
                         // cancelled.
                         mExpired = true;
                         tokenSource.cancel();
                     }
                 });
    }

    boolean expired() {
        return mExpired;
    }

    /**
     * Cancels only the timer; the source is left untouched, so this is for when the guarded work
     * finishes first.
     */
    void cancel() {
        mTimeout.cancel();
    }
}
