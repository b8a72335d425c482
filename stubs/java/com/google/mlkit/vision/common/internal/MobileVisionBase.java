package com.google.mlkit.vision.common.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import runtime.TaskQueue;
import tasks.CancelToken;
import vision.ScanImage;

/** Stand-in for ML Kit's MobileVisionBase: a detector whose work runs in order on its executor. */
public abstract class MobileVisionBase {

    /** Whether the detector is closed. */
    public final AtomicBoolean c = new AtomicBoolean(false);
    /** The queue its detections run through. */
    public final TaskQueue d = new TaskQueue();
    /** Cancels the queued detections when the detector closes. */
    public final CancelToken.Source e = new CancelToken.Source();
    /** Where detections run. */
    public final Executor f;

    public MobileVisionBase(Executor executor) {
        this.f = executor;
    }

    /** Detects in one image; runs on {@link #f}. */
    public abstract Object detect(ScanImage image) throws Exception;

    /** Closes the detector; queued detections are cancelled. */
    public void close() {
        if (!c.getAndSet(true)) {
            e.cancel();
        }
    }
}
