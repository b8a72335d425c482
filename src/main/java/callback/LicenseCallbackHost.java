package callback;

/**
 * Marks the Application as the host of the licence check's callbacks.
 */
public interface LicenseCallbackHost {
}
