package futures;

import java.util.List;
import java.util.concurrent.ExecutionException;

import async.ObservableFuture;
import future.ListenableResult;

/** Stand-in for CameraX's Futures helpers. */
public final class FutureUtils {

    /** A future that has already ended with the value. */
    public static <V> ObservableFuture<V> immediateFuture(V value) {
        ListenableResult<V> future = new ListenableResult<>();
        future.set(value);
        return future;
    }

    /** A future of all the inputs' values, null for each input that failed. */
    public static <V> ObservableFuture<List<V>> successfulAsList(List<? extends ObservableFuture<? extends V>> futures) {
        return new ChainedFuture<V>(futures);
    }

    /** Run as a listener of the future: hands its value or its failure to the callback. */
    public static final class CallbackListener<V> implements Runnable {

        public final ObservableFuture<V> future;
        public final FutureCallback<? super V> callback;

        public CallbackListener(ObservableFuture<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V value;
            try {
                // future.get waits if the future has not ended, while the library's listener reads
                // it with getDone, which throws IllegalStateException instead.
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error | InterruptedException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }
    }
}
