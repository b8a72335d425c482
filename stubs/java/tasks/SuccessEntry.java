package tasks;

import java.util.concurrent.Executor;

/** Stand-in for GMS Tasks' success listener entry: runs the listener with the task's result. */
public final class SuccessEntry<T> extends TaskResult.Entry {

    public final Listener<T> listener;

    public SuccessEntry(Executor executor, Listener<T> listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    void fire(TaskResult task) {
        if (task.exception == null) {
            listener.onSuccess((T) task.result);
        }
    }

    /** Stand-in for OnSuccessListener. */
    public interface Listener<T> {
        void onSuccess(T result);
    }
}
