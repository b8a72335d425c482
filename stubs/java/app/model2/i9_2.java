package app.model2;

/** Stand-in for ML Kit's logging-options base: event type, library name, whether events are sent. */
public abstract class i9_2 {

    public abstract int a();

    public abstract String b();

    public abstract boolean c();
}
