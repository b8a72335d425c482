package errors;

/** Stand-in for ML Kit's MlKitException: a failure with an error code. */
public final class DetectorException extends Exception {

    public final int code;

    public DetectorException(String message, int code) {
        super(message);
        this.code = code;
    }
}
