/*
 * Runs each task at once on the thread that calls execute.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public final class DirectTaskExecutor implements Executor {
    /** The shared instance, made on first use. */
    public static DirectTaskExecutor instance;

    public final int kind;

    public DirectTaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        // Synchronous, so execute returns only after the task ends, and any exception the task
        // throws reaches the caller.
        task.run();
    }
}
