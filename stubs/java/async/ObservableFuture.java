package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Stand-in for Guava's ListenableFuture under the name CameraX's callers give it; the stand-in
 * that implements it is {@link future.ListenableResult}.
 */
public interface ObservableFuture<V> extends Future<V> {

    /** Runs the listener on the executor once the future completes. */
    void addListener(Runnable listener, Executor executor);
}
