package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Stand-in for Guava's ListenableFuture (as CameraX uses it): a settable result with listeners. */
public class ListenableResult<V> implements async.ObservableFuture<V> {

    public boolean done;
    public V value;
    public Throwable failure;
    public final List<Runnable> listeners = new ArrayList<>();

    /** Completes with a value; later completions are ignored. */
    public void set(V value) {
        complete(value, null);
    }

    /** Completes with a failure; later completions are ignored. */
    public void setException(Throwable failure) {
        // A null failure is taken as success with a null value, while Guava's setException throws
        // NullPointerException on null.
        complete(null, failure);
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** Waits for the result; a failure is thrown as an ExecutionException. */
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            // A cancelled result also ends here, wrapped in an ExecutionException, while Guava's
            // get throws the CancellationException itself.
            throw new ExecutionException(failure);
        }
        return value;
    }

    /** Runs the listener on the executor once this completes (at once if it has). */
    public void addListener(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    void complete(V value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            // An exception from an executor escapes here and skips the rest of the listeners,
            // while Guava catches and logs it.
            listener.run();
        }
    }

    /** Ends it as cancelled, if it has not completed; get then fails with a CancellationException. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (done) {
                return false;
            }
        }
        complete(null, new CancellationException());
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return done && failure instanceof CancellationException;
    }

    /** Waits at most the timeout for the result. */
    @Override
    public synchronized V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return get();
    }
}
