/*
 * Immutable value holding a library name, an enable flag and an event type, exposed through a(),
 * b() and c() and compared by value. equals, hashCode and toString all dereference libraryName, so
 * it must not be null.
 */
package app.model2;

public final class LoggingOptions extends i9_2 {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int a() {
        return this.firelogEventType;
    }

    @Override
    public final String b() {
        return this.libraryName;
    }

    @Override
    public final boolean c() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object of the parent type whose three accessors return the same values counts as
        // equal, so equality works across implementations and matches hashCode, which uses the
        // same three values.
        if (obj != this) {
            if (obj instanceof i9_2) {
                i9_2 other = (i9_2) obj;
                if (this.libraryName.equals(other.b())) {
                    if (this.enableFirelog == other.c() && this.firelogEventType == other.a()) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = (this.libraryName.hashCode() ^ 1000003) * 1000003;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the flag hashes the
        // standard way.
        return ((true != this.enableFirelog ? 1237 : 1231) ^ hash) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        boolean enableFirelog = this.enableFirelog;
        int firelogEventType = this.firelogEventType;
        // 84 covers the 68 fixed characters plus up to 5 for the boolean and 11 for an int such as
        // -2147483648.
        StringBuilder sb = new StringBuilder(libraryName.length() + 84);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(libraryName);
        sb.append(", enableFirelog=");
        sb.append(enableFirelog);
        sb.append(", firelogEventType=");
        sb.append(firelogEventType);
        sb.append("}");
        return sb.toString();
    }
}
