/*
 * The Handler is bound to the main looper when the object is constructed. post therefore queues
 * each runnable to run later on the main thread, whichever thread calls it.
 */
package com.cyletec.framework.executors;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts results to the main looper.
 */
public class UIThread implements PostExecutionThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
