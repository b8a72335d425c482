/*
 * Supplies the weight change intensity values, their labels and the dialog title to ChoiceField,
 * which builds one radio button per label. A picked value is written into the weightIntensity
 * field of a fresh snapshot taken from the form.
 */
package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

/**
 * Weight change intensity choice. WEIGHT_INTENSITY_VALUES and the weightIntensityMap labels are
 * paired by index.
 */
public final class WeightIntensityField extends ChoiceField {

    public WeightIntensityField(final Context ctx, final BodyParamsForm store, final TextView valueView) {
        super(ctx, store, valueView);

        this.choices = BodyParams.WEIGHT_INTENSITY_VALUES;
        this.labels = ctx.getResources().getStringArray(R.array.weightIntensityMap);
        this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_weightintensity);
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params = this.store.collect();
        params.weightIntensity = value;
        return params;
    }

}
