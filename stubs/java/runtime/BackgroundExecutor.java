package runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for ML Kit's background executor: one daemon thread. */
public final class BackgroundExecutor {

    public static final Executor INSTANCE = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "mlkit-background");
        thread.setDaemon(true);
        return thread;
    });
}
