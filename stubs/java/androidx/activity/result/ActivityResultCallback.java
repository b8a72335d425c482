package androidx.activity.result;

/** Stand-in for ActivityResultCallback: takes the result of a launched request. */
public interface ActivityResultCallback<O> {

    /** Takes the result (onActivityResult). */
    void a(O result);
}
