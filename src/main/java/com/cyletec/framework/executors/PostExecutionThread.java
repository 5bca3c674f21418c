package com.cyletec.framework.executors;

/**
 * Hands a result back to the thread that shows it.
 */
public interface PostExecutionThread {
    void post(Runnable runnable);
}
