/*
 * Reacts to button checks in two toggle groups on the analytics screen. Kind 0 maps the checked
 * period button to a period key; any other kind maps the checked parameter button to a parameter
 * key. The key is written into the AnalyticsRequest, then fetch is called with a new
 * ChartDataCallback built from the context of the fragment's root view, so the chart reloads with
 * the new setting.
 */
package app.fragment;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.analytics.AnalyticsRequest;

import java.util.Objects;

public final class ToggleGroupListener implements com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener {

        public final int kind;
        public final AnalyticsFragment fragment;
        public final AnalyticsRequest request;

        public ToggleGroupListener(AnalyticsFragment fragment, AnalyticsRequest request, int kind) {
            super();
            this.kind = kind;
            this.fragment = fragment;
            this.request = request;
        }

        @Override
        public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
            switch (this.kind) {
                case 0: {
                    Objects.requireNonNull(fragment);
                    // Unchecking events are ignored, so only a newly checked button triggers a
                    // fetch.
                    if (isChecked) {
                        // Two weeks is the fallback: an id matching none of the period buttons,
                        // such as the 2-weeks button itself, keeps analytics_2weeks.
                        String period = "analytics_2weeks";
                        if (checkedId == R.id.analyticsPeriod1month) {
                            period = "analytics_month";
                        } else if (checkedId == R.id.analyticsPeriod2months) {
                            period = "analytics_2months";
                        } else if (checkedId == R.id.analyticsPeriod3months) {
                            period = "analytics_3months";
                        }
                        // The request keeps its earlier parameter, so the fetch combines the new
                        // period with the last parameter set on it.
                        request.period = period;
                        request.fetch(fragment.new ChartDataCallback(fragment.rootView.getContext()));
                    }
                    return;
                }
                default: {
                    Objects.requireNonNull(fragment);
                    if (isChecked) {
                        // analytics_weight is the fallback for any id not matched below, including
                        // the weight button.
                        String parameter = "analytics_weight";
                        if (checkedId == R.id.analyticsParameterConsumedKcal) {
                            parameter = "analytics_kcal";
                        } else if (checkedId == R.id.analyticsParameterBurnedKcal) {
                            parameter = "analytics_kcal_burned";
                        } else if (checkedId == R.id.analyticsParameterBalanceKcal) {
                            parameter = "analytics_kcal_balance";
                        } else if (checkedId == R.id.analyticsParameterProteins) {
                            parameter = "analytics_proteins";
                        } else if (checkedId == R.id.analyticsParameterFats) {
                            parameter = "analytics_fats";
                        } else if (checkedId == R.id.analyticsParameterCarbohydrates) {
                            parameter = "analytics_carbohydrates";
                        }
                        request.parameter = parameter;
                        request.fetch(fragment.new ChartDataCallback(fragment.rootView.getContext()));
                    }
                }
            }
        }
    }
