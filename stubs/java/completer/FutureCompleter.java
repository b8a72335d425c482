package completer;

import future.ListenableResult;

/** Stand-in for CallbackToFutureAdapter: makes a result that a resolver completes. */
public final class FutureCompleter {

    /** Makes a result and hands it to the resolver to complete (getFuture). */
    public static ListenableResult create(Resolver resolver) {
        ListenableResult result = new ListenableResult();
        try {
            // The object that attachCompleter returns is dropped here, while
            // CallbackToFutureAdapter keeps it as the future's tag for toString.
            resolver.attachCompleter(result);
        } catch (Exception e) {
            result.setException(e);
        }
        return result;
    }

    /** Completes the result it is given, now or later. */
    public interface Resolver {
        Object attachCompleter(ListenableResult completer) throws Exception;
    }
}
