package com.cyletec.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs interactors on one shared worker thread pool.
 */
public class JobExecutor implements ThreadExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
