package androidx.activity.result;

import android.app.ActivityOptions;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the launcher a fragment's registerForActivityResult hands back: it starts the
 * contract's request through the fragment's activity and gives the parsed result to the callback.
 */
public class c_2<I> extends ActivityResultLauncher<I> {

    /** The intent action of a permission request. */
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    /** The requested permissions, a String[]. */
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    /** The grant results, an int[] in the order of the permissions. */
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final Fragment fragment;
    public final d.a_2<I, Object> contract;
    public final ActivityResultCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public <O> c_2(Fragment fragment, d.a_2<I, O> contract, ActivityResultCallback<O> callback) {
        this.fragment = fragment;
        this.contract = (d.a_2<I, Object>) contract;
        this.callback = (ActivityResultCallback<Object>) callback;
    }

    /** Starts the request, or hands over at once a result that needs no request. */
    @Override
    public void a(I input, ActivityOptions options) {
        fragment.A();
        d.a_2.a_3<Object> ready = contract.b(fragment.host, input);
        if (ready != null) {
            // A ready result reaches the callback before this method returns, whereas androidx
            // posts it to the main thread, so there the callback runs only after launch has
            // returned.
            callback.a(ready.a);
            return;
        }
        Intent intent = contract.a(fragment.host, input);
        fragment.host.launch(this, intent, options == null ? null : options.toBundle());
    }

    /** Parses the activity's result and gives it to the callback. */
    public void deliver(int resultCode, Intent data) {
        callback.a(contract.c(resultCode, data));
    }
}
