/*
 * Runnable meant for later posting, whose action depends on the constructor. Kind 0 clears
 * MainActivity.backPressedOnce. Kind 1 copies ChartCardBase.getSummary into the card's label.
 */
package chart;

import com.selrerio.app.android.MainActivity;

import app.chart.ChartCardBase;

/**
 * Posted to run later. For the main screen it ends the back-press window, so the next back press
 * opens the drawer again; for a chart card it writes the chart's summary into the card's label.
 */
public final class PostedUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedUpdateTask(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public PostedUpdateTask(ChartCardBase card) {
        this.kind = 1;
        this.target = card;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((MainActivity) target).backPressedOnce = false;
                break;
            // Every kind other than 0 is treated as a chart card.
            default:
                ChartCardBase card = (ChartCardBase) target;
                card.label.setText(card.getSummary());
                break;
        }
    }
}
