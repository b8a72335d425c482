package camera;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

import app.core.TimeoutTask;
import async.ObservableFuture;
import callback.FutureAdapter;

/** Stand-in for a CameraX lambda run by the scheduler at the timeout: runs the {@link TimeoutTask} on the executor. */
public final class TimeoutDispatcher implements Runnable {

    public final Executor executor;
    public final ObservableFuture<List<Surface>> future;
    public final FutureAdapter.Completer<List<Surface>> completer;
    public final long timeoutMs;

    public TimeoutDispatcher(Executor executor, ObservableFuture<List<Surface>> future,
            FutureAdapter.Completer<List<Surface>> completer, long timeoutMs) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        executor.execute(new TimeoutTask(future, completer, timeoutMs));
    }
}
