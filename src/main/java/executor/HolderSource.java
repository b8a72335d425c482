/*
 * Keeps one shared ScheduledExecutorService in a public static field.
 */
package executor;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the shared scheduler of the main thread, made on first use.
 */
public final class HolderSource {
    public static ScheduledExecutorService instance;
}
