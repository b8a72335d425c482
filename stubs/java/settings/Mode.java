package settings;

/** Stand-in for a library's mode setting, known only by its default. */
public enum Mode {
    DEFAULT
}
