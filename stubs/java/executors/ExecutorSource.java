package executors;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraXExecutors. */
public final class ExecutorSource {

    /** Runs each task at once on the calling thread (directExecutor). */
    public static Executor direct() {
        return Runnable::run;
    }
}
