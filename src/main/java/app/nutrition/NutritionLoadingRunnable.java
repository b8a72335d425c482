/*
 * Switches the nutrition screen between its loading and loaded states. Index 0 shows the progress
 * bar and progress indicator and hides the list, while 1 or any other index hides both and shows
 * the list.
 */
package app.nutrition;

import android.view.View;

public final class NutritionLoadingRunnable implements Runnable
{
    public final int index;

    public final NutritionFragment owner;

    public NutritionLoadingRunnable(NutritionFragment owner, int index)
    {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (this.index) {
            case 0:
                owner.progressBar.setVisibility(View.VISIBLE);
                owner.nutritionList.setVisibility(View.GONE);
                owner.progress.showProgress();

                break;

            case 1:
            default:
                owner.progressBar.setVisibility(View.GONE);
                owner.nutritionList.setVisibility(View.VISIBLE);
                owner.progress.hideProgress();

                break;
        }
    }
}
