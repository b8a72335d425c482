package app.fragment;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.analytics.AnalyticsRequest;

import java.util.Objects;

/**
 * Kind 0 handles the period toggle group. Every other kind handles the parameter group.
 */
public final class ToggleGroupListener implements com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener {

        public final int kind;
        public final AnalyticsFragment fragment;
        public final AnalyticsRequest viewModel;

        public ToggleGroupListener(AnalyticsFragment fragment, AnalyticsRequest viewModel, int i) {
            super();
            this.kind = i;
            this.fragment = fragment;
            this.viewModel = viewModel;
        }

        @Override
        public final void onButtonChecked(MaterialButtonToggleGroup group, int group_id, boolean is_checked) {
            switch (this.kind) {
                case 0: {
                    AnalyticsFragment fragment = this.fragment;
                    final AnalyticsRequest viewModel = this.viewModel;
                    
                    Objects.requireNonNull(fragment);
                    // The group reports both the unchecked and the checked button. Only the
                    // checked one fetches, so switching buttons triggers a single request.
                    if (is_checked) {
                        // Any id not matched below falls back to "analytics_2weeks".
                        String analyticsPeriod2weeks = "analytics_2weeks";
                        if (group_id == R.id.analyticsPeriod1month) {
                            analyticsPeriod2weeks = "analytics_month";
                        } else if (group_id == R.id.analyticsPeriod2months) {
                            analyticsPeriod2weeks = "analytics_2months";
                        } else if (group_id == R.id.analyticsPeriod3months) {
                            analyticsPeriod2weeks = "analytics_3months";
                        }
                        // Set before fetch so the request uses the new period. The parameter
                        // chosen earlier stays.
                        viewModel.period = analyticsPeriod2weeks;
                        // Each fetch gets a new callback built from the root view's context.
                        viewModel.fetch(fragment.new ChartDataCallback(fragment.rootView.getContext()));
                    }
                    return;
                }
                default: {
                    AnalyticsFragment fragment = this.fragment;
                    final AnalyticsRequest viewModel = this.viewModel;
                    
                    Objects.requireNonNull(fragment);
                    if (is_checked) {
                        // Any id not matched below falls back to "analytics_weight".
                        String parameter = "analytics_weight";
                        if (group_id == R.id.analyticsParameterConsumedKcal) {
                            parameter = "analytics_kcal";
                        } else if (group_id == R.id.analyticsParameterBurnedKcal) {
                            parameter = "analytics_kcal_burned";
                        } else if (group_id == R.id.analyticsParameterBalanceKcal) {
                            parameter = "analytics_kcal_balance";
                        } else if (group_id == R.id.analyticsParameterProteins) {
                            parameter = "analytics_proteins";
                        } else if (group_id == R.id.analyticsParameterFats) {
                            parameter = "analytics_fats";
                        } else if (group_id == R.id.analyticsParameterCarbohydrates) {
                            parameter = "analytics_carbohydrates";
                        }
                        // Only the parameter changes. The period chosen earlier is kept.
                        viewModel.parameter = parameter;
                        viewModel.fetch(fragment.new ChartDataCallback(fragment.rootView.getContext()));
                    }
                }
            }
        }
    }
