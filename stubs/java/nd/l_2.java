package nd;

/** Stand-in for Kotlin's PropertyReference1Impl: names a property of a class. */
public class l_2 implements qd.f_2<Object> {

    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;

    public l_2(Class<?> owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
