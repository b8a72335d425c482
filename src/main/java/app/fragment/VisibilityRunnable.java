/*
 * Switches a ProgramNutritionFragment between a loading state and a list state, using the fragment
 * fields set in its onCreateView. Each instance fixes its mode at construction.
 */
package app.fragment;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final ProgramNutritionFragment fragment;
    public final int mode;

    public VisibilityRunnable(ProgramNutritionFragment fragment, int mode)
    {
        this.mode     = mode;
        this.fragment = fragment;
    }

    // Mode 0 shows the local progress bar, any other mode shows the list
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                this.fragment.nutritionListView.setVisibility(View.GONE);
                // Both branches also drive the fragment's shared progress indicator, so it stays
                // in step with the local bar.
                this.fragment.progress.showProgress();
                break;

            default:
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.nutritionListView.setVisibility(View.VISIBLE);
                this.fragment.progress.hideProgress();
                break;
        }
    }
}
