package versions;

/** Stand-in for ML Kit's library version lookup. */
public final class VersionLookup {

    public static final VersionLookup INSTANCE = new VersionLookup();

    /** The version of the named library: not known here. */
    public String lookup(String libraryName) {
        return "UNKNOWN";
    }
}
