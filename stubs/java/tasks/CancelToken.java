package tasks;

/** Stand-in for GMS Tasks' CancellationToken. */
public final class CancelToken {

    public volatile boolean cancelled;

    /** Stand-in for CancellationTokenSource: hands out its token {@link #c} and cancels it. */
    public static final class Source {

        public final CancelToken c = new CancelToken();

        public void cancel() {
            c.cancelled = true;
        }
    }
}
