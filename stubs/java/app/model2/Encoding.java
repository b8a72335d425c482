package app.model2;

/** Stand-in for a library's encoding setting, known only by its default. */
public enum Encoding {
    DEFAULT
}
