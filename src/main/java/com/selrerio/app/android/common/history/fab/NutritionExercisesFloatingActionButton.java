/*
 * Floating action button that toggles a group of child buttons. A click while collapsed calls
 * o(null, true) on each child and animates this button to 135 degrees with a scale argument of
 * 0.3; a click while expanded calls collapse, which calls i(null, true) and restores rotation 0
 * and scale 1. setChildren must run before the first click, or the loop over a null list throws
 * NullPointerException.
 */
package com.selrerio.app.android.common.history.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selrerio.app.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import anim.FabAnimation;
import anim.FabTransitions;

import java.util.List;

public class NutritionExercisesFloatingActionButton extends FloatingActionButton implements View.OnClickListener {

    /**
     * Tracks which of the two animations the next click plays.
     */
    public boolean expanded = false;
    public List<FloatingActionButton> children;

    public NutritionExercisesFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.floatingActionButtonStyle);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            for (FloatingActionButton button : children) {
                button.o(null, true);
            }
            FabAnimation transition = FabTransitions.createFor(this);
            transition.setScale(0.3f);
            // The weak reference can be cleared, so each lookup re-reads it and checks for null
            // before animating.
            View rotatedView = transition.viewRef.get();
            if (rotatedView != null) {
                rotatedView.animate().rotation(135f);
            }
            View layerView = transition.viewRef.get();
            if (layerView != null) {
                // withLayer puts the view on a hardware layer while its animation runs.
                layerView.animate().withLayer();
            }
            transition.setDuration(250);
            transition.start();
            // Set right after start, not when the animation ends, so quick repeated clicks simply
            // alternate the two directions.
            expanded = true;
        }
    }

    public void setChildren(List<FloatingActionButton> children) {
        this.children = children;
    }

    public void collapse() {
        for (FloatingActionButton button : children) {
            button.i(null, true);
        }
        FabAnimation backAnimation = FabTransitions.createFor(this);
        // Scale and rotation return to the values used before onClick expanded the group.
        backAnimation.setScale(1);
        View rotatedView = backAnimation.viewRef.get();
        if (rotatedView != null) {
            rotatedView.animate().rotation(0f);
        }
        View layerView = backAnimation.viewRef.get();
        if (layerView != null) {
            layerView.animate().withLayer();
        }
        backAnimation.setDuration(250);
        backAnimation.start();
        expanded = false;
    }

}
