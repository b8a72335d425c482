package rb;

/** Stands in for Ion's FutureCallback: told once when a future has its result or its error. */
public interface FutureCallback<T> {

    /** e is null when the future has a result. */
    void onCompleted(Exception e, T result);
}
