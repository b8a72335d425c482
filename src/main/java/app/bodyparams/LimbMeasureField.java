/*
 * Numeric measure field whose kind selects one of four entries: 0 breast, 1 gastrocnemius, 2 neck,
 * 3 weight. The constructor sets the picker range, the default used when nothing is stored, the
 * unit label and the dialog title for that kind, and NumericField.onClick reads all of them.
 * applyValue then writes the picked string into the matching BodyParams field of a fresh snapshot
 * from the form.
 */
package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

public final class LimbMeasureField extends NumericField {

    /**
     * Chooses both the picker setup and the BodyParams field written, and it stays fixed after
     * construction.
     */
    public final int kind;

    public LimbMeasureField(final Context ctx,
                     final BodyParamsForm store,
                     final TextView valueView,
                     final int kind) {
        super(ctx, store, valueView);

        this.kind = kind;

        switch (this.kind) {
            case 1:
                this.minValue = 10;
                this.maxValue = 199;
                this.defaultValue = 40;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_gastrocnemius);
                break;
            case 2:
                // Neck: 10 to 99 gives 90 integer entries, so the default 30 sits at index 20 of
                // the picker list.
                this.minValue = 10;
                this.maxValue = 99;
                this.defaultValue = 30;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_neck);
                break;
            case 3:
                // The weight range in kilograms, 3 to 299, gives 297 entries, with the default 60
                // at index 57.
                this.minValue = 3;
                this.maxValue = 299;
                this.defaultValue = 60;
                this.unitLabel = ctx.getResources().getString(R.string.text_kilogramm);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_weight);
                break;
            // Kind 0 lands here, matching case 0 in applyValue.
            default:
                this.minValue = 10;
                this.maxValue = 199;
                this.defaultValue = 90;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_breast);
        }
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params;

        switch (this.kind) {
            case 0:
                params = this.store.collect();
                params.breast = value;
                break;
            case 1:
                params = this.store.collect();
                params.gastrocnemius = value;
                break;
            case 2:
                params = this.store.collect();
                params.neck = value;
                break;
            // Kind 3 lands here, matching the constructor's case 3 with the weight range and the
            // kilogramm label.
            default:
                params = this.store.collect();
                params.weight = value;
        }

        return params;
    }

}
