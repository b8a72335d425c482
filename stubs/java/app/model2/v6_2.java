package app.model2;

/** Stand-in for an ML Kit telemetry message (location), known only by name. */
public final class v6_2 {
}
