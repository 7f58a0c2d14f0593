package com.evtetec.starwarshub_goo.base;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of QueueService's background thread.
 */
public class QueueHandler extends Handler {

    public QueueHandler(Looper looper) {
        super(looper);
    }
}
