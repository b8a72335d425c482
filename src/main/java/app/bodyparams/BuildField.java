package app.bodyparams;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;

import body.BodyParams;

/**
 * Body build choice. BodyParams.BUILD_VALUES and the buildMap labels are paired by index, so
 * both must list entries in the same order.
 */
public final class BuildField extends ChoiceField {

    public BuildField(final Context ctx, final BodyParamsForm store, final TextView valueView) {
        super(ctx, store, valueView);

        this.choices = BodyParams.BUILD_VALUES;
        this.labels = ctx.getResources().getStringArray(R.array.buildMap);
        this.title = ctx.getResources().getString(R.string.title_settings_bodyparams_build);
    }

    @Override
    public BodyParams applyValue(final String value) {
        final BodyParams params = this.store.collect();
        params.build = value;
        return params;
    }

}
