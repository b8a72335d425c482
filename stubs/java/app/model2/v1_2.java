package app.model2;

/** Stand-in for an ML Kit telemetry builder: the option values it collected (mode, three switches, a delay). */
public final class v1_2 {

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
