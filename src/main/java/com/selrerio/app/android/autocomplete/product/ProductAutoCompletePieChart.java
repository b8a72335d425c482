/*
 * Donut chart that shows a product's protein, fat and carbohydrate split with a kcal label in the
 * hole. setValues stores four numbers from an array, sets the look, rebuilds the data through
 * getChartsData from the stored fields and redraws. When the three ratios add up to zero or less,
 * one grey slice fills the ring instead.
 */
package com.selrerio.app.android.autocomplete.product;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.util.AppUtils;

import theme.ColorResolver;

import java.util.ArrayList;
import java.util.List;

public final class ProductAutoCompletePieChart extends PieChart {

    /**
     * Light grey for the single placeholder slice when no nutrient data is present.
     */
    public final int emptyColor = Color.rgb(210, 210, 210);

    public float proteinRatio;
    public float fatRatio;
    public float carbsRatio;
    public float centerValue;

    public ProductAutoCompletePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * values needs at least four entries, ordered protein, fat, carbohydrate ratio, then the
     * centre figure; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] values) {
        proteinRatio = values[0];
        fatRatio = values[1];
        carbsRatio = values[2];
        centerValue = values[3];
        setUsePercentValues(true);
        setExtraOffsets(0, 0, 0, 0);
        getDescription().setEnabled(false);
        setDrawCenterText(true);
        // String.valueOf on a float keeps the decimal part, so 250f reaches formatKcal as "250.0".
        String centerTextString = AppUtils.formatKcal(getContext(), String.valueOf(centerValue));
        SpannableString centerText = new SpannableString(centerTextString);
        // Shrinks the whole centre label to 70% of its normal text size.
        centerText.setSpan(new RelativeSizeSpan(0.7f), 0, centerTextString.length(), 0);
        setCenterText(centerText);
        setDrawHoleEnabled(true);
        setHoleColor(Color.WHITE);
        setTransparentCircleColor(Color.WHITE);
        setTransparentCircleAlpha(110);
        setHoleRadius(70f);
        setTransparentCircleRadius(65f);
        setRotationAngle(90);
        setRotationEnabled(false);
        setHighlightPerTapEnabled(false);
        setNoDataText("...");
        animateY(0);
        getLegend().setEnabled(false);
        setData(getChartsData());
        invalidate();
    }

    private PieData getChartsData() {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Chooses between the real split and the placeholder; for example 0, 0, 0 gives the grey
        // ring.
        if (proteinRatio + fatRatio + carbsRatio > 0) {
            entries.add(new PieEntry(proteinRatio, 0));
            entries.add(new PieEntry(fatRatio, 1));
            // The carbohydrate slice is the remainder, not carbsRatio, which only counts in the
            // sum test: protein 0.2 and fat 0.3 give a 0.5 slice whatever carbsRatio holds.
            entries.add(new PieEntry(1 - proteinRatio - fatRatio, 2));
            colors.add(ColorResolver.getColor(getContext(), com.selrerio.app.android.R.color.colorNutrientProteins));
            colors.add(ColorResolver.getColor(getContext(), com.selrerio.app.android.R.color.colorNutrientFats));
            colors.add(ColorResolver.getColor(getContext(), com.selrerio.app.android.R.color.colorNutrientCarbohydrates));
        } else {
            entries.add(new PieEntry(1, 0));
            colors.add(emptyColor);
        }
        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(1);
        set.setSelectionShift(2);
        set.setColors(colors);
        PieData data = new PieData(set);
        // Transparent value text hides the slice percentages that setUsePercentValues would
        // otherwise label.
        data.setValueTextColor(Color.TRANSPARENT);
        return data;
    }

}
