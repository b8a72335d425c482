package modules;

/** Stand-in for ML Kit's module descriptor: a module's name. */
public final class ModuleInfo {

    public final String name;

    public ModuleInfo(String name) {
        this.name = name;
    }
}
