package telemetry;

/** Stand-in for ML Kit's telemetry event envelope. */
public final class EventWrapper {

    public final int kind;
    public ImageInfoEvent imageInfo;

    public EventWrapper(int kind) {
        this.kind = kind;
    }
}
