package chart;

import com.selrerio.app.android.MainActivity;

import app.chart.ChartCardBase;

/**
 * Posted after a delay. For the main screen it ends the back-press window, so the next back press
 * opens the drawer again; for a chart card it writes the chart's summary into the card's label.
 */
public final class ChartRevealTask implements Runnable {
    public final int kind;
    public final Object target;

    public ChartRevealTask(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ChartRevealTask(ChartCardBase card) {
        this.kind = 1;
        this.target = card;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((MainActivity) target).backPressedOnce = false;
                break;
            default:
                ChartCardBase card = (ChartCardBase) target;
                card.label.setText(card.getSummary());
                break;
        }
    }
}
