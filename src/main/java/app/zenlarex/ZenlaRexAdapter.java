/*
 * RecyclerView adapter for a list of water intake entries and the summary views around it.
 * loadData passes date and systemDate to a new DataLoader. On a response it replaces items with
 * the parsed "history" array and redraws the chart, the three volume labels and a row of glass
 * icons from the "water" totals. With no data it empties the list and shows zero values with five
 * empty glasses. Runnables stored through schedule and scheduleOnce run at the start and end of
 * each load. Tapping a row opens a confirmation dialog whose delete button gets a
 * DialogClickListener carrying that row's entry.
 */
package app.zenlarex;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import display.DimenUtils;

import com.selrerio.app.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.autocomplete.GsonFactory;
import app.device.ResponseCallback;
import app.feedback.ModelDeserializer;
import app.fragment.DismissClickListener;
import app.history.DialogClickListener;
import app.util.AppUtils;
import chart.WaterTotals;
import chart.WaterAmounts;
import chart.ZenlaRexChart;
import app.loader.DataLoader;
import callbacks.Callback;

/**
 * The adapter is its own row click listener: onCreateViewHolder registers it on every inflated
 * row, and onClick reads the entry back from the tag that onBindViewHolder sets.
 */
public final class ZenlaRexAdapter extends AbstractHistoryAdapter implements View.OnClickListener {

    public ZenlaRexAdapter(Context context, Callback callback) {
        super(context, callback);
        // The list starts empty so that getItemCount returns 0 before the first load. A successful
        // load later swaps in a new list built by Gson instead of refilling this one.
        this.items = new ArrayList<>();
    }

    @Override
    public void loadData() {
        // A new loader is created on each call. date and systemDate are read at this point, so
        // assign them before calling loadData.
        DataLoader dataLoader = new DataLoader(this.context, 8);
        dataLoader.setWaterDates(super.date, super.systemDate);
        dataLoader.load(new ResponseCallback(context) {

            // The loader's context is cast to Activity below, so every view looked up here must
            // belong to that Activity's current layout.
            @Override
            public void onResponse(Context context, JsonObject jsonObject) {
                // The list is cleared and then reassigned. The "history" array becomes the new
                // items, and each element is parsed by the ModelDeserializer registered for
                // WaterAmounts.
                items.clear();
                Gson gson = new GsonBuilder().registerTypeAdapter(WaterAmounts.class, new ModelDeserializer(5)).create();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // WaterAmounts objects, which onBindViewHolder casts to.
                items = gson.fromJson(jsonObject.get("history").getAsJsonArray(), new TypeToken<ArrayList<WaterAmounts>>() {

                }.getType());
                ZenlaRexAdapter.this.c.b();
                // The totals come from the "water" object of the same response. Both "history" and
                // "water" must be present, because the results of get are used without a null
                // check.
                WaterTotals waterTotals = GsonFactory.create(9, new GsonBuilder(), WaterTotals.class).fromJson(jsonObject.get("water").getAsJsonObject(), WaterTotals.class);
                // Each drawable is loaded once per response and shared by all glass views, each of
                // which shows one of them as its top compound drawable.
                Drawable fullGlass = context.getResources().getDrawable(R.drawable.ic_zenlarex_glass_full);
                Drawable emptyGlass = context.getResources().getDrawable(R.drawable.ic_zenlarex_glass_empty);
                Activity activity = (Activity) context;
                ZenlaRexChart zenlaRexChart = new ZenlaRexChart(activity.findViewById(R.id.zenlarexCircle), context);
                TextView needVolumeView = activity.findViewById(R.id.zenlaRexNeedVolume);
                TextView drunkVolumeView = activity.findViewById(R.id.zenlaRexDrunkVolume);
                TextView remainingVolumeView = activity.findViewById(R.id.zenlaRexRemainingVolume);
                FlexboxLayout flexboxLayout = activity.findViewById(R.id.zenlaRexWaterCupsLayout);
                View delimiter = activity.findViewById(R.id.zenlaRexListLineDelimiter);
                // The chart gets percent and drunkMl, while the text views below show needMl
                // as needed, drunkMl as drunk and remainingMl as remaining.
                zenlaRexChart.update(waterTotals.percent, waterTotals.drunkMl);
                needVolumeView.setText(String.valueOf(waterTotals.needMl));
                drunkVolumeView.setText(String.valueOf(waterTotals.drunkMl));
                remainingVolumeView.setText(String.valueOf(waterTotals.remainingMl));
                needVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(waterTotals.needMl)));
                drunkVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(waterTotals.drunkMl)));
                remainingVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(waterTotals.remainingMl)));
                // one glass icon per started 500 ml, at most nine
                int glassCount = Math.min((int) Math.ceil(waterTotals.needMl / 500.0f), 9);
                // Example: needMl 1200 gives ceil(2.4) = 3 glasses, and drunkMl 600 gives
                // ceil(1.2) = 2 full ones. A needMl of 6000 would give 12, which is capped to 9,
                // and a needMl of 0 shows no glasses at all.
                int fullGlassCount = Math.min((int) Math.ceil(waterTotals.drunkMl / 500.0f), 9);
                // The same params object is shared by every glass view.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int padding = DimenUtils.dpToPx(4);
                // Clearing the layout first keeps a repeated load from adding a second row of
                // glasses after the previous one.
                flexboxLayout.removeAllViews();
                for (int i = 0; i < glassCount; i++) {
                    TextView glassView = new TextView(context);
                    glassView.setLayoutParams(layoutParams);
                    glassView.setGravity(Gravity.CENTER);
                    glassView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyGlass, null, null);
                    glassView.setPadding(padding, padding, padding, padding);
                    // Every glass carries the same label, the value_zenlarex_glass_volume integer
                    // resource formatted as whole milliliters.
                    glassView.setText(AppUtils.formatMilliliterWhole(context, String.valueOf(context.getResources().getInteger(R.integer.value_zenlarex_glass_volume))));
                    glassView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    Drawable glassDrawable = emptyGlass;
                    // Only the first fullGlassCount glasses are full. If fullGlassCount is larger than
                    // glassCount, every shown glass is full and the extra count is dropped.
                    if (i < fullGlassCount) {
                        glassDrawable = fullGlass;
                    }
                    glassView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, glassDrawable, null, null);
                    flexboxLayout.addView(glassView);
                }
                // The delimiter shows only once something has been drunk.
                delimiter.setVisibility(waterTotals.drunkMl > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNoData(Context context, JsonObject jsonObject) {
                // On the no-data path the list is emptied and the same summary views are reset to
                // zero. The delimiter's visibility is left unchanged here.
                items.clear();
                ZenlaRexAdapter.this.c.b();
                Drawable fullGlass = context.getResources().getDrawable(R.drawable.ic_zenlarex_glass_full);
                Drawable emptyGlass = context.getResources().getDrawable(R.drawable.ic_zenlarex_glass_empty);
                Activity activity = (Activity) context;
                ZenlaRexChart zenlaRexChart = new ZenlaRexChart(activity.findViewById(R.id.zenlarexCircle), context);
                TextView needVolumeView = activity.findViewById(R.id.zenlaRexNeedVolume);
                TextView drunkVolumeView = activity.findViewById(R.id.zenlaRexDrunkVolume);
                TextView remainingVolumeView = activity.findViewById(R.id.zenlaRexRemainingVolume);
                FlexboxLayout flexboxLayout = activity.findViewById(R.id.zenlaRexWaterCupsLayout);
                activity.findViewById(R.id.zenlaRexListLineDelimiter);
                // A percent of 0 and a drunk volume of 0 reset the chart to empty.
                zenlaRexChart.update(0.0f, 0);
                needVolumeView.setText(String.valueOf(0));
                drunkVolumeView.setText(String.valueOf(0));
                remainingVolumeView.setText(String.valueOf(0));
                needVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(0)));
                drunkVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(0)));
                remainingVolumeView.setText(AppUtils.formatMilliliter(context, String.valueOf(0)));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int padding = DimenUtils.dpToPx(4);
                flexboxLayout.removeAllViews();
                // A fixed count of five placeholder glasses is shown, each with the empty
                // drawable.
                for (int i = 0; i < 5; i++) {
                    TextView glassView = new TextView(context);
                    glassView.setLayoutParams(layoutParams);
                    glassView.setGravity(Gravity.CENTER);
                    glassView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, emptyGlass, null, null);
                    glassView.setPadding(padding, padding, padding, padding);
                    glassView.setText(AppUtils.formatMilliliterWhole(context, String.valueOf(context.getResources().getInteger(R.integer.value_zenlarex_glass_volume))));
                    glassView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    glassView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, i < 0 ? fullGlass : emptyGlass, null, null);
                    flexboxLayout.addView(glassView);
                }
            }

            @Override
            public void onFinish(Context context) {
                // The field is read at the moment the load ends, so a runnable stored through
                // scheduleOnce after loadData started is still used. When the field is null,
                // nothing runs.
                Runnable runnable = ZenlaRexAdapter.this.onLoadFinish;
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onStart(Context context) {
                // The field is read when the load starts; when it is null, nothing runs.
                Runnable runnable = ZenlaRexAdapter.this.onLoadStart;
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ZenlaRexViewHolder zenlaRexViewHolder, int position) {
        // This cast requires items to hold WaterAmounts, which is how loadData parses them.
        WaterAmounts waterAmounts = (WaterAmounts) this.items.get(position);
        // Storing the entry on the row layout lets onClick recover it from the tapped row without
        // a position lookup, even after the row has been recycled.
        zenlaRexViewHolder.elementLayout.setTag(waterAmounts);
        zenlaRexViewHolder.volumeText.setText(AppUtils.formatMilliliter(this.context, String.valueOf(waterAmounts.maxValue)));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // currentValue is treated as seconds since the epoch and multiplied by 1000 for Date. For
        // example, 3600 gives 01:00 UTC, which is shown as hours and minutes in the device's
        // default time zone.
        zenlaRexViewHolder.timeText.setText(simpleDateFormat.format(new Date(waterAmounts.currentValue * 1000L)));
    }

    @Override
    public ZenlaRexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_zenlarex, parent, false);
        row.setOnClickListener(this);
        return new ZenlaRexViewHolder(row);
    }

    @Override
    public void onClick(View view) {
        // The tag on the element view is the entry that onBindViewHolder stored on this row.
        WaterAmounts waterAmounts = (WaterAmounts) view.findViewById(R.id.historyZenlaRexElement).getTag();
        final Context context = view.getContext();
        String template = context.getString(R.string.popup_zenlarex_dialog_delete_message);
        // The volume joined with the milliliter unit text is passed as the one format argument to
        // the delete-message template.
        String message = String.format(template, AppUtils.formatDecimalWithUnit(String.valueOf(waterAmounts.maxValue), context.getString(R.string.text_milliliter)));
        g9.b_2 builder = new g9.b_2(context, 0);
        builder.m(R.string.popup_zenlarex_dialog_delete_title);
        builder.a.g = message;
        // Only the delete button acts on the entry: DialogClickListener receives this adapter, the
        // tapped row and the entry. The cancel button gets the shared DismissClickListener.CANCEL
        // instance.
        AlertDialog.Builder dialogBuilder = builder.l(R.string.dialog_text_delete, new DialogClickListener(this, view, waterAmounts))
                .k(R.string.dialog_text_cancel, DismissClickListener.CANCEL);
        dialogBuilder.a.c = R.drawable.ic_dialog_alert;
        dialogBuilder.a.n = true;
        dialogBuilder.i();
    }
}
