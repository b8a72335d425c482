package tasks;

import java.util.concurrent.Executor;

/** Stand-in for GMS Tasks' complete listener entry: runs the listener whatever the outcome. */
public final class CompleteEntry<T> extends TaskResult.Entry {

    public final Listener<T> listener;

    public CompleteEntry(Executor executor, Listener<T> listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void fire(TaskResult task) {
        listener.onComplete(task);
    }

    /** Stand-in for OnCompleteListener. */
    public interface Listener<T> {
        void onComplete(TaskResult task);
    }
}
