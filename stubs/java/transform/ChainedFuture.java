package transform;

import java.util.concurrent.ExecutionException;

import future.ListenableResult;

/**
 * Stand-in for Guava's transform future: when run (as a listener of the input), completes
 * {@link #output} with the function applied to the input's result, or with the input's failure.
 */
public final class ChainedFuture<I, O> implements Runnable {

    public final FunctionWrapper function;
    public final ListenableResult<I> input;
    public final ListenableResult<O> output = new ListenableResult<>();

    public ChainedFuture(FunctionWrapper function, ListenableResult<I> input) {
        this.function = function;
        this.input = input;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            output.set((O) function.apply(input.get()));
        } catch (ExecutionException e) {
            output.setException(e.getCause());
        } catch (Exception e) {
            output.setException(e);
        }
    }
}
