package logging;

import androidx.appcompat.widget.x_2;

import telemetry.EventKind;
import telemetry.EventLogger;

/** Stand-in for ML Kit's telemetry send task. Telemetry goes nowhere: running it does nothing. */
public final class LogTask implements Runnable {

    public final EventLogger logger;
    public final x_2 event;
    public final EventKind kind;
    public final String version;

    public LogTask(EventLogger logger, x_2 event, EventKind kind, String version) {
        this.logger = logger;
        this.event = event;
        this.kind = kind;
        this.version = version;
    }

    @Override
    public void run() {
    }
}
