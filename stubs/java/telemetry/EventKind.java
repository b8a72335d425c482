package telemetry;

/** Stand-in for ML Kit's telemetry event kinds (the one the scanner logs). */
public enum EventKind {
    INPUT_IMAGE_CONSTRUCTION
}
