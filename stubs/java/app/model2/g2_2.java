package app.model2;

/** Stand-in for an ML Kit telemetry message (item), known only by name. */
public final class g2_2 {
}
