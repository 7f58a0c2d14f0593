package com.tellalin.wearable.analytics;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Records app sessions: each time the app comes to the foreground a new session starts, and its
 * events are uploaded when the app goes to the background. Uploads go through the DebugUploader,
 * which writes the batch to the log. Without a context nothing is recorded.
 */
public class Analytics {

    public static final String TAG = "BoseWearableAnalytics";

    private final Context mContext;
    private final BlockingQueue<AnalyticsEvent> mQueue = new LinkedBlockingQueue<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Uploader mUploader;
    private String mSessionId;

    public Analytics(Context context) {
        mContext = context;
    }

    public synchronized void appForegrounded() {
        if (mContext == null) {
            return;
        }
        mSessionId = UUID.randomUUID().toString();
        mQueue.add(new SessionStartEvent(mSessionId, mContext));
    }

    public synchronized void appBackgrounded() {
        if (mContext == null || mQueue.isEmpty()) {
            return;
        }
        if (mUploader == null) {
            mUploader = new DebugUploader(new MessageContext(mContext));
        }
        final Uploader uploader = mUploader;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    uploader.uploadEvents(mQueue);
                } catch (IOException e) {
                    LogInstrumentation.e(TAG, "Upload failed", e);
                }
            }
        });
    }
}
