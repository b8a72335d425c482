package app.model2;

/** Stand-in for an ML Kit telemetry message (UserMobileData), known only by name. */
public final class u6_2 {
}
