/*
 * Numeric measure field whose kind selects desired weight, hips or belly. The constructor sets the
 * picker range, the default used when nothing is stored, the unit label and the dialog title, and
 * NumericField.onClick reads all of them. applyValue writes the picked string into the matching
 * field of a fresh snapshot from the form.
 */
package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

public final class TrunkMeasureField extends NumericField {

    /**
     * Chooses both the picker setup and the BodyParams field written, and it stays fixed after
     * construction.
     */
    public final int kind;

    public TrunkMeasureField(final Context ctx,
           final BodyParamsForm store,
           final TextView valueView,
           final int kind) {
        super(ctx, store, valueView);

        this.kind = kind;

        switch (this.kind) {
            case 1:
                // Desired weight uses the same kilogram range as weight: 3 to 299 gives 297
                // entries, with the default 60 at index 57.
                this.minValue = 3;
                this.maxValue = 299;
                this.defaultValue = 60;
                this.unitLabel = ctx.getResources().getString(R.string.text_kilogramm);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_desiredweight);
                break;
            case 2:
                this.minValue = 10;
                this.maxValue = 199;
                this.defaultValue = 90;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_hips);
                break;
            // Every kind other than 1 and 2, including 0, uses the belly range with default 100,
            // which is index 90.
            default:
                this.minValue = 10;
                this.maxValue = 199;
                this.defaultValue = 100;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_belly);
                break;
        }
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params;

        // This mapping matches the constructor: kind 1 is desired weight, 2 hips and any other
        // value belly.
        switch (this.kind) {
            case 2:
                params = this.store.collect();
                params.hips = value;
                break;
            case 1:
                params = this.store.collect();
                params.desiredWeight = value;
                break;
            default:
                params = this.store.collect();
                params.belly = value;
        }

        return params;
    }

}
