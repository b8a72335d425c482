package app.model2;

/** Stand-in for an ML Kit telemetry message (request mode), known only by name. */
public final class k7_2 {
}
