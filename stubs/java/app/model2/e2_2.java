package app.model2;

/** Stand-in for an ML Kit telemetry message (account), known only by name. */
public final class e2_2 {
}
