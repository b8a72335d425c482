package callback;

import future.ListenableResult;

/** Stand-in for AndroidX's CallbackToFutureAdapter: a future that a callback completes. */
public final class FutureAdapter {

    /** Starts the work that completes the future. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes the adapter's future; its cancellation completes {@link #cancellationFuture}. */
    public static final class Completer<T> {

        public final ListenableResult<T> future = new ListenableResult<T>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean cancelled = super.cancel(mayInterruptIfRunning);
                if (cancelled) {
                    cancellationFuture.set(null);
                }
                return cancelled;
            }
        };
        public AdapterFuture cancellationFuture = new AdapterFuture();

        public boolean set(T value) {
            boolean open = !future.isDone();
            future.set(value);
            return open;
        }

        public boolean setException(Throwable t) {
            boolean open = !future.isDone();
            future.setException(t);
            return open;
        }
    }
}
