package app.model2;

/** Stand-in for an ML Kit telemetry message (scan result), known only by name. */
public final class y6_2 {
}
