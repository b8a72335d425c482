/*
 * Maps a tap on one of the nutrition screen's floating buttons to an action chosen by the index
 * fixed at construction. Index 0 runs the search action from the options menu and collapses the
 * main button. Index 1 opens the barcode scanner, 2 shows a premium-restriction toast, and 3 or
 * any other value opens the exercise list.
 */
package app.nutrition;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.exercise.ExerciseListFragment;
import com.selrerio.app.android.R;

public final class NutritionClickListener implements View.OnClickListener
{
    public final int index;

    public final NutritionFragment owner;

    public NutritionClickListener(NutritionFragment owner, int index)
    {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        String title;

        BarcodeScannerFragment barcodeScannerFragment;

        switch (this.index) {
            case 0:
                // Relies on owner.menu, which NutritionFragment stores in onCreateOptionsMenu;
                // until that has run, this throws a NullPointerException.
                owner.menu.performIdentifierAction(R.id.action_search, 0);

                owner.mainFab.collapse();

                break;

            case 1:
                title = owner.A().getString(R.string.fragment_title_barcode_scanner);

                barcodeScannerFragment = new BarcodeScannerFragment();

                // The scanner fragment gets only a title argument, built here directly rather than
                // through a factory method.
                Bundle args = new Bundle();
                args.putString("FRAGMENT_TITLE", title);
                barcodeScannerFragment.p0(args);

                owner.mainActivity.showFragment(barcodeScannerFragment);

                break;

            case 2:

                Toast.makeText(
                    owner.mainActivity,
                    owner.E(R.string.barcode_scanner_premium_restriction),
                    Toast.LENGTH_LONG
                ).show();

                break;

            case 3:
            default:
                title = owner.A().getString(R.string.fragment_title_exercises);

                ExerciseListFragment exercisesFragment =  ExerciseListFragment.newInstance(title);

                owner.mainActivity.showFragment(exercisesFragment);

                break;
        }
    }
}
