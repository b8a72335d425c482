/*
 * Shows per-day entries in a list with a pie chart, plus eight labels that each offer, through a
 * dialog, to add a fixed milliliter amount. onCreateView reformats the labels and installs the
 * date callbacks. Z looks up the list and its progress views, binds a click listener to each
 * label, gives the list the selected and system dates, queues two ViewToggleRunnable tasks on the
 * list's adapter and loads it. Each date change updates the inherited date, passes it to the list
 * and reloads. ViewToggleRunnable swaps the progress bars and the loaded content.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrerio.app.android.R;
import com.selrerio.app.android.view.page.zenlarex.list.ZenlaRexListView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;

import app.datepicker.DatePickerFragment;
import app.alert.AlertDialogBuilder;
import app.util.AppUtils;
import callbacks.TaskScheduler;
import chart.ZenlaRexChart;

public final class ZenlaRexFragment extends DatePickerFragment
{
    public static final int DEFAULT_STATE = 0;

    public PieChart waterPieChart;
    public ZenlaRexListView waterListView;
    public TextView drinkWare180Label;
    public TextView drinkWare200Label;
    public TextView drinkWare250Label;
    public TextView drinkWare330Label;
    public TextView drinkWare400Label;
    public TextView drinkWare500Label;
    public TextView drinkWare100Label;
    public TextView drinkWare150Label;
    public ProgressBar waterCupsProgressBar;
    public ProgressBar listProgressBar;
    public FlexboxLayout waterCupsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_zenlarex, container, false);

        waterPieChart = rootView.findViewById(R.id.zenlarexCircle);

        drinkWare100Label = rootView.findViewById(R.id.drinkWare100);
        drinkWare150Label = rootView.findViewById(R.id.drinkWare150);
        drinkWare180Label = rootView.findViewById(R.id.drinkWare180);
        drinkWare200Label = rootView.findViewById(R.id.drinkWare200);
        drinkWare250Label = rootView.findViewById(R.id.drinkWare250);
        drinkWare330Label = rootView.findViewById(R.id.drinkWare330);
        drinkWare400Label = rootView.findViewById(R.id.drinkWare400);
        drinkWare500Label = rootView.findViewById(R.id.drinkWare500);

        // Each label's text from the layout is read back and passed through formatMilliliterWhole,
        // so the layout text must be in the form that method expects.
        drinkWare100Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare100Label.getText().toString()));
        drinkWare150Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare150Label.getText().toString()));
        drinkWare180Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare180Label.getText().toString()));
        drinkWare200Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare200Label.getText().toString()));
        drinkWare250Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare250Label.getText().toString()));
        drinkWare330Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare330Label.getText().toString()));
        drinkWare400Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare400Label.getText().toString()));
        drinkWare500Label.setText(
                AppUtils.formatMilliliterWhole(rootView.getContext(), drinkWare500Label.getText().toString()));

        // These are stored in the inherited fields; each callback passes the new selectedDate to
        // waterListView and reloads it.
        backwardListener = new StepBackwardCallback();
        dateSelector = new PickedDateCallback();
        forwardListener = new StepForwardCallback();

        return rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        // These four views are looked up here rather than in onCreateView. They must be set before
        // the ViewToggleRunnable tasks below run, since both modes touch all four plus the shared
        // progress indicator.
        waterListView = rootView.findViewById(R.id.zenlaRexListView);
        listProgressBar = rootView.findViewById(R.id.zenlaRexListViewProgressBar);
        waterCupsProgressBar = rootView.findViewById(R.id.zenlaRexWaterCupsProgressBar);
        waterCupsLayout = rootView.findViewById(R.id.zenlaRexWaterCupsLayout);

        // Amounts come from integer resources and icons from drawables. The label names play no
        // part in the amount, so a label and its amount agree only if those resources do.
        drinkWare100Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_0),
                R.drawable.ic_zenlarex_drinkware_100));

        drinkWare150Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_1),
                R.drawable.ic_zenlarex_drinkware_150));

        drinkWare180Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_2),
                R.drawable.ic_zenlarex_drinkware_180));

        drinkWare200Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_3),
                R.drawable.ic_zenlarex_drinkware_200));

        drinkWare250Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_4),
                R.drawable.ic_zenlarex_drinkware_250));

        drinkWare330Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_5),
                R.drawable.ic_zenlarex_drinkware_330));

        drinkWare400Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_6),
                R.drawable.ic_zenlarex_drinkware_400));

        drinkWare500Label.setOnClickListener(new DrinkWareClickListener(
                getResources().getInteger(R.integer.value_zenlarex_drinkware_7),
                R.drawable.ic_zenlarex_drinkware_500));

        // Both dates are given to the list before it loads. When the date changes later, only
        // setDate is called again; the system date stays as set here.
        this.waterListView.setDate(this.selectedDate);
        this.waterListView.setSystemDate(this.todayDate);

        ((TaskScheduler) waterListView.getAdapter()).schedule(new ViewToggleRunnable(this, 0));
        ((TaskScheduler) waterListView.getAdapter()).scheduleOnce(new ViewToggleRunnable(this, 1));
        // The adapter must implement TaskScheduler, or the casts above throw ClassCastException.
        // Mode 0 shows the progress bars and hides the list and cups layout, and mode 1 reverses
        // that; both tasks are registered before load is called.
        waterListView.load();

        // A new chart wrapper is created on each call of Z and given zero for both arguments; the
        // list load does not update it here.
        ZenlaRexChart zenlaRexChart = new ZenlaRexChart(waterPieChart, rootView.getContext());
        zenlaRexChart.update(0f, 0);
    }

    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    public class DrinkWareClickListener implements View.OnClickListener
    {
        /**
         * amount is the value shown in the dialog message with the milliliter unit, and iconRes is
         * the drawable shown as the dialog icon.
         */
        public final int amount;
        public final int iconRes;
        public final ZenlaRexFragment owner = ZenlaRexFragment.this;

        @Override
        public void onClick(View view)
        {
            Context context = view.getContext();

            int messageInt = R.string.popup_zenlarex_dialog_add_message;
            // The amount becomes a string joined with the milliliter unit, and that text is
            // substituted into the message resource, which needs one string placeholder for it.
            String message = String.format(context.getString(messageInt),
                    AppUtils.formatWholeWithUnit(String.valueOf(amount), context.getString(R.string.text_milliliter)));

            int titleRes = R.string.popup_zenlarex_dialog_add_title;

            AlertDialogBuilder addDialogBuilder = new AlertDialogBuilder(view.getContext(), 0);
            addDialogBuilder.setTitle(titleRes);
            addDialogBuilder.setMessage(message);
            // The positive button receives this listener itself, so its action has access to this
            // label's amount and icon. The negative button uses a shared static listener, and
            // because the dialog is cancelable it can also be dismissed with the back key.
            addDialogBuilder
                    .setPositiveButton(R.string.dialog_text_add, new ActionClickListener(this))
                    .setIcon(this.iconRes)
                    .setNegativeButton(R.string.dialog_text_close, DismissClickListener.DISMISS_0)
                    .setCancelable(true)
                    .show();
        }

        public DrinkWareClickListener(int amount, int iconRes)
        {
            this.amount = amount;
            this.iconRes = iconRes;
        }
    }

    public class StepBackwardCallback extends DatePickerFragment.BackwardDateCallback
    {
        @Override
        public void onDateSelected(Object selection)
        {
            Long millis = (Long) selection;

            // The date is set from the selected millis before the list is updated; the list's
            // system date is left as Z set it.
            ZenlaRexFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ZenlaRexFragment.this, millis);

            ZenlaRexFragment.this.waterListView.setDate(selectedDate);
            ZenlaRexFragment.this.waterListView.load();
        }

        public StepBackwardCallback()
        {
            super();
        }
    }

    public class PickedDateCallback extends DatePickerFragment.DateSelectorCallback
    {
        @Override
        public void onDateSelected(Object selection)
        {
            Long millis = (Long) selection;

            ZenlaRexFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ZenlaRexFragment.this, millis);

            // Same order as the step-backward callback: the date is updated first, then the list is set and
            // reloaded.
            ZenlaRexFragment.this.waterListView.setDate(selectedDate);
            ZenlaRexFragment.this.waterListView.load();
        }

        public PickedDateCallback()
        {
            super();
        }
    }

    public class StepForwardCallback extends DatePickerFragment.ForwardDateCallback
    {
        @Override
        public void onDateSelected(Object selection)
        {
            Long millis = (Long) selection;

            ZenlaRexFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ZenlaRexFragment.this, millis);

            // Same order as the step-backward callback: the date is updated first, then the list is set and
            // reloaded.
            ZenlaRexFragment.this.waterListView.setDate(selectedDate);
            ZenlaRexFragment.this.waterListView.load();
        }

        public StepForwardCallback()
        {
            super();
        }
    }
}
