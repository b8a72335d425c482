/*
 * Numeric measure field whose kind selects one of four entries: 0 arm, 1 height, 2 waist, 3 wrist.
 * The constructor sets the picker range, the default used when nothing is stored, the centimetre
 * label and the dialog title, and NumericField.onClick reads all of them. applyValue writes the
 * picked string into the matching BodyParams field of a fresh snapshot from the form.
 */
package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

public final class MeasureField extends NumericField {

    /**
     * Chooses both the picker setup and the BodyParams field written, and it stays fixed after
     * construction.
     */
    public final int kind;

    public MeasureField(final Context ctx,
                 final BodyParamsForm store,
                 final TextView valueView,
                 final int kind) {
        super(ctx, store, valueView);

        this.kind = kind;

        switch (this.kind) {
            case 1:
                // Height: 30 to 249 gives 220 integer entries, so the default 160 sits at index
                // 130.
                this.minValue = 30;
                this.maxValue = 249;
                this.defaultValue = 160;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_height);
                break;
            case 2:
                this.minValue = 10;
                this.maxValue = 199;
                this.defaultValue = 60;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_waist);
                break;
            case 3:
                // Wrist has the narrowest range, 5 to 50, so its picker holds only 46 integer
                // entries.
                this.minValue = 5;
                this.maxValue = 50;
                this.defaultValue = 15;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_wrist);
                break;
            // Kind 0 lands here, matching case 0 in applyValue.
            default:
                this.minValue = 10;
                this.maxValue = 99;
                this.defaultValue = 55;
                this.unitLabel = ctx.getResources().getString(R.string.text_santimeter);
                this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_arm);
        }
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params;

        switch (this.kind) {
            case 0:
                params = this.store.collect();
                params.arm = value;
                break;
            case 1:
                params = this.store.collect();
                params.height = value;
                break;
            case 2:
                params = this.store.collect();
                params.waist = value;
                break;
            // Kind 3 lands here, matching the constructor's wrist branch.
            default:
                params = this.store.collect();
                params.wrist = value;
        }

        return params;
    }

}
