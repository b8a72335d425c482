/*
 * Settles a surface-list completer from the outcome of a combined surface future, and cancels the
 * pending timeout task in both outcomes. On success it copies the list and, when removeNulls is
 * set, strips null entries. On failure it sets an empty unmodifiable list rather than an
 * exception.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import callback.FutureAdapter;
import futures.FutureCallback;

public class ResultCallback implements FutureCallback<List<Surface>> {
    public final boolean removeNulls;
    public final FutureAdapter.Completer<List<Surface>> completer;
    public final ScheduledFuture<?> timeoutFuture;

    public ResultCallback(boolean removeNulls, FutureAdapter.Completer<List<Surface>> completer, ScheduledFuture<?> timeoutFuture) {
        this.removeNulls = removeNulls;
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onSuccess(@Nullable List<Surface> surfaces) {
        // Copy the result, dropping null Surfaces if requested.
        ArrayList<Surface> filteredSurfaces =
                new ArrayList<>(surfaces);

        if (removeNulls) {
            // removeAll drops every null, not only the first: [s1, null, s2, null] becomes [s1,
            // s2].
            filteredSurfaces.removeAll(Collections.singleton(null));
        }

        completer.set(filteredSurfaces);

        timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
            completer.set(Collections.unmodifiableList(Collections.emptyList()));
        timeoutFuture.cancel(true);
    }
}
