package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import async.ObservableFuture;
import executors.ExecutorSource;
import future.ListenableResult;

/**
 * Stand-in for Guava's ListFuture as {@link FutureUtils#successfulAsList} makes it: completes
 * with the inputs' values in order once all have ended, null for each that failed.
 */
public class ChainedFuture<V> extends ListenableResult<List<V>> {

    public final List<? extends ObservableFuture<? extends V>> inputs;

    /**
     * Cancelling this future leaves the inputs running, while Guava's successfulAsList result
     * cancels all of them.
     */
    public ChainedFuture(List<? extends ObservableFuture<? extends V>> inputs) {
        this.inputs = inputs;
        final AtomicInteger left = new AtomicInteger(inputs.size());
        if (inputs.isEmpty()) {
            set(new ArrayList<V>());
        }
        for (ObservableFuture<? extends V> input : inputs) {
            input.addListener(new Runnable() {
                @Override
                public void run() {
                    if (left.decrementAndGet() == 0) {
                        set(values());
                    }
                }
            }, ExecutorSource.direct());
        }
    }

    List<V> values() {
        List<V> values = new ArrayList<>();
        for (ObservableFuture<? extends V> input : inputs) {
            try {
                values.add(input.get());
            } catch (Exception e) {
                values.add(null);
            }
        }
        return values;
    }
}
