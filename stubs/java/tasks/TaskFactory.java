package tasks;

/** Stand-in for GMS Tasks' static helpers. */
public final class TaskFactory {

    /** A task already failed with the exception (forException). */
    public static TaskResult forException(Exception exception) {
        TaskResult task = new TaskResult();
        task.setException(exception);
        return task;
    }
}
