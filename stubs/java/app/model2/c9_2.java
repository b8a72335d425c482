package app.model2;

/** Stand-in for an ML Kit telemetry message (NetworkMobileData), known only by name. */
public final class c9_2 {
}
