package u8;

/**
 * Stand-in for Play services' Tasks.
 */
public final class h_2 {

    /** forException: a task failed with the exception. */
    public static <T> o_2<T> a(Exception exception) {
        o_2<T> task = new o_2<>();
        task.exception = exception;
        return task;
    }
}
