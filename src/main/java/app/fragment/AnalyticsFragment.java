/*
 * Shows a line chart of one analytics parameter over a period and lets the user save that chart as
 * a PNG. onCreateView inflates the layout and creates the chart controller and two toggle groups.
 * onViewCreated then fetches data with a default period and parameter and gives both toggle
 * listeners that same request object. ChartDataCallback parses each response into LabeledValue
 * items, stores them with a title and parameter on the controller, and rebuilds the axes, styling
 * and data set. saveChartImage writes through MediaStore on Android 10 and later, or into the
 * public pictures folder on older versions.
 */
package app.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.selrerio.app.android.R;
import com.selrerio.app.android.view.page.analytics.AnalyticsLineChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import app.analytics.AnalyticsChartController;
import app.analytics.AnalyticsRequest;
import app.analytics.ChartValueListener;
import app.analytics.LabeledValue;
import app.analytics.DecimalValueFormatter;
import app.analytics.EmptyValueFormatter;
import app.autocomplete.GsonFactory;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.permission.PermissionResultCallback;
import ui.contracts.RequestPermission;

public final class AnalyticsFragment extends DatePickerFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created, not later in its lifecycle.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new RequestPermission(), new PermissionResultCallback(this));

    /**
     * Holds the chart, the current values, title and parameter, which ChartDataCallback writes and
     * saveChartImage reads.
     */
    public AnalyticsChartController chartController;

    public MaterialButtonToggleGroup periodToggle;

    public MaterialButtonToggleGroup parameterToggle;

    @Override
    public boolean isCalendarEnabled() {
        // Tells DatePickerFragment that this screen shows no calendar.
        return false;
    }

    @Override
    public void onViewCreated() {
        // The base class runs first, and selectedDate is read from it straight after.
        super.onViewCreated();

        final AnalyticsRequest request = new AnalyticsRequest(rootView.getContext(), 0);
        request.date = selectedDate;
        // These are the initial period and parameter; the same request instance goes to both
        // toggle listeners below, so they share this date, period and parameter.
        request.period = "analytics_2weeks";
        request.parameter = "analytics_weight";
        request.fetch(new ChartDataCallback(rootView.getContext()));

        // The third argument separates the two groups: 0 for the period toggle and 1 for the
        // parameter toggle.
        periodToggle.addOnButtonCheckedListener(new ToggleGroupListener(this, request, 0));
        parameterToggle.addOnButtonCheckedListener(new ToggleGroupListener(this, request, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // chartController and both toggle groups are read in onViewCreated() and in ChartDataCallback,
        // so they must be assigned here.
        rootView = inflater.inflate(R.layout.fragment_analytics, container, false);
        chartController = new AnalyticsChartController(rootView.getContext(), rootView.findViewById(R.id.lineGraph));
        periodToggle = rootView.findViewById(R.id.analyticsPeriod);
        parameterToggle = rootView.findViewById(R.id.analyticsParameter);

        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu, so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_options_analytics, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem saveButton = menu.findItem(R.id.action_save);
        // onPrepareOptionsMenu runs each time the menu is about to be shown, so the listener is
        // attached again on every display.
        saveButton.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    // Stores the chart, with its overlay drawn on top, as a PNG in the pictures folder.
    public final boolean saveChartImage() {
        final AnalyticsLineChart chart = chartController.chart;
        // The name is the current date plus a random number from 1000 to 9999 (the upper bound is
        // exclusive), for example yyyy-MM-dd-4821. Two saves on the same day then rarely share a
        // file name.
        final String timestamp = String.format("%s-%s",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                Integer.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)));
        final String fileName = String.format("Dietly-Chart-%s.png", timestamp);
        final String fileDescription = String.format("Dietly chart from time: %s", timestamp);
        boolean saved = false;
        try {
            final Bitmap chartBitmap = chart.getChartBitmap();
            final int width = chartBitmap.getWidth();
            final int height = chartBitmap.getHeight();
            final Canvas canvas = new Canvas(chartBitmap);
            canvas.drawBitmap(chartBitmap, 0.0F, 0.0F, null);
            final Bitmap overlay = chart.getOverlayBitmap(width, height);
            if (overlay != null) {
                // Centres the overlay on the chart. A 1000x600 chart with a 400x200 overlay places
                // it at (300, 200). When getOverlayBitmap returns null, only the chart is saved.
                canvas.drawBitmap(overlay, (width - overlay.getWidth()) / 2.0F, (height - overlay.getHeight()) / 2.0F,
                        null);
            }
            final ContentResolver contentResolver = chart.getContext().getContentResolver();
            final OutputStream stream;
            // On Android 10 and later the image is added as a MediaStore entry under
            // Pictures/Dietly. Older versions write the file directly to that folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.DESCRIPTION, fileDescription);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Dietly");
                final Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when no entry could be created. The IOException is caught
                // below, and the method then returns false.
                if (uri == null) {
                    throw new IOException("Cannot create file path with uri");
                }
                stream = contentResolver.openOutputStream(uri);
            } else {
                final String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + File.separator + "Dietly";
                final File file = new File(directory, fileName);
                if (file.getParentFile() == null) {
                    throw new IOException("Cannot create parent file path");
                }
                // Creates the Dietly folder only when it does not exist yet; if mkdirs fails, the
                // save is aborted.
                if (!file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
                    throw new IOException("Cannot create file path");
                }
                stream = new FileOutputStream(file);
            }
            // try-with-resources closes the stream even when compress fails. The null check is
            // done here because openOutputStream can return null.
            try (OutputStream out = stream) {
                if (out == null) {
                    throw new IOException("Failed to open output stream.");
                }
                // The quality value is ignored for PNG, which is lossless.
                if (!chartBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
            // Only reached after the stream has been written and closed without an exception.
            saved = true;
        } catch (Exception e) {
            // a failed save is reported through the return value
        }
        // Only a successful save shows a toast; a failure just returns false.
        if (saved) {
            Toast.makeText(mainActivity, getString(R.string.graph_saving_success), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Turns one analytics response into the chart's state: it parses the values, updates the
     * shared controller, then sets up the chart from scratch, because the same chart is reused for
     * every fetch.
     */
    public final class ChartDataCallback extends ResponseCallback {
        public ChartDataCallback(final Context c) {
            super(c);
        }

        @Override
        public void onResponse(final Context c, final JsonObject response) {
            // The response must contain an "analytics" object holding a "data" array and an
            // "analyticsparameter" string.
            final JsonObject analyticsObject = response.get("analytics").getAsJsonObject();

            final JsonArray chartData = analyticsObject.get("data").getAsJsonArray();
            final String parameter = analyticsObject.get("analyticsparameter").getAsString();

            final Gson dataGson = GsonFactory.create(2, new GsonBuilder(), LabeledValue.class);
            final ArrayList<LabeledValue> result = dataGson.fromJson(chartData, new TypeToken<ArrayList<LabeledValue>>(){}.getType());

            final int titleResId;

            // Picks the chart title from the parameter. "analytics_weight" and any unlisted value
            // fall through to the weight title.
            switch (parameter) {
                case "analytics_kcal": {
                    titleResId = R.string.title_analytics_parameter_popup_consumed_kcal;
                    break;
                }
                case "analytics_proteins": {
                    titleResId = R.string.title_analytics_parameter_popup_proteins;
                    break;
                }
                case "analytics_fats": {
                    titleResId = R.string.title_analytics_parameter_popup_fats;
                    break;
                }
                case "analytics_carbohydrates": {
                    titleResId = R.string.title_analytics_parameter_popup_carbohydrates;
                    break;
                }
                case "analytics_kcal_burned": {
                    titleResId = R.string.title_analytics_parameter_popup_burn_kcal;
                    break;
                }
                case "analytics_kcal_balance": {
                    titleResId = R.string.title_analytics_parameter_popup_balance_kcal;
                    break;
                }
                default: {
                    titleResId = R.string.title_analytics_parameter_popup_weight;
                    break;
                }
            }

            // The controller's fields are set before the chart is built, because the formatters
            // and listener created below are given the controller.
            final AnalyticsChartController controller = chartController;
            final String title = AnalyticsFragment.this.getString(titleResId);
            controller.values.clear();
            controller.values = result;
            controller.title = title;
            controller.parameter = parameter;

            final AnalyticsLineChart chart = controller.chart;
            final Resources resources = controller.context.getResources();

            // The chart object is reused between responses, so old data and settings are reset
            // first.
            chart.clear();
            if (chart.getData() != null) {
                chart.clearValues();
            }
            chart.setDrawGridBackground(false);
            chart.setPadding(0, 0, 0, 0);

            final Description description = new Description();
            description.setTextSize(10.0F);
            description.setText(controller.title);
            chart.setDescription(description);

            chart.setTouchEnabled(true);
            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            // Touch stays on so values can be selected, while drag, scale and pinch are off, which
            // keeps the view fixed.
            chart.setOnChartValueSelectedListener(new ChartValueListener(controller));

            final AxisBase xAxis = chart.getXAxis();
            xAxis.setDrawAxisLine(false);
            xAxis.setGridColor(resources.getColor(R.color.colorAnalyticsGraphGrid));
            xAxis.setAxisLineColor(resources.getColor(R.color.colorAnalyticsGraphGrid));
            xAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
            xAxis.setGranularityEnabled(false);
            xAxis.setValueFormatter(controller.new XAxisLabelFormatter());

            // a value of 0 means there is nothing to pad the axis around
            final float minValue = controller.values.size() > 0
                    ? ((LabeledValue) Collections.min(controller.values)).value
                    : 0.0F;
            // Pads the axis below the smallest value. If the smallest value is 72 and
            // getAxisMargin() returns 5, the axis starts at 67. A minimum of exactly 0, including
            // an empty list, starts the axis at 0.
            final float axisMinimum = minValue == 0.0F ? 0.0F : minValue - controller.getAxisMargin();
            final float maxValue = controller.values.size() > 0
                    ? ((LabeledValue) Collections.max(controller.values)).value
                    : 0.0F;
            // A maximum of 0, which includes an empty list, gives a fixed top of 100 so the axis
            // still has height. Otherwise the maximum is padded by the same margin.
            final float axisMaximum = maxValue == 0.0F ? 100.0F : maxValue + controller.getAxisMargin();

            final YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setDrawAxisLine(false);
            // Limit lines from an earlier response would otherwise stay on the reused axis.
            axisLeft.removeAllLimitLines();
            axisLeft.setAxisMinimum(axisMinimum);
            axisLeft.setAxisMaximum(axisMaximum);
            axisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);
            axisLeft.setDrawZeroLine(true);
            axisLeft.setGridColor(resources.getColor(R.color.colorAnalyticsGraphGrid));
            axisLeft.setAxisLineColor(resources.getColor(R.color.colorAnalyticsGraphGrid));
            axisLeft.setZeroLineColor(resources.getColor(R.color.colorAnalyticsGraphGrid));
            axisLeft.setDrawLimitLinesBehindData(true);
            axisLeft.setValueFormatter(new EmptyValueFormatter(controller));

            // Only the left axis is drawn. The x animation runs for 2000 ms.
            chart.getAxisRight().setEnabled(false);
            chart.animateX(2000, Easing.EaseInOutQuart);

            final ArrayList<Entry> entries = new ArrayList<>();
            // With no values no data set is added, so the chart stays cleared. Each x value is the
            // item's position in the list: 0, 1, 2 and so on.
            if (controller.values.size() > 0) {
                int index = 0;
                for (LabeledValue labeledValue : controller.values) {
                    entries.add(new Entry(index, labeledValue.value));
                    index++;
                }

                final LineDataSet dataSet = new LineDataSet(entries, "");

                final int lineColorRes;
                final int circleColorRes;
                // Proteins, fats and carbohydrates use one colour for both line and circles. Every
                // other parameter uses separate line and dot colours.
                switch (controller.parameter) {
                    case "analytics_proteins": {
                        lineColorRes = R.color.colorAnalyticsGraphLineProteins;
                        circleColorRes = lineColorRes;
                        break;
                    }
                    case "analytics_fats": {
                        lineColorRes = R.color.colorAnalyticsGraphLineFats;
                        circleColorRes = lineColorRes;
                        break;
                    }
                    case "analytics_carbohydrates": {
                        lineColorRes = R.color.colorAnalyticsGraphLineCarbohydrates;
                        circleColorRes = lineColorRes;
                        break;
                    }
                    default: {
                        lineColorRes = R.color.colorAnalyticsGraphLine;
                        circleColorRes = R.color.colorAnalyticsGraphDots;
                        break;
                    }
                }
                dataSet.setColor(resources.getColor(lineColorRes));
                dataSet.setCircleColor(resources.getColor(circleColorRes));
                dataSet.setValueTextColor(resources.getColor(R.color.colorAnalyticsGraphValues));
                dataSet.setLineWidth(1.0F);
                dataSet.setValueTextSize(8.0F);
                dataSet.setValueFormatter(new DecimalValueFormatter(controller));
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                dataSet.setDrawCircleHole(true);
                dataSet.setCircleRadius(3.0F);
                dataSet.setDrawFilled(false);

                final ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                chart.setData(new LineData(dataSets));
                // Recomputes the data bounds and the chart layout after the new LineData is set.
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            }
            // The legend is hidden whether or not data was added.
            chart.getLegend().setEnabled(false);
        }

        @Override
        public void onRequestStart(final Context c) {
            // The progress indicator is shown for the duration of the request and hidden in
            // onRequestFinish.
            progress.showProgress();
        }

        @Override
        public void onRequestFinish(final Context c) {
            progress.hideProgress();
        }
    }
}
