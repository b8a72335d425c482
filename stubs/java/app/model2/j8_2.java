package app.model2;

/** Stand-in for an ML Kit telemetry message (contact info), known only by name. */
public final class j8_2 {
}
