/*
 * Search box for exercises whose suggestions come from an ExerciseSuggestionAdapter; tapping a
 * suggestion opens AddExerciseFragment for that exercise in the hosting MainActivity.
 */
package app.autocomplete;

import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.SearchView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import app.exercise.AddExerciseFragment;
import app.json.Exercise;
import search.BaseSearchView;

public final class ExerciseSearchView extends BaseSearchView {
    public ExerciseSearchView(final Context context) {
        super(context);

        setSuggestionsAdapter(new ExerciseSuggestionAdapter(context));

        final String title = getResources().getString(R.string.search_exercise_title);
        setQueryHint(title);

        setThreshold(3);

        setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            // Resolved once, when the listener is built; the cast throws ClassCastException if the
            // activity found is not a MainActivity.
            public MainActivity activity = (MainActivity) BaseSearchView.findActivity(context);

            @Override
            public boolean onSuggestionSelect(int position) {
                // Returning true consumes the event, so SearchView does not rewrite the query text
                // when a row is highlighted.
                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // getItem moves the adapter's cursor to the clicked row, so toExercise reads that
                // row.
                Cursor cursor = (Cursor) getSuggestionsAdapter().getItem(position);
                Exercise exercise = ExerciseSuggestionAdapter.toExercise(cursor);

                final String title = getResources().getString(R.string.add_exercise_title);
                AddExerciseFragment fragment = AddExerciseFragment.newInstance(title, exercise);
                activity.showFragment(fragment);

                return true;
            }
        });
    }
}
