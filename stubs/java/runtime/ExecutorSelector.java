package runtime;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Stand-in for ML Kit's ExecutorSelector: gives the executor detections run on. */
public final class ExecutorSelector {

    /** ML Kit's background executor. */
    public final Supplier<Executor> executorProvider = () -> BackgroundExecutor.INSTANCE;
}
