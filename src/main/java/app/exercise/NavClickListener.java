/*
 * Handles clicks on the three child buttons of ExerciseListFragment, chosen by type. Type 0 opens
 * the search item in the fragment's menu and collapses the main button. Type 1 shows
 * NutritionFragment, and any other value shows ZenlaRexFragment, each given its title under
 * "FRAGMENT_TITLE". Type 0 depends on fragment.menu having been set by onCreateOptionsMenu.
 */
package app.exercise;

import android.os.Bundle;
import android.view.View;

import com.selrerio.app.android.R;

import androidx.fragment.app.Fragment;
import app.fragment.ZenlaRexFragment;
import app.nutrition.NutritionFragment;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    public final ExerciseListFragment fragment;

    public NavClickListener(ExerciseListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // With flags 0, performIdentifierAction runs the search item as if it had been
                // selected. Only this branch collapses the main button.
                fragment.menu.performIdentifierAction(R.id.action_search, 0);
                fragment.mainFab.collapse();
                return;
            case 1:
                String nutritionTitle = fragment.A().getString(R.string.fragment_title_nutrition);
                Fragment nutritionFragment = new NutritionFragment();
                Bundle nutritionBundle = new Bundle();
                nutritionBundle.putString("FRAGMENT_TITLE", nutritionTitle);
                nutritionFragment.p0(nutritionBundle);
                fragment.mainActivity.showFragment(nutritionFragment);
                return;
            // Any type other than 0 or 1 lands here.
            default:
                String zenlaRexTitle = fragment.A().getString(R.string.fragment_title_zenlarex);
                Fragment zenlaRexFragment = new ZenlaRexFragment();
                Bundle zenlaRexBundle = new Bundle();
                zenlaRexBundle.putString("FRAGMENT_TITLE", zenlaRexTitle);
                zenlaRexFragment.p0(zenlaRexBundle);
                fragment.mainActivity.showFragment(zenlaRexFragment);
                return;
        }
    }
}
