package futures;

/** Stand-in for Guava's FutureCallback: told how a future ended. */
public interface FutureCallback<V> {

    void onSuccess(V result);

    void onFailure(Throwable t);
}
