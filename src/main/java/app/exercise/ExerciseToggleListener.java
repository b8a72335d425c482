/*
 * One checked-change listener serves two owners, chosen by the constructor: type 0 for
 * AddExerciseFragment and type 1 for ToggleSection. For the fragment, a press plays a bounce
 * animation and then adds or removes the exercise as a favourite through DataLoader or ApiRequest.
 * For the section, a press shows or hides its content. Both branches act only when the button is
 * pressed, so setChecked calls made in code do nothing here.
 */
package app.exercise;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import app.json.Exercise;
import app.autocomplete.ApiRequest;
import app.loader.DataLoader;
import app.widget.ToggleSection;

public final class ExerciseToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Holds either owner type. type decides which cast onCheckedChanged applies.
     */
    public final Object owner;

    public ExerciseToggleListener(AddExerciseFragment owner) {
        this.type = 0;
        this.owner = owner;
    }

    public ExerciseToggleListener(ToggleSection owner) {
        this.type = 1;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0: {
                AddExerciseFragment fragment = (AddExerciseFragment) this.owner;
                // isPressed filters out setChecked calls made in code, such as the initial state
                // set in AddExerciseFragment.Z.
                if (compoundButton.isPressed()) {
                    // Scales both axes from 70% to full size around a pivot at 70% of the button's
                    // width and height, bouncing over 800 ms.
                    ScaleAnimation animation = new ScaleAnimation(0.7F, 1.0F, 0.7F, 1.0F, Animation.RELATIVE_TO_SELF, 0.7F, Animation.RELATIVE_TO_SELF, 0.7F);
                    animation.setDuration(800L);
                    animation.setInterpolator(new BounceInterpolator());
                    compoundButton.startAnimation(animation);
                    // The id comes from parsing the fragment's "exercise" argument JSON again, not
                    // from its exercise field.
                    Exercise exercise = new Gson().fromJson(fragment.h.getString("exercise"), Exercise.class);
                    if (isChecked) {
                        // Checking sends the exercise id together with the fragment's selected
                        // date. Unchecking below deletes by id alone.
                        DataLoader loader = new DataLoader(compoundButton.getContext(), 2);
                        loader.setExerciseAndDate(String.valueOf(exercise.id), fragment.selectedDate);
                        loader.load(new FavoriteAddCallback(fragment, compoundButton.getContext()));
                    } else {
                        ApiRequest request = new ApiRequest(compoundButton.getContext(), 6);
                        request.value = String.valueOf(exercise.id);
                        request.delete(new FavoriteRemoveCallback(fragment, compoundButton.getContext()));
                    }
                }
                return;
            }
            default: {
                ToggleSection section = (ToggleSection) this.owner;
                if (compoundButton.isPressed()) {
                    // A collapsed section is GONE, so it takes no layout space.
                    section.content.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }
}
