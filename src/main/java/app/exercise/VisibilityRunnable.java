package app.exercise;

import android.view.View;

/**
 * type 0 shows the progress state, and any other value restores the list.
 */
public final class VisibilityRunnable implements Runnable {
    public final int type;
    public final ExerciseListFragment host;

    public VisibilityRunnable(ExerciseListFragment exerciseListFragment, int i) {
        this.type = i;
        this.host = exerciseListFragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ExerciseListFragment exerciseListFragment = this.host;
                exerciseListFragment.progressBar.setVisibility(View.VISIBLE);
                exerciseListFragment.listView.setVisibility(View.GONE);
                exerciseListFragment.themeHelper.showProgress();
                return;
            default:
                ExerciseListFragment exerciseListFragment2 = this.host;
                exerciseListFragment2.progressBar.setVisibility(View.GONE);
                exerciseListFragment2.listView.setVisibility(View.VISIBLE);
                exerciseListFragment2.themeHelper.hideProgress();
                return;
        }
    }
}
