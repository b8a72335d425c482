package app.model2;

/** Stand-in for an ML Kit telemetry message (calendar event), known only by name. */
public final class f9_2 {
}
