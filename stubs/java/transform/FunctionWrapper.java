package transform;

import java.util.function.Function;

/** Stand-in for Guava's function-to-async-function wrapper used by Futures.transform. */
public final class FunctionWrapper {

    public final Function function;

    public FunctionWrapper(Function function) {
        this.function = function;
    }

    /** Applies the function to the input. */
    public Object apply(Object input) {
        return function.apply(input);
    }
}
