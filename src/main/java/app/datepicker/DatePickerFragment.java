package app.datepicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.n_2;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.selrerio.app.android.application.SelrerioApplication;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.feedback.ErrorInfo;
import app.feedback.SnackbarQueue;

import ui.ProgressIndicator;

import listeners.NextDateListener;
import listeners.PreviousDateListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Activity fragment which provides a date selector.
 * <p>
 * Upon creation, arguments can be provided which set title and selected date:
 * FRAGMENT_TITLE = Sets the fragment title that shows at action bar.
 * FRAGMENT_DATE = Sets a default date that will be filled as the currently selected date.
 * <p>
 * The date buttons are only enabled when 'forwardListener', 'backwardListener' and 'dateSelector'
 * are set before the views are set up.
 */
public abstract class DatePickerFragment extends n_2 {
    public static final int NO_OP_FLAG = 0;

    /**
     * Listener which enables one day forward traversement of the selected item date.
     */
    public NextDateListener<Long> forwardListener;
    /**
     * Listener which enables one day backward traversement of the selected item date.
     */
    public PreviousDateListener<Long> backwardListener;
    /**
     * Listener for the date picked in the calendar dialog.
     */
    public t_2<Long> dateSelector;

    public boolean hasPremium;
    /**
     * It stores user currently selected date at 'yyyy-MM-dd' format.
     */
    public String selectedDate;
    /**
     * A representation of current date at 'yyyy-MM-dd' format.
     */
    public String todayDate;
    public ProgressIndicator progress;
    /**
     * Shows the queued messages.
     */
    public SnackbarQueue messageBarPresenter;
    /**
     * Messages shown by {@link #updateTask}.
     */
    public ArrayList<ErrorInfo> messageItems;
    /**
     * Root view of the fragment.
     */
    public View rootView;
    /**
     * Handler for {@link #updateTask}.
     */
    public final Handler handler = new Handler();
    /**
     * Host activity, set on attach.
     */
    public MainActivity mainActivity;
    public boolean animationsEnabled = true;
    /**
     * Shows the queued messages in a new snackbar queue.
     */
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // Each run builds a fresh queue over the same messageItems list, replacing any earlier
            // presenter.
            messageBarPresenter = new SnackbarQueue(rootView);
            messageBarPresenter.messages = messageItems;
            messageBarPresenter.showNext();
        }
    };

    public MaterialButton backwardButton;
    public MaterialButton calendarButton;
    public MaterialButton forwardButton;

    /**
     * The calendar uses the default time zone. MONTH is zero-based, so 0 becomes "01", and the
     * year is padded to four digits. The digits are ASCII whatever the device locale, as the
     * server reads them.
     */
    public static void setDateFromMillis(DatePickerFragment fragment, long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        fragment.setSelectedDate(String.format(Locale.US, "%04d-%02d-%02d",
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)));
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        hasPremium = SelrerioApplication.instance.isPremium();
        todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Bundle args;
        if ((args = this.h) != null) {
            mainActivity.title = args.getString("FRAGMENT_TITLE");
            f.a_2 actionBar;
            (actionBar = mainActivity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true); // display back button
            actionBar.setTitle(mainActivity.title);  // set the title
        }
        // Without arguments or FRAGMENT_DATE, the selection falls back to today. An unparsable
        // FRAGMENT_DATE is stored as it stands, and Z then leaves the button text unchanged.
        selectedDate = args != null && args.getString("FRAGMENT_DATE") != null ? args.getString("FRAGMENT_DATE") : todayDate;
    }

    @Override
    public void P() {
        G = true;
        handler.removeCallbacks(updateTask);
        if (messageBarPresenter != null && messageBarPresenter.snackbar != null)
            messageBarPresenter.snackbar.b(3);
    }

    @Override
    public void Z() {
        G = true;
        Objects.requireNonNull(rootView, "Root view cannot be null in any way.");
        progress = new ProgressIndicator(j());
        // Initialize references to the date buttons
        backwardButton = rootView.findViewById(R.id.dateBackward);
        calendarButton = rootView.findViewById(R.id.dateCalendar);
        forwardButton = rootView.findViewById(R.id.dateForward);
        // Show the selected date on the calendar button.
        setSelectedDate(selectedDate);
        // Only calendarButton is null-checked. Without all three listeners, the buttons keep
        // whatever state the layout gives them.
        if (backwardListener != null && dateSelector != null && forwardListener != null && calendarButton != null) {
            backwardButton.setVisibility(View.VISIBLE);
            backwardButton.setOnClickListener(new DateStepClickListener(this, 0));
            forwardButton.setVisibility(View.VISIBLE);
            forwardButton.setOnClickListener(new DateStepClickListener(this, 1));
            calendarButton.setEnabled(true);
            calendarButton.setOnClickListener(new DateStepClickListener(this, 2));
        }
    }

    @Override
    public void K(Context context) {
        super.K(context);
        mainActivity = ((MainActivity) context);
    }

    public abstract boolean isCalendarEnabled();

    /**
     * Sets a selected date. It must assert it is a valid date.
     *
     * @param date Selected date at 'yyyy-MM-dd' format.
     */
    public final void setSelectedDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // SimpleDateFormat is lenient and parses only a prefix, so a month of 13 rolls into
            // the next year and trailing text is ignored. The stored string is kept exactly as
            // given.
            Date newDate = sdf.parse(date);
            if (newDate == null)
                throw new NullPointerException("Parsed date cannot be null on runtime of application.");
            // Assigned before setText, so the field updates even if calendarButton is null and the
            // resulting exception is swallowed.
            selectedDate = date;
            calendarButton.setText(DateFormat
                    .getDateInstance(DateFormat.LONG, Locale.getDefault())
                    .format(newDate));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returned by a forward stepper for getting an advanced date of the previously selected date.
     */
    public class ForwardDateCallback implements NextDateListener<Long> {
        @Override
        public final void onNextDate(Long selection) {
            onDateSelected(selection);
        }

        /**
         * Applies the stepped-to date; a screen that shows data of the day also loads it again.
         */
        public void onDateSelected(Object selection) {
            // Both step callbacks funnel through setDateFromMillis, which reformats the result in
            // the local time zone.
            setDateFromMillis(DatePickerFragment.this, (Long) selection);
        }
    }

    /**
     * Returned by a backward stepper for getting a past date of the previously selected date.
     */
    public class BackwardDateCallback implements PreviousDateListener<Long> {
        @Override
        public final void onPreviousDate(Long selection) {
            onDateSelected(selection);
        }

        /**
         * Applies the stepped-to date; a screen that shows data of the day also loads it again.
         */
        public void onDateSelected(Object selection) {
            setDateFromMillis(DatePickerFragment.this, (Long) selection);
        }
    }

    /**
     * Callback to get the jump date via a datepicker.
     */
    public class DateSelectorCallback implements t_2<Long> {
        @Override
        public final void a(Long selection) {
            // The calendar picks the UTC midnight of the day; the screens read local midnight.
            onDateSelected(selection - TimeZone.getDefault().getOffset(selection));
        }

        /**
         * Applies the picked date; a screen that shows data of the day also loads it again.
         */
        public void onDateSelected(Object picked) {
            Long selection = (Long) picked;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String selectedDate = format.format(new Date(selection));
            // selectedDate is never null here because M sets it from the arguments or from today.
            if (!DatePickerFragment.this.selectedDate.equals(selectedDate)) {// update only when showed date is distinct to the clicked
                DatePickerFragment.this.setSelectedDate(selectedDate);
            }
        }
    }
}
