package futures;

import future.ListenableResult;

/** Stand-in for CameraX's ImmediateFuture: futures that have already ended. */
public final class CompletedFuture {

    /** A future that has already failed with the given cause. */
    public static final class Failed<V> extends ListenableResult<V> {

        public Failed(Throwable cause) {
            setException(cause);
        }
    }
}
