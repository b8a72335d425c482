package result;

/** Stand-in for a library's result status, known only by success. */
public enum Status {
    SUCCESS
}
