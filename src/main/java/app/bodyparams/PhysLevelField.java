/*
 * Supplies the physical activity level values, their labels and the dialog title to ChoiceField,
 * which builds one radio button per label. A picked value is written into the physLevel field of a
 * fresh snapshot taken from the form.
 */
package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

/**
 * Physical activity level choice. PHYS_LEVEL_VALUES and the physLevelMap labels are paired by
 * index.
 */
public final class PhysLevelField extends ChoiceField {

    public PhysLevelField(final Context ctx, final BodyParamsForm store, final TextView valueView) {
        super(ctx, store, valueView);

        this.choices = BodyParams.PHYS_LEVEL_VALUES;
        this.labels = ctx.getResources().getStringArray(R.array.physLevelMap);
        this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_physlevel);
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params = this.store.collect();
        params.physLevel = value;
        return params;
    }

}
