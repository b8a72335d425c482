/*
 * Follows the save request for AddExerciseFragment. onStart shows progress and disables the send
 * button, onFinish hides progress and enables the button again, and onSuccess swaps in the
 * exercise list.
 */
package app.exercise;

import android.content.Context;

import com.selrerio.app.android.R;
import com.google.gson.JsonObject;

import app.device.ResponseCallback;

public class ExerciseSaveCallback extends ResponseCallback {
    public final AddExerciseFragment fragment;

    public ExerciseSaveCallback(AddExerciseFragment addExerciseFragment, Context context) {
        super(context);
        this.fragment = addExerciseFragment;
    }

    @Override
    public void onSuccess(Context context, JsonObject jsonObject) {
        // A successful save replaces the current screen with the exercise list of the day saved for.
        ExerciseListFragment exerciseListFragment = ExerciseListFragment.newInstance(this.fragment.getString(R.string.fragment_title_exercises));
        // The date is added to the bundle after newInstance has built it, so the list gets both
        // FRAGMENT_TITLE and FRAGMENT_DATE.
        exerciseListFragment.h.putString("FRAGMENT_DATE", this.fragment.selectedDate);
        this.fragment.mainActivity.showFragment(exerciseListFragment);
    }

    @Override
    public void onFinish(Context context) {
        this.fragment.progress.hideProgress();
        this.fragment.sendButton.setEnabled(true);
    }

    @Override
    public void onStart(Context context) {
        this.fragment.progress.showProgress();
        // Keeping the button disabled until onFinish stops a second send while a request is
        // running.
        this.fragment.sendButton.setEnabled(false);
    }
}
