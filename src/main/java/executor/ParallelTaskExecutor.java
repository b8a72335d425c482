/*
 * Runs tasks concurrently on a cached pool of background threads, with no order among them.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks side by side on background threads.
 */
public final class ParallelTaskExecutor implements Executor {
    /** The shared instance, made on first use. */
    public static ParallelTaskExecutor instance;

    /**
     * A cached pool makes a new thread when none is idle and reuses idle ones, so a burst of tasks
     * can start many threads at once.
     */
    public final ExecutorService threads = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable task) {
        threads.execute(task);
    }
}
