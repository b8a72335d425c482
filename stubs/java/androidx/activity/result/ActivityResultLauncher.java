package androidx.activity.result;

import android.app.ActivityOptions;

/** Stand-in for ActivityResultLauncher: starts a registered request for a result. */
public abstract class ActivityResultLauncher<I> {

    /** Starts the request with the given input (launch). */
    public abstract void a(I input, ActivityOptions options);
}
