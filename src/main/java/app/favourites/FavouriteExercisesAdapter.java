/*
 * Shows favourite exercises in shared history_list rows. loadData asks the server through
 * ApiRequest for the current date and swaps in a parsed list of FavouriteItem. onBindViewHolder
 * puts each item on its row as a tag, and the click and long-click handlers read it back from
 * there. A tap opens AddExerciseFragment for the exercise in MainActivity. A long press builds a
 * confirm dialog whose delete choice goes to a DialogClickListener holding this adapter, the row
 * and the item.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import app.autocomplete.ApiRequest;
import app.autocomplete.GsonFactory;
import app.dialog.DismissClickListener;
import app.device.ResponseCallback;
import app.exercise.AddExerciseFragment;
import app.history.DialogClickListener;
import app.json.Exercise;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import g9.b_2;
import favourite.FavouriteItem;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import callbacks.Callback;

import java.util.ArrayList;

/**
 * Lists favourite exercises. A tap opens the add-exercise screen for that exercise, and a long
 * press asks whether to delete it.
 */
public final class FavouriteExercisesAdapter
        extends SimpleListAdapter
        implements View.OnClickListener,
        View.OnLongClickListener {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_list, parent, false);

        // One adapter instance handles clicks and long presses for every row. The row's item is
        // read back from the tag set in onBindViewHolder.
        view.setOnClickListener(FavouriteExercisesAdapter.this);

        view.setOnLongClickListener(FavouriteExercisesAdapter.this);

        // HistoryViewHolder supplies the root, nameView, nutritionView and mealIcon used in
        // binding.
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast needs every holder to come from onCreateViewHolder here.
        final HistoryViewHolder holder = (HistoryViewHolder) viewHolder;

        // items must hold only FavouriteItem objects. loadData fills it with parsed FavouriteItem
        // entries.
        final FavouriteItem item = (FavouriteItem) items.get(position);

        // A null exercise makes the name and rate lines below throw.
        final Exercise exercise = item.exercise;

        /*
         * Attach current favourite item to itemView
         */
        holder.root.setTag(item);

        /*
         * Set name of exercise
         */
        holder.nameView.setText(exercise.name);

        // The rate shown is rate times factor. For example, 4 and 1.5 give 6, formatted
        // with the kcal-per-minute unit.
        holder.nutritionView.setText(AppUtils.formatDecimalWithUnit(String.valueOf((exercise.rate *
                exercise.factor)), context.getString(R.string.text_kcal_per_minute)));

        // The shared history_list row has an extra field that favourites do not fill, so it is
        // hidden.
        holder.mealIcon.setVisibility(View.GONE);
    }

    /**
     * A tag that is not a FavouriteItem, or a row without historyElement, makes this throw.
     */
    @Override
    public void onClick(final View view) {
        // findViewById also matches the view itself, so this works when holder.root carries the id
        // historyElement. holder.root is where onBindViewHolder stored the item.
        final FavouriteItem item = (FavouriteItem) view.findViewById(R.id.historyElement).getTag();

        // The view's context must be MainActivity, or this cast throws.
        final AddExerciseFragment fragment = AddExerciseFragment.newInstance(view.getContext().getResources().getString(R.string.add_exercise_title), item.exercise);

        ((MainActivity) view.getContext()).showFragment(fragment);
    }

    @Override
    public boolean onLongClick(final View view) {
        // Reads the item the same way onClick does.
        final FavouriteItem item = (FavouriteItem) view.findViewById(R.id.historyElement).getTag();

        // The message format takes the exercise name as its one argument.
        final String message = String.format(view.getContext().getString(R.string.popup_delete_exercise_favourite_item_message), item.exercise.name);

        final b_2 dialogBuilder = new b_2(view.getContext(), 0);
        dialogBuilder.m(R.string.popup_delete_nutrition_item_title);
        dialogBuilder.P.g = message;

        // DialogClickListener gets this adapter, the pressed row and its item;
        // DismissClickListener.DISMISS_1 is one static instance used by every dialog.
        final AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_delete, new DialogClickListener(FavouriteExercisesAdapter.this, view, item))
                .k(R.string.dialog_text_cancel, DismissClickListener.DISMISS_1);

        final AlertController.AlertParams params = builder.P;
        params.c = R.drawable.ic_dialog_alert;
        params.n = true;

        builder.i();

        // Returning true consumes the long press, so onClick does not also fire for the same
        // touch.
        return true;
    }

    public FavouriteExercisesAdapter(final Context context, final Callback owner) {
        super(context, owner);

        // The list starts empty and stays empty until a load succeeds.
        this.items = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // Requests the favourites for the adapter's current date.
        final ApiRequest request = new ApiRequest(context, 7);
        // date is not declared here but inherited; it must be set before loadData for the request
        // to carry the right day.
        request.setDate(date);
        // The anonymous callback overrides only onStart, onSuccess and onError(Context); every
        // other hook keeps ResponseCallback's behaviour.
        request.get(new ResponseCallback(context) {

            // Overriding onStart replaces ResponseCallback's start aliases, so only startAction
            // runs before sending.
            @Override
            public void onStart(final Context context) {
                // The start and error hooks are optional. A null hook means no action.
                if (startAction != null) {
                    startAction.run();
                }
            }

            // Runs only for status "ok"; failed replies leave the list as it was.
            @Override
            public void onSuccess(final Context context, final JsonObject result) {
                // Each success replaces the whole list, so repeated loads never duplicate entries.
                FavouriteExercisesAdapter.this.items.clear();

                final Gson gson = GsonFactory.create(3, new GsonBuilder(), FavouriteItem.class);
                // The response must carry a "favourites" array. Without it this line throws after
                // the list has already been cleared.
                final JsonArray favouritesJson = result.get("favourites").getAsJsonArray();

                // Gson returns a new list, so the clear above only empties the old one just before
                // it is replaced.
                FavouriteExercisesAdapter.this.items = gson.fromJson(favouritesJson, new TypeToken<ArrayList<FavouriteItem>>() {
                }.getType());

                // The listener is told about changes only on success. Errors run finishAction
                // instead.
                notifyDataSetChanged();
            }

            // ResponseCallback.onFinish calls onError(Context) on every completion, before
            // onSuccess or onFailure. So finishAction runs for each reply, success included, ahead
            // of the list update.
            @Override
            public void onError(final Context context) {
                if (finishAction != null) {
                    finishAction.run();
                }
            }

        });

    }


}
