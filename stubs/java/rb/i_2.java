package rb;

/** Stands in for Ion's SimpleFuture: a result set once and handed to its callback. */
public class i_2<T> {

    /** The future this one follows (setParent). */
    public Object parent;
    public FutureCallback<T> callback;
    public boolean done;
    public Exception exception;
    public T result;

    /** setParent. */
    public i_2<T> d(Object parent) {
        this.parent = parent;
        return this;
    }

    /** setCallback: the callback runs at once when the result is already in. */
    public void l(FutureCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
            if (!done) {
                return;
            }
        }
        callback.onCompleted(exception, result);
    }

    /** Sets the result (or the error) once and hands it to the callback, if one is set. */
    public void complete(Exception e, T result) {
        FutureCallback<T> target;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            exception = e;
            this.result = result;
            target = callback;
        }
        if (target != null) {
            target.onCompleted(e, result);
        }
    }
}
