package app.exercise;

/**
 * type 0 shows the progress state, and any other value restores the list. 0 is VISIBLE and 8 is
 * GONE.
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
                exerciseListFragment.progressBar.setVisibility(0);
                exerciseListFragment.listView.setVisibility(8);
                exerciseListFragment.themeHelper.showProgress();
                return;
            default:
                ExerciseListFragment exerciseListFragment2 = this.host;
                exerciseListFragment2.progressBar.setVisibility(8);
                exerciseListFragment2.listView.setVisibility(0);
                exerciseListFragment2.themeHelper.hideProgress();
                return;
        }
    }
}
