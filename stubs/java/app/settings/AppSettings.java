package app.settings;

/** Stand-in for the Facebook SDK's fetched app settings: the login tooltip's switch and text. */
public final class AppSettings {

    /** Whether the login button shows its tooltip (nuxEnabled). */
    public final boolean enabled;
    /** The tooltip's text (nuxContent). */
    public final String message;

    public AppSettings(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
