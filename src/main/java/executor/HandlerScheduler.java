/*
 * Moves scheduled work onto a handler's thread. The executor keeps its one pool thread for timing,
 * and decorateTask wraps every scheduled task in Posted, whose run only posts the real task to the
 * handler. Delays are therefore measured by the pool thread while task bodies run on the handler's
 * thread. Status, cancelling and results all pass through Posted to the wrapped task.
 */
package executor;

import android.os.Handler;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Schedules tasks and runs each, when due, on the thread of a handler.
 */
public final class HandlerScheduler extends ScheduledThreadPoolExecutor {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        // One core thread is enough, since it only waits for due tasks and posts them.
        super(1);
        this.handler = handler;
    }

    @Override
    protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable, final RunnableScheduledFuture<V> task) {
        // Used for Runnable tasks; the task built by the executor is kept inside Posted unchanged.
        return new Posted<>(task);
    }

    @Override
    protected <V> RunnableScheduledFuture<V> decorateTask(java.util.concurrent.Callable<V> callable,
                                                         RunnableScheduledFuture<V> task) {
        // The Callable overload needs the same wrapping, or tasks submitted as Callables would run
        // on the pool thread itself.
        return new Posted<>(task);
    }

    /** A due task handed on to the handler's thread. */
    public final class Posted<V> implements RunnableScheduledFuture<V> {
        public final RunnableScheduledFuture<V> task;

        public Posted(RunnableScheduledFuture<V> task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Returns as soon as the task is queued on the handler, so the pool thread is free at
            // once; the wrapped task runs, and completes, later on the handler's thread.
            handler.post(task);
        }

        @Override
        public boolean isPeriodic() {
            return task.isPeriodic();
        }

        @Override
        public long getDelay(java.util.concurrent.TimeUnit unit) {
            return task.getDelay(unit);
        }

        @Override
        public int compareTo(java.util.concurrent.Delayed other) {
            // Queue order follows the wrapped task's own comparison, so Posted tasks sort by due
            // time as plain ones would.
            return task.compareTo(other);
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return task.cancel(mayInterrupt);
        }

        @Override
        public boolean isCancelled() {
            return task.isCancelled();
        }

        @Override
        public boolean isDone() {
            return task.isDone();
        }

        @Override
        public V get() throws InterruptedException, java.util.concurrent.ExecutionException {
            // Waits until the wrapped task has run on the handler's thread, not merely until it
            // was posted, so it must not be called on that thread, where the task would never get
            // its turn.
            return task.get();
        }

        @Override
        public V get(long timeout, java.util.concurrent.TimeUnit unit)
                throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
            return task.get(timeout, unit);
        }
    }
}
