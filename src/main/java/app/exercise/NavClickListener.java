package app.exercise;

import android.os.Bundle;
import android.view.View;

import com.selrerio.app.android.R;

import androidx.fragment.app.Fragment;
import app.fragment.ZenlaRexFragment;
import app.nutrition.NutritionFragment;

/**
 * type picks the action: 0 opens search, 1 opens nutrition, and any other value opens water
 * balance.
 */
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
                ExerciseListFragment exerciseListFragment = this.fragment;
                // menu is only set once onCreateOptionsMenu has run. After triggering search, the
                // expanded FAB group is closed.
                exerciseListFragment.menu.performIdentifierAction(R.id.action_search, 0);
                exerciseListFragment.mainFab.collapse();
                return;
            case 1:
                ExerciseListFragment exerciseListFragment2 = this.fragment;
                String nutritionTitle = exerciseListFragment2.A().getString(R.string.fragment_title_nutrition);
                Fragment nutritionFragment = new NutritionFragment();
                Bundle nutritionBundle = new Bundle();
                // Uses the same title key that the newInstance factories write.
                nutritionBundle.putString("FRAGMENT_TITLE", nutritionTitle);
                nutritionFragment.p0(nutritionBundle);
                exerciseListFragment2.mainActivity.showFragment(nutritionFragment);
                return;
            default:
                ExerciseListFragment exerciseListFragment3 = this.fragment;
                String zenlaRexTitle = exerciseListFragment3.A().getString(R.string.fragment_title_zenlarex);
                Fragment zenlaRexFragment = new ZenlaRexFragment();
                Bundle zenlaRexBundle = new Bundle();
                zenlaRexBundle.putString("FRAGMENT_TITLE", zenlaRexTitle);
                zenlaRexFragment.p0(zenlaRexBundle);
                exerciseListFragment3.mainActivity.showFragment(zenlaRexFragment);
                return;
        }
    }
}
