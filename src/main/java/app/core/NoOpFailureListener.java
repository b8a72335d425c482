/*
 * Gives a FailureListener whose onFailure discards each exception it receives, plus a shared
 * INSTANCE so callers need not build one.
 */
package app.core;

import androidx.annotation.NonNull;

import tasks.FailureListener;

/**
 * A {@link FailureListener} that ignores every failure.
 */
public final class NoOpFailureListener implements FailureListener {

    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener(1);

    public NoOpFailureListener(int kind) {
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        // No-op
    }


}
