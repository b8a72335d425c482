package tasks;

/** Stand-in for GMS Tasks' OnFailureListener. */
public interface FailureListener {
    void onFailure(Exception exception);
}
