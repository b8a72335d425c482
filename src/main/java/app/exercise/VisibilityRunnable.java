/*
 * Switches ExerciseListFragment between its loading and loaded looks. Each run makes one of
 * progressBar and listView VISIBLE and the other GONE, and shows or hides the fragment's progress
 * to match.
 */
package app.exercise;

import android.view.View;

/**
 * type 0 shows the progress state, and any other value restores the list.
 */
public final class VisibilityRunnable implements Runnable {
    public final int type;
    public final ExerciseListFragment host;

    public VisibilityRunnable(ExerciseListFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                host.progressBar.setVisibility(View.VISIBLE);
                // GONE, not INVISIBLE, frees the list's layout space while the bar is shown.
                host.listView.setVisibility(View.GONE);
                host.progress.showProgress();
                return;
            default:
                host.progressBar.setVisibility(View.GONE);
                host.listView.setVisibility(View.VISIBLE);
                host.progress.hideProgress();
                return;
        }
    }
}
