/*
 * An Executor that posts each command to a Handler, so commands run on that handler's thread in
 * posting order.
 */
package locale.compat;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        // A null handler fails here, at construction, rather than on first use.
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the handler's looper is exiting, which is reported as a
        // rejection.
        if (!handler.post(Objects.requireNonNull(command))) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
