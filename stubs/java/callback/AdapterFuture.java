package callback;

import future.ListenableResult;

/**
 * Stand-in for AndroidX's ResolvableFuture as CallbackToFutureAdapter uses it: completes when the
 * adapter's future is cancelled.
 */
public final class AdapterFuture extends ListenableResult<Void> {
}
