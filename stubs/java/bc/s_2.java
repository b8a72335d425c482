package bc;

/** Stands in for Ion's Response: a request's result with its error and HTTP status. */
public class s_2<T> {

    public final T result;
    /** Null when the server answered. */
    public final Exception exception;
    /** The HTTP status, 0 when there was no answer. */
    public final int code;

    public s_2(T result, Exception exception, int code) {
        this.result = result;
        this.exception = exception;
        this.code = code;
    }
}
