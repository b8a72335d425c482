package w5;

/**
 * Stand-in for the Facebook SDK's FacebookCallback: the outcome of a sign-in.
 */
public interface o_2<T> {

    void onSuccess(T result);

    void onCancel();

    void onError(q_2 error);
}
