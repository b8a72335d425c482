/*
 * Binds a BodyParams value to the body parameter views on the main activity and reads it back.
 * Each view's tag holds the raw value and its text holds the formatted label. bind writes both,
 * while collect reads only the tags, so a tag must be updated whenever a value changes for collect
 * to see it. Optional measurements are shown as the add label with a null tag and come back from
 * collect as null. The constructor casts the context to MainActivity and expects its layout to be
 * inflated.
 */
package app.dashboard;

import android.content.Context;
import android.widget.TextView;

import body.BodyParams;
import theme.ColorResolver;
import com.selrerio.app.android.MainActivity;
import app.util.AppUtils;

import com.selrerio.app.android.R;

import java.util.Arrays;

public final class BodyParamsForm {

    public Context context;
    /**
     * Resource string resolved once and shown in place of any missing optional measurement.
     */
    public String addLabel;

    public TextView weightView;
    public TextView desiredWeightView;
    public TextView heightView;
    public TextView neckView;
    public TextView armView;
    public TextView wristView;
    public TextView breastView;
    public TextView bellyView;
    public TextView waistView;
    public TextView hipsView;
    public TextView calfView;
    public TextView buildView;
    public TextView physLevelView;
    public TextView weightIntensityView;

    public BodyParamsForm(Context context) {
        this.context = context;

        this.addLabel = context.getString(R.string.dialog_text_add);

        MainActivity activity = (MainActivity) context;

        this.weightView = activity.findViewById(R.id.button_bodyparams_weight);
        this.desiredWeightView = activity.findViewById(R.id.button_bodyparams_desiredweight);
        this.heightView = activity.findViewById(R.id.button_bodyparams_height);
        this.neckView = activity.findViewById(R.id.button_bodyparams_neck);
        this.breastView = activity.findViewById(R.id.button_bodyparams_breast);
        this.armView = activity.findViewById(R.id.button_bodyparams_arm);
        this.wristView = activity.findViewById(R.id.button_bodyparams_wrist);
        this.bellyView = activity.findViewById(R.id.button_bodyparams_belly);
        this.waistView = activity.findViewById(R.id.button_bodyparams_waist);
        this.hipsView = activity.findViewById(R.id.button_bodyparams_hips);
        this.calfView = activity.findViewById(R.id.button_bodyparams_gastrocnemius);
        this.buildView = activity.findViewById(R.id.value_bodyparams_build);
        this.physLevelView = activity.findViewById(R.id.value_bodyparams_physlevel);
        this.weightIntensityView = activity.findViewById(R.id.value_bodyparams_weightintensity);
    }

    /**
     * Fills every view from params. Weight and height are always shown and tagged with their
     * String.valueOf form; the nine optional measurements show addLabel and get a null tag when
     * absent. Build, physical level and weight intensity are only touched when non-null, so a null
     * leaves that view's previous text and tag in place.
     */
    public void bind(BodyParams params) {
        weightView.setText(AppUtils.formatKilogram(context, String.valueOf(params.weight)));
        weightView.setTag(String.valueOf(params.weight));

        heightView.setText(AppUtils.formatCentimeter(context, String.valueOf(params.height)));
        heightView.setTag(String.valueOf(params.height));

        desiredWeightView.setText(params.desiredWeight == null ? addLabel : AppUtils.formatKilogram(context, params.desiredWeight));
        desiredWeightView.setTag(params.desiredWeight);

        neckView.setText(params.neck == null ? addLabel : AppUtils.formatCentimeter(context, params.neck));
        neckView.setTag(params.neck);

        armView.setText(params.arm == null ? addLabel : AppUtils.formatCentimeter(context, params.arm));
        armView.setTag(params.arm);

        wristView.setText(params.wrist == null ? addLabel : AppUtils.formatCentimeter(context, params.wrist));
        wristView.setTag(params.wrist);

        breastView.setText(params.breast == null ? addLabel : AppUtils.formatCentimeter(context, params.breast));
        breastView.setTag(params.breast);

        bellyView.setText(params.belly == null ? addLabel : AppUtils.formatCentimeter(context, params.belly));
        bellyView.setTag(params.belly);

        waistView.setText(params.waist == null ? addLabel : AppUtils.formatCentimeter(context, params.waist));
        waistView.setTag(params.waist);

        hipsView.setText(params.hips == null ? addLabel : AppUtils.formatCentimeter(context, params.hips));
        hipsView.setTag(params.hips);

        calfView.setText(params.gastrocnemius == null ? addLabel : AppUtils.formatCentimeter(context, params.gastrocnemius));
        calfView.setTag(params.gastrocnemius);

        // Gives the additional-text color to each measurement view that ended up with a tag, that
        // is, to each one holding a value rather than the add label.
        for (TextView input : Arrays.asList(weightView, heightView, desiredWeightView, neckView, armView, wristView,
                                            breastView, bellyView, waistView, hipsView, calfView)) {
            if (input.getTag() != null) {
                input.setTextColor(ColorResolver.getColor(context, R.color.colorTextAdditional));
            }
        }

        // Maps the stored value to its display label by position, so BUILD_VALUES and the buildMap
        // string array must list the same items in the same order. For example, a build equal to
        // BUILD_VALUES[2] shows buildMap[2]. A value missing from BUILD_VALUES gives index -1 and
        // an ArrayIndexOutOfBoundsException.
        if (params.build != null) {
            String[] labels = context.getResources().getStringArray(R.array.buildMap);
            int idx = Arrays.asList(BodyParams.BUILD_VALUES).indexOf(params.build);
            buildView.setText(labels[idx]);
            buildView.setTag(BodyParams.BUILD_VALUES[idx]);
        }

        // Same positional lookup with PHYS_LEVEL_VALUES and physLevelMap, which must stay aligned.
        if (params.physLevel != null) {
            String[] labels = context.getResources().getStringArray(R.array.physLevelMap);
            int idx = Arrays.asList(BodyParams.PHYS_LEVEL_VALUES).indexOf(params.physLevel);
            physLevelView.setText(labels[idx]);
            physLevelView.setTag(BodyParams.PHYS_LEVEL_VALUES[idx]);
        }

        // Same positional lookup with WEIGHT_INTENSITY_VALUES and weightIntensityMap.
        if (params.weightIntensity != null) {
            String[] labels = context.getResources().getStringArray(R.array.weightIntensityMap);
            int idx = Arrays.asList(BodyParams.WEIGHT_INTENSITY_VALUES).indexOf(params.weightIntensity);
            weightIntensityView.setText(labels[idx]);
            weightIntensityView.setTag(BodyParams.WEIGHT_INTENSITY_VALUES[idx]);
        }
    }

    /**
     * Builds a new BodyParams from the view tags only, passing each as a string. Weight, height,
     * build, physical level and weight intensity are dereferenced without a null check, so their
     * views must carry tags, as bind sets them, or this throws NullPointerException. The other
     * tags may be null and pass through as null.
     */
    public BodyParams collect() {
        Object weight = weightView.getTag();
        Object height = heightView.getTag();
        Object desiredWeight = desiredWeightView.getTag();
        Object neck = neckView.getTag();
        Object arm = armView.getTag();
        Object wrist = wristView.getTag();
        Object breast = breastView.getTag();
        Object belly = bellyView.getTag();
        Object waist = waistView.getTag();
        Object hips = hipsView.getTag();
        Object calf = calfView.getTag();
        Object build = buildView.getTag();
        Object physLevel = physLevelView.getTag();
        Object weightIntensity = weightIntensityView.getTag();

        return new BodyParams(
            weight.toString(),
            height.toString(),
            desiredWeight == null ? null : desiredWeight.toString(),
            neck == null ? null : neck.toString(),
            arm == null ? null : arm.toString(),
            wrist == null ? null : wrist.toString(),
            breast == null ? null : breast.toString(),
            belly == null ? null : belly.toString(),
            waist == null ? null : waist.toString(),
            hips == null ? null : hips.toString(),
            calf == null ? null : calf.toString(),
            build.toString(),
            physLevel.toString(),
            weightIntensity.toString()
        );
    }

}
