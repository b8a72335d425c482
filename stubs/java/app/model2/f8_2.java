package app.model2;

/** Stand-in for an ML Kit telemetry message (barcode format), known only by name. */
public final class f8_2 {
}
