package telemetry;

/** Stand-in for ML Kit's logger registry. */
public final class LoggerRegistry {

    /** The loggers; made on first use under this class's lock. */
    public static LoggerCache cache;
}
