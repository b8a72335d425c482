package callback;

import future.ListenableResult;

/**
 * Stand-in for AndroidX's CallbackToFutureAdapter under the name CameraX's surface code gives it
 * (elsewhere {@link completer.FutureCompleter}): a future that a callback completes.
 */
public final class FutureAdapter {

    /** Starts the work that completes the future. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /**
     * The future that the resolver completes ({@link ListenableResult}, as the scanner names it);
     * cancelling it completes {@link #cancellationFuture}.
     */
    public static final class Completer<T> extends ListenableResult<T> {

        public AdapterFuture cancellationFuture = new AdapterFuture();

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) {
                cancellationFuture.set(null);
            }
            return cancelled;
        }
    }
}
