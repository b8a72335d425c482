package telemetry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ML Kit's logger cache: one logger per options, made on first use. */
public final class LoggerCache {

    public final Map<app.model2.LoggingOptions, EventLogger> loggers = new HashMap<>();

    /** The logger of the options (a LoggingOptions). */
    public synchronized Object get(Object options) {
        return loggers.computeIfAbsent((app.model2.LoggingOptions) options, EventLogger::new);
    }
}
