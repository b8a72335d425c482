/*
 * Handles a dialog button click with one of three actions, chosen by the type that the constructor
 * sets from the kind of data it receives. Type 0 posts a drink amount to /zenlarex/add and passes
 * the response to a ZenlaRexCallback. Type 1 closes the dialog and restarts the barcode scanner's
 * camera. Type 2 opens feedback through the FeedbackOpener held by the button data. Both fields
 * are final, so an instance always performs the same action.
 */
package app.fragment;

import app.analytics.AnalyticsRequest;
import app.device.ResponseCallback;
import app.nutrition.BarcodeScannerFragment;
import app.ui.FeedbackOpener;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashMap;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object data;

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Each case casts data to the class its matching constructor accepted, so the type and the
        // data always agree.
        switch (type) {
            case 0:
                addDrink(dialog, (ZenlaRexFragment.DrinkWareClickListener) data);
                break;

            case 1:
                restartCamera(dialog, (BarcodeScannerFragment.ImageAnalyzer) data);
                break;

            case 2:
                mc.a_2 dialogButton = (mc.a_2) data;
                if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "No feedback button clicked.");
                }
                FeedbackOpener feedbackOpener = (FeedbackOpener) dialogButton.e;
                // handledResult stays null only when no FeedbackOpener was attached, and that is
                // the case the second log reports.
                ed.h_2 handledResult = null;
                if (feedbackOpener != null) {
                    feedbackOpener.openFeedback();
                    handledResult = ed.h_2.a;
                }
                if (handledResult == null && oc.a_2.a) {
                    Log.i("awesome_app_rating", "No feedback button has no click listener.");
                }
                break;
        }
    }

    private void addDrink(
            final DialogInterface dialog,
            ZenlaRexFragment.DrinkWareClickListener data
    ) {
        AnalyticsRequest request = new AnalyticsRequest(
                data.owner.rootView.getContext(),
                1
        );
        // Params are String-valued, so the amount is converted here.
        request.volume = String.valueOf(data.amount);
        // Both dates come from the owning fragment and are sent unchanged, under the keys date and
        // systemdate.
        request.date = data.owner.selectedDate;
        request.systemDate = data.owner.todayDate;

        Context context = data.owner.rootView.getContext();
        // The callback keeps the listener data, so when a response arrives it can reach the same
        // fragment to show progress and reload its list.
        ResponseCallback callback = new ZenlaRexCallback(
                data,
                context
        );

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("volume", request.volume);
        params.put("date", request.date);
        params.put("systemdate", request.systemDate);

        request.path = "/zenlarex/add";
        request.params = params;
        request.callback = callback;
        request.send();

        // The dialog is closed after send() is called, not from the response. ZenlaRexCallback
        // handles the result.
        dialog.dismiss();
    }

    private void restartCamera(final DialogInterface dialog, BarcodeScannerFragment.ImageAnalyzer data) {
        // The dialog is closed before the camera restarts.
        dialog.dismiss();
        data.scanner.startCamera();
    }


    /**
     * Each constructor ties one data class to one type value, which lets onClick cast data without
     * a check.
     */
    public ActionClickListener(BarcodeScannerFragment.ImageAnalyzer data) {
        super();
        this.type = 1;
        this.data = data;
    }

    public ActionClickListener(mc.a_2 data) {
        super();
        this.type = 2;
        this.data = data;
    }

    public ActionClickListener(ZenlaRexFragment.DrinkWareClickListener data) {
        super();
        this.type = 0;
        this.data = data;
    }
}
