package telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for ML Kit's telemetry logger of one library. */
public final class EventLogger {

    public final String libraryName;
    /** When each kind of event was last logged (elapsed-realtime milliseconds). */
    public final Map<EventKind, Long> lastLogTimes = new HashMap<>();
    /** The library's version once looked up; never set here. */
    public final Optional<String> cachedVersion = Optional.empty();

    public EventLogger(app.model2.LoggingOptions options) {
        this.libraryName = options.libraryName;
    }
}
