/*
 * Coordinates a one-time start signal with a replaceable callback under the object's own lock.
 * start() marks the dispatching flag while it runs the callback outside the lock. setCallback()
 * waits on that flag, so a swap never overlaps that first run.
 */
package locale.compat;

/**
 * Runs the callback once when start is first called, and again each time a different non-null
 * callback is set after that.
 */
public final class StartNotifier {

    public boolean started;

    public Callback callback;
    public boolean dispatching;

    public interface Callback {
        void run();
    }

    public void setCallback(Callback callback) {
        synchronized (this) {
            // Interrupts are swallowed and waiting resumes, so this returns only after dispatching
            // clears.
            while (dispatching) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // ignore
                }
            }
            if (this.callback == callback) {
                return;
            }
            this.callback = callback;
            // Before start, the callback is only stored. A null callback is never run.
            if (!started || callback == null) {
                return;
            }
        }
        // Runs outside the lock, so a callback that calls back into this object cannot block on
        // it.
        callback.run();
    }

    public void start() {
        Callback callback;
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            dispatching = true;
            // The callback is captured under the lock and run after it is released.
            callback = this.callback;
        }
        try {
            if (callback != null) {
                callback.run();
            }
        } finally {
            // finally clears the flag even if the callback throws, waking any blocked setCallback.
            synchronized (this) {
                dispatching = false;
                notifyAll();
            }
        }
    }
}
