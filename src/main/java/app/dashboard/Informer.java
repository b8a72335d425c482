/*
 * Binds one of the two calorie summary cards to views looked up on the hosting activity and
 * refreshes them from an InformerKcal value. The constructor and update each branch on mode: mode
 * 0 fills the exercise card in both, and mode 1 fills the nutrition card in both. update writes to
 * whichever views the constructor stored, so it relies on mode being unchanged. The context must
 * be an Activity.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.geometry.InformerKcal;
import app.util.AppUtils;

import com.selrerio.app.android.R;

/**
 * Fills either the nutrition or the exercise summary card from an InformerKcal value. The mode picks
 * which views are bound and how they are filled.
 */
public final class Informer {

    public final int mode;
    public Context context;
    public TextView caloriesView;
    public TextView basalView;
    public ProgressBar progressBar;
    public TextView balanceView;

    public Informer(Context context, int mode) {
        this.mode = mode;

        switch (mode) {
            // nutrition informer
            case 1 :
                this.context = context;

                caloriesView = ((Activity) context).findViewById(R.id.nutritionInformerCaloriesConsumed);
                basalView = ((Activity) context).findViewById(R.id.nutritionInformerInfo);
                progressBar = ((Activity) context).findViewById(R.id.nutritionInformerPercents);
                balanceView = ((Activity) context).findViewById(R.id.nutritionInformerBalance);

                break;
            // exercise informer
            default :
                this.context = context;

                caloriesView = ((Activity) context).findViewById(R.id.exerciseInformerCaloriesBurned);
                basalView = ((Activity) context).findViewById(R.id.exerciseInformerBasicMetabolism);
                progressBar = ((Activity) context).findViewById(R.id.exerciseInformerPercents);
                balanceView = ((Activity) context).findViewById(R.id.exerciseInformerBalance);

                break;
        }
    }

    public void update(InformerKcal informerKcal) {
        // Sign templates for the exercise balance label; the magnitude passed in is always
        // positive through Math.abs.
        final String formatPositive = "+%s";
        final String formatNegative = "-%s";

        switch (mode) {
            // nutrition informer
            default :
                caloriesView.setText(AppUtils.formatKcal(context, String.valueOf(informerKcal.intake)));
                // The info text puts intake as a percent of recommended plus burned, and that sum
                // in kcal, into the string template through formatTemplate.
                basalView.setText(
                     formatTemplate(context.getString(R.string.nutrition_informer_info_template),
                                     informerKcal.intake,
                                     informerKcal.recommended + informerKcal.burned)
                );
                // Percent of intake over recommended plus burned. For example, intake 1500,
                // recommended 2000 and burned 500 give 1500 / 2500 * 100 = 60.
                progressBar.setProgress(Math.round(informerKcal.intake / (informerKcal.recommended + informerKcal.burned) * 100));
                // The sign is "+" when intake minus burned reaches recommended. For example,
                // 1500 - 500 = 1000 against 2000 shows "-" with 1000 kcal.
                balanceView.setText(
                    formatBalance(informerKcal.intake - informerKcal.burned, informerKcal.recommended)
                );
                break;
            // exercise informer
            case 0 :
                caloriesView.setText(AppUtils.formatKcal(context, String.valueOf(informerKcal.burned)));
                basalView.setText(AppUtils.formatKcal(context, String.valueOf(informerKcal.basicMetabolism)));

                // For example, intake 2500, burned 300 and recommended 2000 give +200, progress 10
                // and a "+" label.
                Float balance = informerKcal.intake - informerKcal.burned - informerKcal.recommended;

                // A surplus mirrors the bar and shows the surplus as a share of recommended. A
                // deficit unmirrors it and shows burned as a share of recommended. For example,
                // intake 1500, burned 300 and recommended 2000 give balance -800, progress 15 and
                // a "-" label with 800 kcal.
                if (balance >= 0f) {
                    progressBar.setRotationY(180f);
                    progressBar.setProgress(Math.round(balance / informerKcal.recommended * 100));
                } else {
                    progressBar.setRotationY(0f);
                    progressBar.setProgress(Math.round(informerKcal.burned / informerKcal.recommended * 100));
                }

                balanceView.setText(String.format(
                    balance >= 0f ? formatPositive : formatNegative,
                    AppUtils.formatKcal(context, String.valueOf(Math.abs(balance)))
                ));
                break;
        }

    }

    /**
     * Compares balance with exchange and formats their distance with a sign: "+" when balance is
     * at least exchange, else "-". For example, balance 2100 and exchange 2000 give "+" with 100
     * kcal; equal values give "+" with 0.
     */
    public String formatBalance(Float balance, Float exchange) {
        return String.format(
            balance >= exchange ? "+%s" : "-%s",
            AppUtils.formatKcal(context, String.valueOf(Math.abs(balance - exchange)))
        );
    }

    /**
     * Fills a template taking two string arguments: consumed as a rounded percent of exchange,
     * then exchange in kcal. With a zero exchange, a positive consumed rounds to Integer.MAX_VALUE
     * and a zero consumed rounds to 0.
     */
    public String formatTemplate(String template, Float consumed, Float exchange) {
        return String.format(
                template,
                AppUtils.formatPercent(context, String.valueOf(Math.round(consumed / exchange * 100))),
                AppUtils.formatKcal(context, String.valueOf(exchange))
        );
    }

}
