package runtime;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import tasks.CancelToken;
import tasks.TaskResult;

/** Stand-in for ML Kit's TaskQueue: runs callables on an executor, each as a task. */
public final class TaskQueue {

    /** Shared lock of the queues. */
    public static final Object lock = new Object();

    /** Runs the callable on the executor unless the token is cancelled first; returns its task. */
    public TaskResult a(Executor executor, Callable<?> callable, CancelToken token) {
        TaskResult task = new TaskResult();
        executor.execute(() -> {
            if (token.cancelled) {
                task.setException(new CancellationException());
                return;
            }
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
