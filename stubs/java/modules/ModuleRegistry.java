package modules;

/** Stand-in for ML Kit's module lookup. */
public final class ModuleRegistry {

    /** The module of that name. */
    public static ModuleInfo forName(String name) {
        return new ModuleInfo(name);
    }
}
