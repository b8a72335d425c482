/*
 * Resolves a completer with the surfaces of several surface futures, bounded by a timeout.
 * attachCompleter combines the futures with successfulAsList and schedules a TimeoutDispatcher to
 * run after timeoutMs. It then ties the completer's cancellation to the combined future and
 * attaches a ResultCallback that delivers the list. The scheduled task and the callback both act
 * on the same completer, and the callback cancels the scheduled task once the combined future
 * finishes.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import async.ObservableFuture;
import callback.AdapterFuture;
import callback.FutureAdapter;
import camera.FutureCancellation;
import camera.TimeoutDispatcher;
import futures.ChainedFuture;
import futures.FutureUtils;

public final class TimeoutResolver implements FutureAdapter.Resolver<List<Surface>> {
    public final List<ObservableFuture<Surface>> surfaces;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    /**
     * Used twice: as the scheduling delay and as the value given to TimeoutDispatcher.
     */
    public final long timeoutMs;
    public final boolean removeNulls;


    public TimeoutResolver(@NonNull List<ObservableFuture<Surface>> surfaces,
                           @NonNull ScheduledExecutorService scheduler,
                           @NonNull Executor executor,
                           long timeoutMs,
                           boolean removeNulls) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMs = timeoutMs;
        this.removeNulls = removeNulls;
    }

    @Override
    @NonNull
    public Object attachCompleter(@NonNull FutureAdapter.Completer<List<Surface>> completer) {
        ObservableFuture<List<Surface>> surfaceFuture = FutureUtils.successfulAsList(surfaces);

        // Schedule the timeout check for the combined future.
        ScheduledFuture<?> timeoutFuture =
                scheduler.schedule(
                        new TimeoutDispatcher(executor, surfaceFuture, completer, timeoutMs),
                        timeoutMs,
                        TimeUnit.MILLISECONDS);

        // Register the cancellation action on the completer's future, if there is one.
        FutureCancellation cancellation = new FutureCancellation(surfaceFuture, 1);
        AdapterFuture cancellationFuture = completer.cancellationFuture;
        // Without a cancellation future nothing is registered, so cancelling on the completer's
        // side does not reach surfaceFuture.
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancellation, executor);
        }

       ResultCallback callback =
                new ResultCallback(removeNulls, completer, timeoutFuture);

        // This listener routes the completion of surfaceFuture, on executor, to the
        // ResultCallback.
        FutureUtils.CallbackListener listener = new FutureUtils.CallbackListener<>(surfaceFuture, callback);
        ((ChainedFuture) surfaceFuture).addListener(listener, executor);
        // The returned string carries no result; the surfaces reach callers only through the
        // completer.
        return "surfaceList";
    }
}
