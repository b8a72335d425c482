package app.model2;

/** Stand-in for an ML Kit telemetry message (session), known only by name. */
public final class a8_2 {
}
