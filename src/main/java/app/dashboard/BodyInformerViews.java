/*
 * Looks up the body informer card's views from the hosting activity once, keeps them in public
 * fields and builds styled suggestion text views on demand. The constructor casts the context to
 * Activity, so any other context throws ClassCastException. The layout must already be set, since
 * findViewById yields null for ids not in the current view tree. Other classes read and fill the
 * fields directly; for example, ToggleVisibilityListener shows or hides suggestionsLayout and
 * predictionTextView. The two create methods share one layout and differ only in background
 * drawable and text color.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import theme.ColorResolver;
import display.DimenUtils;

import com.selrerio.app.android.R;
import com.github.anastr.speedviewlib.SpeedView;

public final class BodyInformerViews {

    /**
     * Kept after construction because both create methods need it to build views and resolve
     * resources.
     */
    public Context context;

    public SpeedView speedView;
    public ProgressBar weightProgress;

    public LinearLayout bodyScoreLayout;
    public LinearLayout suggestionsLayout;

    public ToggleButton bodyScoreToggle;
    public ToggleButton predictionToggle;

    public TextView weightView;
    public TextView firstWeightView;
    public TextView desiredWeightView;
    public TextView remainWeightView;
    public TextView remainWeightTextView;
    public TextView fatPercentageView;
    public TextView leanMassView;
    public TextView perfectWeightView;
    public TextView recommendedKcalView;
    public TextView zenlaRexView;
    public TextView bodyScoreView;
    public TextView predictionView;
    public TextView predictionTextView;

    public LinearLayout perfectWeightLayout;
    public LinearLayout leanMassLayout;
    public LinearLayout recommendedKcalLayout;
    public LinearLayout fatPercentageLayout;
    public LinearLayout zenlaRexLayout;

    public BodyInformerViews(Context context) {
        this.context = context;

        final Activity activity = (Activity) context;

        this.speedView = activity.findViewById(R.id.speedViewBMI);

        this.bodyScoreLayout = activity.findViewById(R.id.informerBodyScore);
        this.suggestionsLayout = activity.findViewById(R.id.informerBodySuggestions);

        this.weightProgress = activity.findViewById(R.id.informerWeightProgressBar);

        this.bodyScoreToggle = activity.findViewById(R.id.bodyScoreExpandTextButton);
        this.predictionToggle = activity.findViewById(R.id.predictionExpandTextButton);

        this.weightView = activity.findViewById(R.id.value_informer_weight);
        this.firstWeightView = activity.findViewById(R.id.value_informer_firstweight);
        this.desiredWeightView = activity.findViewById(R.id.value_informer_desiredweight);
        this.remainWeightView = activity.findViewById(R.id.value_informer_remainweight);
        this.remainWeightTextView = activity.findViewById(R.id.value_informer_remainweight_text);
        this.fatPercentageView = activity.findViewById(R.id.value_informer_fatpercentage);
        this.leanMassView = activity.findViewById(R.id.value_informer_leanbodymass);
        this.perfectWeightView = activity.findViewById(R.id.value_informer_perfectweight);
        this.recommendedKcalView = activity.findViewById(R.id.value_informer_recommendedkcal);
        this.zenlaRexView = activity.findViewById(R.id.value_informer_water_balance);
        this.bodyScoreView = activity.findViewById(R.id.value_informer_bodyscore);
        this.predictionView = activity.findViewById(R.id.value_informer_prediction);
        this.predictionTextView = activity.findViewById(R.id.value_informer_prediction_text);

        this.perfectWeightLayout = activity.findViewById(R.id.layout_informer_perfectweight);
        this.leanMassLayout = activity.findViewById(R.id.layout_informer_leanbodymass);
        this.recommendedKcalLayout = activity.findViewById(R.id.layout_informer_recommendedkcal);
        this.fatPercentageLayout = activity.findViewById(R.id.layout_informer_fatpercentage);
        this.zenlaRexLayout = activity.findViewById(R.id.layout_informer_water_balance);
    }

    /**
     * Builds a detached TextView for a critical suggestion; text is a string resource id, which
     * setText(int) resolves. The view gets full width, wrap-content height, an 8 dp top margin, 8
     * dp padding on every side, 12 sp text, the critical background and the colorBodyScoreVery
     * color. It has no parent yet, so the caller must add it. Because its params are
     * LinearLayout.LayoutParams, the margin only takes effect inside a LinearLayout.
     */
    public final TextView createCriticalSuggestion(final int text) {
        final TextView textView = new TextView(context);
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        // Converted once to pixels and reused for both margin and padding, so changing it moves
        // both. Only the top margin is set, so stacked suggestions are spaced 8 dp apart with no
        // side gap.
        final int margin = DimenUtils.dpToPx(8);

        params.setMargins(0, margin, 0, 0);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setPadding(margin, margin, margin, margin);
        textView.setBackground(
                context.getResources().getDrawable(
                        R.drawable.informer_suggestion_critical
                )
        );
        textView.setTextColor(ColorResolver.getColor(context, R.color.colorBodyScoreVery));
        textView.setText(text);
        return textView;
    }

    /**
     * Same construction as createCriticalSuggestion, but with the warning background and the
     * colorBodyScoreSlightly text color. Any layout change must be made in both methods to keep
     * the two kinds aligned.
     */
    public final TextView createWarningSuggestion(final int text) {
        final TextView textView = new TextView(context);
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        final int margin = DimenUtils.dpToPx(8);

        params.setMargins(0, margin, 0, 0);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setPadding(margin, margin, margin, margin);
        textView.setBackground(
                context.getResources().getDrawable(
                        R.drawable.informer_suggestion_warning
                )
        );
        textView.setTextColor(ColorResolver.getColor(context, R.color.colorBodyScoreSlightly));
        textView.setText(text);
        return textView;
    }

}
