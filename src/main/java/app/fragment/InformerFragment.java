/*
 * Shows a dashboard of body metrics for the date chosen in the base date picker. onCreateView
 * inflates the layout and splits the BMI gauge into three coloured sections from resource values,
 * and onViewCreated requests the informer data and fills the views when it arrives. The response's
 * "informer" object is parsed into InformerData. Each metric is then written to its view only when
 * present, and most rows get an info dialog that explains the metric or, when the value is
 * missing, what is needed. The BMI needle and the body score are animated, body score suggestion
 * cards are rebuilt from recommendation keys, and the prediction is shown as a date.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.SpeedUpdateListener;
import app.device.ResponseCallback;
import com.selrerio.app.android.R;
import app.dashboard.BodyInformerViews;
import app.dashboard.ToggleVisibilityListener;
import app.datepicker.DatePickerFragment;
import app.feedback.ModelDeserializer;
import app.dialog.ScrollableInfoClickListener;
import display.DimenUtils;
import gauge.SpeedSection;
import informer.InformerData;
import app.autocomplete.ApiRequest;
import theme.ColorResolver;
import app.util.AppUtils;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.a_2;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class InformerFragment extends DatePickerFragment {
    public static final int DEFAULT_ARG = 0;

    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView                    = inflater.inflate(R.layout.fragment_informer, container, false);
        final SpeedView speedViewBMI = rootView.findViewById(R.id.speedViewBMI);

        speedViewBMI.j();
        // The list is built with double-brace initialization, an anonymous ArrayList subclass
        // whose initializer block calls getResources() on the enclosing fragment; this works here
        // because onCreateView runs while the fragment is attached.
        speedViewBMI.c(new ArrayList<SpeedSection>() {{
            // Section bounds are stored as integer resources in hundredths and divided by 100f, so
            // a resource value of 1850 would become 18.5f. All three sections share the same width
            // resource and are added in less, normal, more order.
            add(new SpeedSection(
                    getResources().getInteger(R.integer.value_bmi_section_less_low) / 100f,
                    getResources().getInteger(R.integer.value_bmi_section_less_high) / 100f,
                    getResources().getColor(R.color.colorBMIless),
                    getResources().getInteger(R.integer.value_speed_view_width))
            );

            add(new SpeedSection(
                    getResources().getInteger(R.integer.value_bmi_section_normal_low) / 100f,
                    getResources().getInteger(R.integer.value_bmi_section_normal_high) / 100f,
                    getResources().getColor(R.color.colorBMInormal),
                    getResources().getInteger(R.integer.value_speed_view_width))
            );

            add(new SpeedSection(
                    getResources().getInteger(R.integer.value_bmi_section_more_low) / 100f,
                    getResources().getInteger(R.integer.value_bmi_section_more_high) / 100f,
                    getResources().getColor(R.color.colorBMImore),
                    getResources().getInteger(R.integer.value_speed_view_width))
            );
        }});

        return rootView;
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();

        // The request is given the date picked in the base fragment before get() is called, so the
        // data fetched belongs to that date.
        final ApiRequest request = new ApiRequest(rootView.getContext(), 9);

        request.setDate(this.selectedDate);
        // The callback brackets the request with the progress indicator, showing it in onStart and
        // hiding it in onFinish, while every view update happens in onSuccess.
        request.get(new ResponseCallback(this.rootView.getContext()) {
            @Override
            public void onStart(Context context) {
                progress.showProgress();
            }

            @Override
            public void onFinish(Context context) {
                progress.hideProgress();
            }

            @Override
            public void onSuccess(Context context, JsonObject response) {
                // A response without an "informer" member makes get() return null and the chained
                // call throw, so the whole update depends on that key.
                JsonObject   data   = response.get("informer").getAsJsonObject();
                // A fresh Gson with a custom type adapter turns the JSON into InformerData. Its
                // numeric fields arrive as strings and are parsed later with Float.parseFloat or
                // Long.parseLong, so a non-numeric value throws NumberFormatException inside this
                // callback.
                InformerData informer = new GsonBuilder()
                        .registerTypeAdapter(InformerData.class, new ModelDeserializer(3))
                        .create()
                        .fromJson(data, InformerData.class);

                // this.context here is the callback's own context field, not the fragment's, and a
                // new BodyInformerViews is built from it for each response.
                final BodyInformerViews views = new BodyInformerViews(this.context);

                views.weightView.setText(AppUtils.formatKilogram(this.context, informer.realWeight));
                views.bodyScoreLayout.setOnClickListener(new ScrollableInfoClickListener(
                        views.context.getString(R.string.title_informer_bodyscore),
                        views.context.getString(R.string.title_informer_bodyscore_info)
                ));

                // Calculate speedometer view
                if (informer.bmi != null) {
                    // The colour follows three bands: below 18 uses colorBMIless, 18 to 25
                    // inclusive uses colorBMInormal, and above 25 uses colorBMImore. For example,
                    // 17.9 gives less, 25.0 gives normal and 25.1 gives more.
                    float realBMI = Float.parseFloat(informer.bmi);
                    int   color   = realBMI < 18.0f ? R.color.colorBMIless : 0;

                    if (realBMI >= 18.0f && realBMI <= 25.0f) {
                        color = R.color.colorBMInormal;
                    }
                    if (realBMI > 25.0f) {
                        color = R.color.colorBMImore;
                    }
                    // Readings beyond the usual scale stretch the gauge so the needle can reach
                    // them. A reading of 12.3 lowers the minimum to 12, and 31.2 raises the
                    // maximum to 32, while readings from 14 to 29 leave the range as it is.
                    if (realBMI < 14f) {
                        views.speedView.setMinSpeed((int)Math.floor(realBMI));
                    }
                    if (realBMI > 29f) {
                        views.speedView.setMaxSpeed((int)Math.ceil(realBMI));
                    }

                    views.speedView.setSpeedAt(0f);

                    // Animate the needle to the value clamped into the gauge range
                    final a_2 gauge = views.speedView;

                    // The value is clamped to the gauge's range as it stands after the widening
                    // above, so the animated target always lies on the dial. A reading the range
                    // already covers passes through unchanged.
                    if (realBMI > gauge.getMaxSpeed()) {
                        realBMI = gauge.getMaxSpeed();
                    } else if (realBMI < gauge.getMinSpeed()) {
                        realBMI = gauge.getMinSpeed();
                    }
                    // A new animator is built only when the clamped value differs from the gauge's
                    // k field; when they match, nothing is started and the needle keeps its
                    // current state.
                    if (realBMI != gauge.k) {
                        gauge.k = realBMI;
                        gauge.n = realBMI > gauge.m;
                        gauge.d();

                        // The animator goes from the gauge's m field to the clamped value over
                        // 2000 ms with a decelerating curve, and it is stored on the gauge in q
                        // before start() is called.
                        ValueAnimator speedAnimator = ValueAnimator.ofFloat(gauge.m, realBMI);
                        speedAnimator.setInterpolator(new DecelerateInterpolator());
                        speedAnimator.setDuration(2000L);
                        speedAnimator.addUpdateListener(new SpeedUpdateListener(gauge, 1));
                        speedAnimator.addListener(gauge.v);
                        gauge.q = speedAnimator;
                        speedAnimator.start();
                    }

                    // The centre circle uses the band colour chosen from the reading before it was
                    // clamped.
                    views.speedView.setCenterCircleColor(
                            ColorResolver.getColor(views.context, color)
                    );
                }

                // The BMI info dialog is attached whether or not a BMI arrived.
                views.speedView.setOnClickListener(new ScrollableInfoClickListener(
                        views.context.getString(R.string.title_informer_bmi),
                        views.context.getString(R.string.title_informer_bmi_info)
                ));

                // Configure remain weight view
                if (informer.remainWeight != null) {
                    // The bar fills in proportion to remaining weight over current weight. With a
                    // max of 100, 5 kg to gain at 80 kg gives round(6.25) = 6. A negative
                    // remainder uses the absolute value of the same formula (-8 at 80 kg gives 10)
                    // and mirrors the bar with a 180 degree Y rotation. Zero fills the bar and
                    // leaves the rotation as it was. realWeight is parsed as the divisor in the
                    // non-zero branches, so those branches need it present and numeric.
                    Float realRemainWeight = Float.parseFloat(informer.remainWeight);

                    if (realRemainWeight > 0) {
                        views.weightProgress.setRotationY(0f);
                        views.weightProgress.setProgress(Math.abs(Math.round(
                                views.weightProgress.getMax()
                                        * realRemainWeight / Float.parseFloat(informer.realWeight)
                        )));
                        views.remainWeightTextView.setText(views.context.getResources()
                                .getString(R.string.title_informer_remain_weight_toadd));
                    } else if(realRemainWeight < 0) {
                        views.weightProgress.setRotationY(180f);
                        views.weightProgress.setProgress(Math.abs(Math.round(
                                views.weightProgress.getMax()
                                        * realRemainWeight / Float.parseFloat(informer.realWeight)
                        )));
                        views.remainWeightTextView.setText(views.context.getResources()
                                .getString(R.string.title_informer_remain_weight_tolose));
                    } else {
                        views.weightProgress.setProgress(views.weightProgress.getMax());
                        views.remainWeightTextView.setText(views.context.getResources()
                                .getString(R.string.title_informer_remain_weight));
                    }

                    // Only the magnitude is shown, so -8 is passed to the formatter as "8.0";
                    // whether weight is to be gained or lost comes from the label text chosen
                    // above.
                    views.remainWeightView.setText(
                            AppUtils.formatKilogram(views.context, String.valueOf(
                                    Math.abs(realRemainWeight)
                            ))
                    );
                }

                // Paint first weight view
                if (informer.firstWeight != null) {
                    // Optional weights are written only when present; a missing value leaves
                    // whatever text the layout already holds.
                    views.firstWeightView.setText(AppUtils.formatKilogram(
                            views.context,
                            informer.firstWeight
                    ));
                }

                // Setup desired weight view
                if (informer.desiredWeight != null) {
                    views.desiredWeightView.setText(AppUtils.formatKilogram(
                            views.context,
                            informer.desiredWeight
                    ));
                }

                // Setup Fat percentage view
                if (informer.fatPercentage != null) {
                    // Each optional metric from here on follows the same pattern. When the value
                    // is present, it is written and its row opens the explanatory dialog; when it
                    // is absent, the view text is left untouched and the row opens the dialog with
                    // the matching require text instead. Fat percentage is formatted as a whole
                    // number with the percent unit.
                    views.fatPercentageView.setText(AppUtils.formatWholeWithUnit(
                            informer.fatPercentage,
                            views.context.getString(R.string.text_percent)
                    ));
                    views.fatPercentageLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_fat_percentage_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_fat_percentage_info
                                    )
                            )
                    );
                } else {
                    views.fatPercentageLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_fat_percentage_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_fat_percentage_info_require
                                    )
                            )
                    );
                }

                // Setup Lean mass view
                if (informer.leanMass != null) {
                    // Lean mass goes through the same kilogram formatter as the weight views.
                    views.leanMassView.setText(AppUtils.formatKilogram(
                            views.context,
                            informer.leanMass
                    ));
                    views.leanMassLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_leanbodymass_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_leanbodymass_info
                                    )
                            )
                    );
                } else {
                    views.leanMassLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_leanbodymass_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_leanbodymass_info_require
                                    )
                            )
                    );
                }

                // Setup Perfect weight
                if (informer.perfectWeight != null) {
                    views.perfectWeightView.setText(AppUtils.formatKilogram(
                            views.context,
                            informer.perfectWeight
                    ));
                    views.perfectWeightLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_perfect_weight_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_perfect_weight_info
                                    )
                            )
                    );
                } else {
                    views.perfectWeightLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_perfect_weight_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_perfect_weight_info_require
                                    )
                            )
                    );
                }

                // Calculate recommended calories
                if (informer.calculatedCalories != null) {
                    // The calorie value is written exactly as received, with no formatter or unit,
                    // unlike the other metrics.
                    views.recommendedKcalView.setText(informer.calculatedCalories);
                    views.recommendedKcalLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_recommended_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_recommended_info
                                    )
                            )
                    );
                } else {
                    views.recommendedKcalLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_recommended_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_recommended_info_require
                                    )
                            )
                    );
                }

                // Calculate water balance
                if (informer.recommendedWaterConsumption != null) {
                    // Water consumption keeps its decimals and is shown with the litre unit in the
                    // zenlaRex views.
                    views.zenlaRexView.setText(AppUtils.formatDecimalWithUnit(
                            informer.recommendedWaterConsumption,
                            views.context.getString(R.string.text_liter)
                    ));
                    views.zenlaRexLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_water_balance_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_water_balance_info)
                            )
                    );
                } else {
                    views.zenlaRexLayout.setOnClickListener(
                            new ScrollableInfoClickListener(
                                    views.context.getString(
                                            R.string.title_informer_water_balance_info_header
                                    ),
                                    views.context.getString(
                                            R.string.title_informer_water_balance_info_require)
                            )
                    );
                }

                // The suggestions container is emptied first, so a repeated load replaces the
                // previous cards instead of appending to them. Each fallback branch below adds one
                // card, while the recommendations branch adds one card per matching key, possibly
                // none.
                views.suggestionsLayout.removeAllViews();

                // Configure body score value
                if (informer.bodyScore != null) {
                    // Animate bodyscore value
                    ValueAnimator animator = ValueAnimator.ofFloat(
                            0f,
                            Float.parseFloat(informer.bodyScore)
                    );
                    // The body score counts up from 0 to the parsed score over 2000 ms with the
                    // animator's default interpolator, and a SpeedUpdateListener built from the
                    // views applies each frame.
                    animator.setDuration(2000);
                    animator.addUpdateListener(new SpeedUpdateListener(views));
                    animator.start();

                    // Fill bodyscore suggestions view
                    if (informer.recommendations != null) {
                        // Each key is checked on its own, so several cards can appear together,
                        // always in bmi, fat, weight order and low before high within each. Keys
                        // marked very produce critical cards, and keys marked slightly produce
                        // warning cards.
                        if (informer.recommendations.contains("bmi_is_very_low")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_bmi_is_very_low)
                            );
                        }

                        if (informer.recommendations.contains("bmi_is_slightly_low")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_bmi_is_slightly_low)
                            );
                        }

                        if (informer.recommendations.contains("bmi_is_slightly_high")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_bmi_is_slightly_high)
                            );
                        }

                        if (informer.recommendations.contains("bmi_is_very_high")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_bmi_is_very_high)
                            );
                        }

                        if (informer.recommendations.contains("fat_is_very_low")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_fat_is_very_low)
                            );
                        }

                        if (informer.recommendations.contains("fat_is_slightly_low")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_fat_is_slightly_low)
                            );
                        }

                        if (informer.recommendations.contains("fat_is_slightly_high")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_fat_is_slightly_high)
                            );
                        }

                        if (informer.recommendations.contains("fat_is_very_high")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_fat_is_very_high)
                            );
                        }

                        if (informer.recommendations.contains("weight_is_very_low")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_weight_is_very_low)
                            );
                        }

                        if (informer.recommendations.contains("weight_is_slightly_low")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_weight_is_slightly_low)
                            );
                        }

                        if (informer.recommendations.contains("weight_is_slightly_high")) {
                            views.suggestionsLayout.addView(
                                    views.createWarningSuggestion(R.string.title_informer_bodyscore_recommendation_weight_is_slightly_high)
                            );
                        }

                        if (informer.recommendations.contains("weight_is_very_high")) {
                            views.suggestionsLayout.addView(
                                    views.createCriticalSuggestion(R.string.title_informer_bodyscore_recommendation_weight_is_very_high)
                            );
                        }
                    } else {
                        // With a score but no recommendation list, a single default card is built
                        // by hand: full width, an 8 dp top margin and padding, 12 sp text, and the
                        // normal suggestion background and colour.
                        TextView textView = new TextView(views.context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        int margin = DimenUtils.dpToPx(8);

                        params.setMargins(0, margin, 0, 0);
                        textView.setLayoutParams(params);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setPadding(margin, margin, margin, margin);

                        textView.setBackground(
                                views.context.getResources().getDrawable(
                                        R.drawable.informer_suggestion_normal
                                )
                        );

                        textView.setTextColor(
                                ColorResolver.getColor(
                                        views.context,
                                        R.color.colorBodyScoreNormal
                                )
                        );
                        textView.setText(R.string.title_informer_bodyscore_recommendation_default);
                        views.suggestionsLayout.addView(textView);
                    }
                } else {
                    // Without a score there is nothing to animate, so one card with the
                    // unavailable background and colour reports that there is not enough data; it
                    // uses the same sizing as the default card.
                    TextView textView = new TextView(views.context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    int margin = DimenUtils.dpToPx(8);

                    params.setMargins(0, margin, 0, 0);
                    textView.setLayoutParams(params);

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setPadding(margin, margin, margin, margin);

                    textView.setBackground(
                            views.context.getResources().getDrawable(
                                    R.drawable.informer_suggestion_unavailable
                            )
                    );

                    textView.setTextColor(
                            ColorResolver.getColor(
                                    views.context,
                                    R.color.colorBodyScoreUnavailabe
                            )
                    );
                    textView.setText(R.string.title_informer_bodyscore_text_not_enought_data);
                    views.suggestionsLayout.addView(textView);
                }

                // The body score toggle is wired after the suggestions are in place. The 0 passed
                // to ToggleVisibilityListener is what sets it apart from the prediction toggle,
                // which passes 1.
                views.bodyScoreToggle.setOnCheckedChangeListener(
                        new ToggleVisibilityListener(
                                views,
                                0
                        )
                );

                // Configure prediction
                if (informer.prediction != null) {
                    // The prediction is treated as a number of seconds added to the current time:
                    // a value of 86400 gives now plus 86,400,000 ms, one day ahead. Because it is
                    // measured from the moment the response is handled, the shown date depends on
                    // when the screen loads, not on the selected date.
                    long nowTime         = new Date().getTime();
                    long predictionEpoch = Long.parseLong(informer.prediction);
                    long enhancedEpoch   = nowTime + predictionEpoch * 1000;
                    Date predictionDate  = new Date(enhancedEpoch);

                    // The date uses the long style of the device's default locale.
                    views.predictionView.setText(DateFormat.getDateInstance(
                            DateFormat.LONG,
                            Locale.getDefault()
                    ).format(predictionDate));
                    views.predictionTextView.setText(
                            views.context.getString(R.string.title_informer_prediction_info_done)
                    );
                } else {
                    // Without a prediction, the date view is left as is and only the explanatory
                    // text changes.
                    views.predictionTextView.setText(
                            views.context.getString(R.string.title_informer_prediction_info_require)
                    );
                }

                // The prediction toggle is set up whether or not a prediction arrived.
                views.predictionToggle.setOnCheckedChangeListener(
                        new ToggleVisibilityListener(
                                views,
                                1
                        )
                );
            }
        });
    }
}
