/*
 * Runs tasks in the order they are handed in, one at a time, on a single background thread.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread.
 */
public final class BackgroundTaskExecutor implements Executor {
    /** The shared instance, made on first use. */
    public static BackgroundTaskExecutor instance;

    /**
     * A single-thread executor, so a later task never starts before an earlier one ends; a task
     * that throws ends only itself, and the executor carries on with a new thread.
     */
    public final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
