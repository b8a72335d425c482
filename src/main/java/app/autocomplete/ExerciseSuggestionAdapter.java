/*
 * Supplies exercise suggestions to a search view from an in-memory cursor. onQuery sends a type 0
 * ApiRequest for the typed text, and its callback parses the suggestions array with Gson into
 * Exercise objects, copies them into a new MatrixCursor and swaps it in. newView inflates a row
 * and caches its views in a ViewHolder. bindView fills those views from the current row, and
 * toExercise turns a row back into an Exercise, both for bindView and for ExerciseSearchView's
 * click handler.
 */
package app.autocomplete;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.device.ResponseCallback;
import app.json.Exercise;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import adapter.BaseCursorAdapter;
import callbacks.QueryListener;
import res.ResourceCache;

public final class ExerciseSuggestionAdapter extends BaseCursorAdapter implements QueryListener {
    public final Context context;

    public ExerciseSuggestionAdapter(Context context) {
        // CursorAdapter requires the _id column. Rows added in onQuery and reads in toExercise
        // must follow this column order.
        super(context, new MatrixCursor(new String[] {"_id", "title", "kcal", "weight", "native", "extratext", "favourite"}), false);

        this.context = context;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Inflates with the stored context rather than the parameter; the holder keeps the four
        // views found here, so bindView reads them from the tag instead of searching again.
        View view = LayoutInflater.from(this.context).inflate(R.layout.autocomplete_activity_item, parent, false);
        holder.item = view.findViewById(R.id.autocompleteItem);
        holder.intensity = view.findViewById(R.id.autocompleteIntensity);
        holder.title = view.findViewById(R.id.autocompleteTitle);
        holder.info = view.findViewById(R.id.autocompleteInfo);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(100);

        // Alpha is reset to fully opaque and the 100 ms fade-in restarts on every bind, so a
        // recycled row also fades in when it is bound again.
        holder.item.setAlpha(1.0f);
        holder.item.startAnimation(animation);

        int index;
        float rate = toExercise(cursor).rate;

        // Rate picks the flame icon: from 0 to 0.1 gives low, above 0.1 up to 0.2 gives medium.
        // Example: rate 0.15 gives index 2 and ic_fire_medium.
        if (rate >= 0 && rate <= 0.1f) {
            index = 1;
        } else if (rate > 0.1f && rate <= 0.2f) {
            index = 2;
        } else {
            // Rates above 0.2 and negative rates both land here and get the high icon.
            index = 3;
        }

        Resources resources = null;
        // Reading the field initializes ResourceCache before a drawable is loaded
        ThreadLocal<TypedValue> typedValue = ResourceCache.tempTypedValue;

        switch (index) {
            case 1:
                resources = this.context.getResources();
                Drawable drawable = resources.getDrawable(R.drawable.ic_fire_low, null);
                holder.intensity.setImageDrawable(drawable);
                break;

            case 2:
                resources = this.context.getResources();
                drawable = resources.getDrawable(R.drawable.ic_fire_medium, null);
                holder.intensity.setImageDrawable(drawable);
                break;

            default:
                resources = this.context.getResources();
                drawable = resources.getDrawable(R.drawable.ic_fire_high, null);
                holder.intensity.setImageDrawable(drawable);
                break;
        }

        int titlePosition = cursor.getColumnIndexOrThrow("title");
        String title = cursor.getString(titlePosition);
        holder.title.setText(title);

        Exercise exercise = toExercise(cursor);
        // The value shown is rate times factor; for example, rate 0.5 and factor 4 give "2.0"
        // before it is formatted with the kcal-per-minute unit.
        final String text = String.valueOf(exercise.rate * exercise.factor);
        final String infoText = this.context.getString(R.string.text_kcal_per_minute);
        holder.info.setText(AppUtils.formatDecimalWithUnit(text, infoText));
    }

    /**
     * Reads the cursor's current row by column name. The kcal column holds the rate, and the
     * weight column, which onQuery fills from factor, becomes the fourth constructor argument. A
     * missing column throws IllegalArgumentException.
     */
    public static Exercise toExercise(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        float rate = cursor.getFloat(cursor.getColumnIndexOrThrow("kcal"));
        float kcal = cursor.getFloat(cursor.getColumnIndexOrThrow("weight"));
        int iNative = cursor.getInt(cursor.getColumnIndexOrThrow("native"));
        int extratext = cursor.getInt(cursor.getColumnIndexOrThrow("extratext"));
        int favourite = cursor.getInt(cursor.getColumnIndexOrThrow("favourite"));

        return new Exercise(
                id,
                name,
                rate,
                kcal,
                iNative,
                extratext,
                favourite
        );
    }

    @Override
    // callbacks.QueryListener
    public void onQuery(String message) {
        // A new type 0 request is made for each query, so every call goes to exercise
        // autocomplete.
        ApiRequest apiRequest = new ApiRequest(this.context, 0);
        apiRequest.setQuery(message);

        ResponseCallback callback = new ResponseCallback(this.context) {
            @Override
            // app.device.ResponseCallback
            public void onResponse(Context context, JsonObject object)
            {
                Gson gson = GsonFactory.create(0, new GsonBuilder(), Exercise.class);

                // A missing suggestions key yields null, Gson turns null into a null list, and the
                // empty cursor built below then clears the suggestions.
                JsonArray suggestions = object.getAsJsonArray("suggestions");

                Type listType = new TypeToken<ArrayList<Exercise>>() {
                }.getType();
                ArrayList<Exercise> exercises = gson.fromJson(suggestions, listType);
                // Reuses the current cursor's column names, so the values added below line up with
                // the names that toExercise and bindView look up.
                MatrixCursor cursor = new MatrixCursor(ExerciseSuggestionAdapter.this.cursor.getColumnNames());

                if (exercises != null) {
                    for (int i = 0; i < exercises.size(); i++) {
                        Exercise exercise = exercises.get(i);

                        // Values follow the constructor's column order. All are stored as strings,
                        // and MatrixCursor parses them back in getInt and getFloat.
                        cursor.addRow(new String[]{
                                String.valueOf(exercise.id),
                                exercise.name,
                                String.valueOf(exercise.rate),
                                String.valueOf(exercise.factor),
                                String.valueOf(exercise.nativeFlag),
                                String.valueOf(exercise.extraText),
                                String.valueOf(exercise.favourite)
                        });
                    }
                }
                // Replaces the adapter's cursor with the new rows so the suggestion list shows the
                // latest results.
                ExerciseSuggestionAdapter.this.changeCursor(cursor);
            }
        };

        apiRequest.autocomplete(callback);
    }

    /**
     * Holds the row views found once in newView and attached to the row as its tag.
     */
    public static class ViewHolder {
        public LinearLayout item;
        public ImageView intensity;
        public TextView title;
        public TextView info;
    }
}
