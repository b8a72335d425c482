package app.history;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import ui.ContextHolder;
import app.dashboard.Informer;
import app.device.ResponseCallback;
import app.loader.DataLoader;
import app.exercise.ExerciseEntry;
import app.feedback.ModelDeserializer;
import app.geometry.Margins;
import app.list.HistoryViewHolder;
import app.list.SimpleListAdapter;
import app.json.Exercise;
import app.menu.PopupMenuInflater;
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
public final class HistoryAdapter extends SimpleListAdapter implements View.OnClickListener {
    /**
     * History starts as an empty list, so binding has nothing to show until loadHistory fills it.
     */
    public HistoryAdapter(Context c, Callback p) {
        super(c, p);
        items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder hvh = (HistoryViewHolder) holder;
        ExerciseEntry he = (ExerciseEntry) items.get(position);
        Exercise ex = he.exercise;
        // The row tag carries the entry to onClick, which reads it back from the historyElement
        // view.
        hvh.root.setTag(he);
        hvh.nameView.setText(ex.name);
        // Kcal is factor × minutes × rate, the same formula as the slider. For example, factor 70,
        // 30 minutes and rate 0.1 give 210.
        hvh.nutritionView.setText(
            AppUtils.formatKcal(context, String.valueOf(ex.factor * (he.amount * he.exercise.rate)))
                    + "; " + he.amount + " минут"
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
        DataLoader dl = new DataLoader(context, 1);
        String requestDate = date;
        int type = dl.type;
        switch (type) {
            case 1:
                dl.date = requestDate;
                break;
            default:
                dl.date = requestDate;
                break;
        }
        String requestSystemDate = systemDate;
        switch (type) {
            case 1:
                dl.systemDate = requestSystemDate;
                break;
            default:
                dl.systemDate = requestSystemDate;
                break;
        }
        dl.load(new ResponseCallback(context) {
            @Override
            public final void onSuccess(Context c) {
                if (startAction != null) startAction.run();
            }

            @Override
            public final void onFailure(Context c) {
                if (finishAction != null) finishAction.run();
            }

            @Override
            public final void onResponse(Context c, JsonObject p) {
                // The old list is cleared and then replaced by the parsed entries, so a reply
                // never adds to earlier results.
                items.clear();
                Gson g = new GsonBuilder().registerTypeAdapter(
                        ExerciseEntry.class, new ModelDeserializer(2)
                ).create();
                // A reply without a "history" member throws here.
                JsonArray j = p.get("history").getAsJsonArray();
                ArrayList<ExerciseEntry> es = g.fromJson(j, new TypeToken<ArrayList<ExerciseEntry>>(){}.getType());
                items = (ArrayList) es;
                int count = es.size();
                // The callback context must be the MainActivity, or this cast fails.
                MainActivity a = (MainActivity) c;
                View iv = a.findViewById(R.id.exerciseBackgroundImageView);

                // The background image is shown only when the history is empty.
                if (count > 0) {
                    iv.setVisibility(View.GONE);
                } else {
                    iv.setVisibility(View.VISIBLE);
                }

                HistoryAdapter.this.c.b();
                JsonElement informerJson = p.get("nutrExerInformer");

                // The informer block is optional. If it is missing or JSON null, the informer is
                // left unchanged.
                if (null == informerJson || informerJson.isJsonNull()) return;

                Gson gson = new GsonBuilder().registerTypeAdapter(
                        Margins.class, new ModelDeserializer(1)
                ).create();
                Margins margins = gson.fromJson(informerJson.getAsJsonObject(),new TypeToken<Margins>(){}.getType());
                Informer informer = new Informer(this.context, 0);
                informer.update(margins);
            }

            @Override
            public final void onError(Context c, JsonObject p) {
                // On error the list is emptied and the informer fields are reset to the bare kcal
                // prefix with zero progress.
                items.clear();
                HistoryAdapter.this.c.b();
                Context ctx = this.context;
                Activity a = (Activity) ctx;
                TextView calorieGained = a.findViewById(R.id.exerciseInformerCaloriesBurned);
                TextView calorieGoal = a.findViewById(R.id.exerciseInformerBasicMetabolism);
                ProgressBar exerciseComplete = a.findViewById(R.id.exerciseInformerPercents);
                TextView calorieExerciseBalance = a.findViewById(R.id.exerciseInformerBalance);
                calorieGained.setText(AppUtils.formatKcalPrefix(ctx));
                calorieGoal.setText(AppUtils.formatKcalPrefix(ctx));
                calorieExerciseBalance.setText(AppUtils.formatKcalPrefix(ctx));
                exerciseComplete.setRotationY(0);
                exerciseComplete.setProgress(0);
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // This is the entry stored as the tag in onBindViewHolder.
        ExerciseEntry e = (ExerciseEntry) view.findViewById(R.id.historyElement).getTag();
        LayoutInflater li = ((Activity) view.getContext()).getLayoutInflater();
        final ContextHolder cs = new ContextHolder(view.getContext());
        q0_2 popup = new q0_2(context, view);
        new PopupMenuInflater(context).inflate(R.menu.menu_history_actions, popup.b);
        // The menu listener receives everything a chosen action needs: adapter, inflater, row
        // view, entry and sheet holder.
        popup.d = new HistoryItemMenuListener(this, li, view, e, cs);
        if (!popup.c.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
