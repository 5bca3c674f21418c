package com.cyletec.framework.executors;

import java.util.concurrent.Executor;

/**
 * Runs an interactor's work off the main thread.
 */
public interface ThreadExecutor extends Executor {
}
