package camera;

import java.util.concurrent.Future;

/** Stand-in for a CameraX lambda run when a result is cancelled: cancels the future (kind 1 may interrupt it). */
public final class FutureCancellation implements Runnable {

    public final Future<?> future;
    public final int kind;

    public FutureCancellation(Future<?> future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(kind == 1);
    }
}
