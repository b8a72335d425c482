/*
 * Shows a feedback form whose spinner lists every FeedbackType constant, optionally preselects one
 * passed in the fragment arguments as JSON, and hands button clicks to an ActionClickListener
 * bound to this fragment. onCreateView inflates the layout and caches the three widgets in public
 * fields, and onViewCreated then reads those fields, so they must be assigned before it runs.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.selrerio.app.android.R;
import app.datepicker.DatePickerFragment;
import feedback.FeedbackAdapter;
import feedback.FeedbackType;
import app.ui.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.Arrays;

public final class FeedbackFragment extends DatePickerFragment {
    public static final int DEFAULT_ARG = 0;

    public Spinner feedbackSpinner;
    public EditText feedbackMessage;
    public MaterialButton feedbackAddButton;

    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        this.feedbackSpinner    = rootView.findViewById(R.id.feedbackSpinner);
        this.feedbackMessage    = rootView.findViewById(R.id.feedbackMessage);
        this.feedbackAddButton  = rootView.findViewById(R.id.feedbackAddButton);

        return rootView;
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();

        final FeedbackAdapter adapter = new FeedbackAdapter(rootView.getContext());
        final FeedbackType[] list     = FeedbackType.values();

        // The adapter's list is cleared before all enum values are added, so the spinner shows
        // exactly the constants in declaration order, with no leftovers from earlier items.
        adapter.items.clear();
        adapter.items.addAll(Arrays.asList(list));

        this.feedbackSpinner.setAdapter(adapter);

        // The argument holds a JSON-encoded enum name that Gson maps back to its constant, and the
        // loop compares by identity, which works because enum constants are singletons. A name
        // that matches no constant leaves the spinner's default selection.
        if (getArguments() != null && getArguments().getString("selected_feedback_type") != null) {
            FeedbackType type = new Gson().fromJson(
                    getArguments().getString("selected_feedback_type"),
                    FeedbackType.class
            );

            for (int i = 0; i < adapter.getCount(); ++i) {
                if (adapter.getItemAt(i) == type) {
                    this.feedbackSpinner.setSelection(i);
                }
            }
        }

        this.feedbackAddButton.setOnClickListener(new ActionClickListener(this));
    }
}
