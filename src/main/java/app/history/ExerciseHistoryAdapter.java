/*
 * Loads exercise history for the adapter's date and shows one row per ExerciseEntry. loadData
 * copies date and systemDate into a DataLoader. onResponse replaces items with the parsed
 * "history" array, switches the exercise background image and, when the optional
 * "nutrExerInformer" block is present, updates an Informer. onError empties the list and resets
 * the informer views. startAction runs from the loader's onSuccess and finishAction from its
 * onFailure. Each row is tagged with its entry, so that onClick can open a history action popup
 * for that entry.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import ui.ProgressIndicator;
import app.dashboard.Informer;
import app.device.ResponseCallback;
import app.loader.DataLoader;
import app.exercise.ExerciseEntry;
import app.feedback.ModelDeserializer;
import app.geometry.InformerKcal;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import app.json.Exercise;
import callbacks.Callback;
import app.util.AppUtils;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/* An adapter class for exercise history list */
public final class ExerciseHistoryAdapter extends SimpleListAdapter implements View.OnClickListener {
    /**
     * History starts as an empty list, so binding has nothing to show until loadData fills it.
     */
    public ExerciseHistoryAdapter(Context context, Callback owner) {
        super(context, owner);
        items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder hvh = (HistoryViewHolder) holder;
        // items holds the ExerciseEntry objects parsed in onResponse, and any other element type
        // throws on this cast.
        ExerciseEntry entry = (ExerciseEntry) items.get(position);
        Exercise ex = entry.exercise;
        // The row tag carries the entry to onClick, which reads it back from the historyElement
        // view.
        hvh.root.setTag(entry);
        hvh.nameView.setText(ex.name);
        // Kcal is factor × minutes × rate, the same formula as the slider. For example, factor 70,
        // 30 minutes and rate 0.1 give 210.
        hvh.nutritionView.setText(
            AppUtils.formatKcal(context, String.valueOf(ex.factor * (entry.amount * entry.exercise.rate)))
                    + "; " + entry.amount + " минут"
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.history_list, parent, false);
        // Every row reports clicks to this adapter, which finds the entry through the row's tag.
        v.setOnClickListener(this);
        HistoryViewHolder hvh = new HistoryViewHolder(v);
        // The secondary view is hidden for exercise rows.
        hvh.mealIcon.setVisibility(View.GONE);
        return hvh;
    }

    @Override
    public final void loadData() {
        // The date and the system date are copied unchanged whatever type the loader reports.
        DataLoader loader = new DataLoader(context, 1);
        String requestDate = date;
        int type = loader.type;
        switch (type) {
            case 1:
                loader.date = requestDate;
                break;
            default:
                loader.date = requestDate;
                break;
        }
        String requestSystemDate = systemDate;
        switch (type) {
            case 1:
                loader.systemDate = requestSystemDate;
                break;
            default:
                loader.systemDate = requestSystemDate;
                break;
        }
        loader.load(new ResponseCallback(context) {
            @Override
            public final void onSuccess(Context c) {
                // startAction runs when the loader reports success. This is separate from the
                // parsing done in onResponse.
                if (startAction != null) startAction.run();
            }

            @Override
            public final void onFailure(Context c) {
                // finishAction runs only on failure. Neither onResponse nor onError calls it.
                if (finishAction != null) finishAction.run();
            }

            @Override
            public final void onResponse(Context c, JsonObject reply) {
                // The old list is cleared and then replaced by the parsed entries, so a reply
                // never adds to earlier results.
                items.clear();
                Gson g = new GsonBuilder().registerTypeAdapter(
                        ExerciseEntry.class, new ModelDeserializer(2)
                ).create();
                // A reply without a "history" member throws here.
                JsonArray historyJson = reply.get("history").getAsJsonArray();
                // This Gson has ModelDeserializer registered for ExerciseEntry, so each array
                // element is handled by that adapter rather than by Gson's default field mapping.
                ArrayList<ExerciseEntry> entries = g.fromJson(historyJson, new TypeToken<ArrayList<ExerciseEntry>>(){}.getType());
                // items is replaced rather than filled, so a reference to the old list taken
                // earlier still points at the cleared list.
                items = (ArrayList) entries;
                int count = entries.size();
                // The callback context must be the MainActivity, or this cast fails.
                MainActivity activity = (MainActivity) c;
                // findViewById returns null when the activity's current layout has no such view,
                // and setVisibility below would then throw.
                View backgroundImage = activity.findViewById(R.id.exerciseBackgroundImageView);

                // The background image is shown only when the history is empty.
                if (count > 0) {
                    backgroundImage.setVisibility(View.GONE);
                } else {
                    backgroundImage.setVisibility(View.VISIBLE);
                }

                ExerciseHistoryAdapter.this.c.b();
                JsonElement informerJson = reply.get("nutrExerInformer");

                // The informer block is optional. If it is missing or JSON null, the informer is
                // left unchanged.
                if (null == informerJson || informerJson.isJsonNull()) return;

                Gson gson = new GsonBuilder().registerTypeAdapter(
                        InformerKcal.class, new ModelDeserializer(1)
                ).create();
                // The block must be a JSON object, because getAsJsonObject throws for a primitive
                // or an array.
                InformerKcal informerKcal = gson.fromJson(informerJson.getAsJsonObject(),new TypeToken<InformerKcal>(){}.getType());
                // A new Informer is built on every reply with this callback's context and is given
                // the parsed figures.
                Informer informer = new Informer(this.context, 0);
                informer.update(informerKcal);
            }

            // Unlike onResponse, this handler does not read the reply at all. It resets the list
            // and the views.
            @Override
            public final void onError(Context c, JsonObject reply) {
                // On error the list is emptied and the informer fields are reset to the bare kcal
                // prefix with zero progress.
                items.clear();
                ExerciseHistoryAdapter.this.c.b();
                Context ctx = this.context;
                // The callback's own context must be an Activity, or the cast fails before any
                // view is reset.
                Activity a = (Activity) ctx;
                TextView calorieGained = a.findViewById(R.id.exerciseInformerCaloriesBurned);
                TextView calorieGoal = a.findViewById(R.id.exerciseInformerBasicMetabolism);
                ProgressBar exerciseComplete = a.findViewById(R.id.exerciseInformerPercents);
                TextView calorieExerciseBalance = a.findViewById(R.id.exerciseInformerBalance);
                calorieGained.setText(AppUtils.formatKcalPrefix(ctx));
                calorieGoal.setText(AppUtils.formatKcalPrefix(ctx));
                calorieExerciseBalance.setText(AppUtils.formatKcalPrefix(ctx));
                // The progress bar's Y rotation is set back to 0 and its progress emptied, so no
                // earlier state is left showing.
                exerciseComplete.setRotationY(0);
                exerciseComplete.setProgress(0);
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // This is the entry stored as the tag in onBindViewHolder.
        ExerciseEntry entry = (ExerciseEntry) view.findViewById(R.id.historyElement).getTag();
        // The row's context must be an Activity, because its LayoutInflater is taken from there.
        LayoutInflater inflater = ((Activity) view.getContext()).getLayoutInflater();
        // A new ProgressIndicator is made on every click on the row's context and is handed to the
        // menu listener.
        final ProgressIndicator progress = new ProgressIndicator(view.getContext());
        q0_2 popup = new q0_2(context, view);
        // The menu comes from the same menu_history_actions resource that the nutrition history
        // popup inflates.
        new MenuInflater(context).inflate(R.menu.menu_history_actions, popup.b);
        // The menu listener receives everything a chosen action needs: adapter, inflater, row
        // view, entry and progress indicator.
        popup.d = new HistoryItemMenuListener(this, inflater, view, entry, progress);
        if (!popup.c.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
