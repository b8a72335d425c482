package app.model2;

/** Stand-in for an ML Kit telemetry message (email), known only by name. */
public final class j2_2 {
}
