package u8;

/**
 * Stand-in for Play services' Task, already complete: a result or an exception.
 */
public final class o_2<T> {

    public T result;
    public Exception exception;

    /** setResult. */
    public void f(T result) {
        this.result = result;
    }

    /**
     * getResult: the result, or the exception when it is of the given type, else the exception
     * wrapped in a RuntimeException.
     */
    public <X extends RuntimeException> T d(Class<X> type) {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        // Play services throws a RuntimeExecutionException here, not a plain RuntimeException.
        throw new RuntimeException(exception);
    }
}
