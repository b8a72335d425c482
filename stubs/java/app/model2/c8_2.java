package app.model2;

/** Stand-in for an ML Kit telemetry message (product), known only by name. */
public final class c8_2 {
}
