package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for a GMS Tasks task: completes once with a result or an exception, then hands the
 * outcome to each queued listener entry on that entry's executor.
 */
public final class TaskResult {

    public final Queue<Entry> listenerQueue = new ArrayDeque<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    /** Completes with a result; later completions are ignored. */
    public void setResult(Object result) {
        complete(result, null);
    }

    /** Completes with an exception; later completions are ignored. */
    public void setException(Exception exception) {
        complete(null, exception);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** Queues a failure listener that runs on the main thread. */
    public TaskResult addOnFailureListener(FailureListener listener) {
        synchronized (this) {
            listenerQueue.add(new Entry(TaskThreads.MAIN_THREAD) {
                @Override
                void fire(TaskResult task) {
                    if (task.exception != null) {
                        listener.onFailure(task.exception);
                    }
                }
            });
        }
        flushListeners();
        return this;
    }

    /** Once complete, hands the outcome to every queued entry and empties the queue. */
    public void flushListeners() {
        while (true) {
            Entry entry;
            synchronized (this) {
                if (!complete || (entry = listenerQueue.poll()) == null) {
                    return;
                }
            }
            entry.executor.execute(() -> entry.fire(this));
        }
    }

    void complete(Object result, Exception exception) {
        synchronized (this) {
            // A second completion returns quietly here; in GMS Tasks, setResult and setException
            // throw an IllegalStateException once the task is complete.
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        flushListeners();
    }

    /** One queued listener and the executor it runs on. */
    public abstract static class Entry {
        public final java.util.concurrent.Executor executor;

        Entry(java.util.concurrent.Executor executor) {
            this.executor = executor;
        }

        abstract void fire(TaskResult task);
    }
}
