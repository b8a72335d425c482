package d;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for ActivityResultContract: how an input becomes a request intent and how the
 * activity's result becomes an output.
 */
public abstract class a_2<I, O> {

    /** Makes the request intent for the input (createIntent). */
    public abstract Intent a(Context context, I input);

    /** Returns a result that needs no request, or null (getSynchronousResult). */
    public a_3<O> b(Context context, I input) {
        return null;
    }

    /** Makes the output from the activity's result (parseResult). */
    public abstract O c(int resultCode, Intent intent);

    /** A result known without starting a request (SynchronousResult). */
    public static final class a_3<T> {

        /** The result. */
        public final T a;

        public a_3(T value) {
            a = value;
        }
    }
}
