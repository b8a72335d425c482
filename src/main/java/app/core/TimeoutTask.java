/*
 * Runnable that fails the completer with a TimeoutException and cancels the surface-list future,
 * but only when that future is still not done at run time. If the future already finished, run
 * leaves both untouched.
 */
package app.core;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.TimeoutException;

import async.ObservableFuture;
import callback.FutureAdapter;

public final class TimeoutTask implements Runnable {
  @Override
  public void run() {
    ObservableFuture<List<Surface>> future = this.future;
    FutureAdapter.Completer<List<Surface>> completer = this.completer;
    long timeOutMs = this.timeoutMs;
    if (!future.isDone()) {
      // The message appends the raw number with no unit, e.g. timeoutMs 5000 reads "Cannot
      // complete surfaceList within 5000".
      completer.setException(new TimeoutException("Cannot complete surfaceList within " + timeOutMs));
      future.cancel(true);
    }
  }
    public final ObservableFuture<List<Surface>> future;
    public final FutureAdapter.Completer<List<Surface>> completer;
    public final long timeoutMs;

  public TimeoutTask(
            ObservableFuture<List<Surface>> future,
            FutureAdapter.Completer<List<Surface>> completer, long timeoutMs) {
        this.future = future;
    this.completer = completer;
    this.timeoutMs = timeoutMs;
  }

}
