package app.fragment;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Reacts to the circle toggle group of a ResultsFragment.
 */
public final class ResultsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener
{
    public final ResultsFragment owner;

    public ResultsToggleListener(ResultsFragment owner)
    {
        this.owner = owner;
    }

    // Cross-fades between the whole-day and the by-typemeal circles
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked)
    {
        // Unchecked events are ignored because the newly checked button's event already runs both
        // animations.
        if (isChecked)
        {
            if (checkedId == R.id.circlesWholeDay)
            {
                // Both layouts animate for the same 500 ms, so one fades in while the other fades
                // out.
                // The faded-out layout is hidden at the end, so it takes no touches.
                owner.wholeDayLayout.setVisibility(View.VISIBLE);
                owner.byTypemealLayout.animate().withEndAction(() -> owner.byTypemealLayout.setVisibility(View.INVISIBLE));
                owner.wholeDayLayout.animate().alpha(1f).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
                owner.byTypemealLayout.animate().alpha(0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
            }
            else if (checkedId == R.id.circlesByTypemeal)
            {
                owner.byTypemealLayout.setVisibility(View.VISIBLE);
                owner.wholeDayLayout.animate().withEndAction(() -> owner.wholeDayLayout.setVisibility(View.INVISIBLE));
                owner.wholeDayLayout.animate().alpha(0f).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
                owner.byTypemealLayout.animate().alpha(1f).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
            }
        }
    }
}
