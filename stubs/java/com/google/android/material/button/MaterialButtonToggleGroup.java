package com.google.android.material.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrerio.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's MaterialButtonToggleGroup: a horizontal row of MaterialButtons that are
 * checked by clicks. With app:singleSelection one button at most is checked, with
 * app:selectionRequired the last checked one can't be unchecked, and app:checkedButton is checked
 * at the start. Each change is reported to the listeners.
 */
public class MaterialButtonToggleGroup extends LinearLayout {

    /** Hears a button of the group being checked or unchecked. */
    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    /** The listeners told of each change. */
    final List<OnButtonCheckedListener> listeners = new ArrayList<>();
    final boolean singleSelection;
    final boolean selectionRequired;
    /** Id of the button checked at the start. */
    final int initialCheckedId;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        // Buttons keep their own corners and margins here; Material joins them, squaring inner
        // corners and overlapping the strokes.
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialButtonToggleGroup);
        initialCheckedId = a.getResourceId(R.styleable.MaterialButtonToggleGroup_checkedButton, View.NO_ID);
        singleSelection = a.getBoolean(R.styleable.MaterialButtonToggleGroup_singleSelection, false);
        selectionRequired = a.getBoolean(R.styleable.MaterialButtonToggleGroup_selectionRequired, false);
        a.recycle();
    }

    /** Takes in a MaterialButton child, checked if app:checkedButton names it. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any view is added; Material logs an error and leaves out a child that is not a
        // MaterialButton.
        super.addView(child, index, params);
        if (child instanceof MaterialButton) {
            MaterialButton button = (MaterialButton) child;
            button.group = this;
            if (button.getId() != View.NO_ID && button.getId() == initialCheckedId) {
                check(button, true);
            }
        }
    }

    /** Adds a listener for checked changes. */
    public void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }

    /** Toggles a clicked button, keeping the selection rules. */
    void onButtonClicked(MaterialButton button) {
        if (button.checked && selectionRequired && checkedCount() == 1) {
            return;
        }
        check(button, !button.checked);
    }

    /** Checks or unchecks a button (unchecking the others first in single selection) and tells the listeners. */
    void check(MaterialButton button, boolean checked) {
        if (checked && singleSelection) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof MaterialButton && ((MaterialButton) child).checked) {
                    check((MaterialButton) child, false);
                }
            }
        }
        if (button.checked == checked) {
            return;
        }
        button.setCheckedState(checked);
        for (OnButtonCheckedListener listener : new ArrayList<>(listeners)) {
            listener.onButtonChecked(this, button.getId(), checked);
        }
    }

    /** Counts the checked buttons. */
    int checkedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialButton && ((MaterialButton) getChildAt(i)).checked) {
                count++;
            }
        }
        return count;
    }
}
