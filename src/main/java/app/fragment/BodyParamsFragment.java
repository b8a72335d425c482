/*
 * Loads the user's body parameters for the selected date and makes each measurement button and
 * choice row open an editor for them. onCreateView looks up eleven buttons and three layouts.
 * onViewCreated fetches the parameters for selectedDate, and the response callback does the rest.
 * It deserializes "settingsbodyparams" into BodyParams, binds it to a single BodyParamsForm, and
 * passes that form to every field listener, so all editors work on the same form. Listeners are
 * attached only after a response arrives, so until then this code gives the views no click
 * handlers.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.autocomplete.ApiRequest;
import app.bodyparams.BuildField;
import app.bodyparams.LimbMeasureField;
import app.bodyparams.MeasureField;
import app.bodyparams.PhysLevelField;
import app.bodyparams.TrunkMeasureField;
import app.bodyparams.WeightIntensityField;
import app.dashboard.BodyParamsForm;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.dialog.ScrollableInfoClickListener;
import app.model.ModelDeserializer;
import body.BodyParams;

public final class BodyParamsFragment extends DatePickerFragment {

    public static final int DEFAULT_FLAG = 0;

    public MaterialButton neckButton;

    public MaterialButton breastButton;

    public MaterialButton armButton;

    public MaterialButton wristButton;

    public MaterialButton bellyButton;

    public MaterialButton waistButton;

    public MaterialButton hipsButton;

    public MaterialButton calfButton;

    public MaterialButton weightButton;

    public MaterialButton heightButton;

    public MaterialButton desiredWeightButton;

    public LinearLayout buildLayout;

    public LinearLayout physLevelLayout;

    public LinearLayout weightIntensityLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The views are stored in fields because the response callback in onViewCreated attaches
        // listeners to them later.
        rootView = inflater.inflate(R.layout.fragment_bodyparams, container, false);

        neckButton = rootView.findViewById(R.id.button_bodyparams_neck);
        breastButton = rootView.findViewById(R.id.button_bodyparams_breast);
        armButton = rootView.findViewById(R.id.button_bodyparams_arm);
        wristButton = rootView.findViewById(R.id.button_bodyparams_wrist);
        bellyButton = rootView.findViewById(R.id.button_bodyparams_belly);
        waistButton = rootView.findViewById(R.id.button_bodyparams_waist);
        hipsButton = rootView.findViewById(R.id.button_bodyparams_hips);
        calfButton = rootView.findViewById(R.id.button_bodyparams_gastrocnemius);
        weightButton = rootView.findViewById(R.id.button_bodyparams_weight);
        heightButton = rootView.findViewById(R.id.button_bodyparams_height);
        desiredWeightButton = rootView.findViewById(R.id.button_bodyparams_desiredweight);
        buildLayout = rootView.findViewById(R.id.layout_bodyparams_build);
        physLevelLayout = rootView.findViewById(R.id.layout_bodyparams_physlevel);
        weightIntensityLayout = rootView.findViewById(R.id.layout_bodyparams_weightintensity);

        return rootView;
    }

    @Override
    public boolean isCalendarEnabled() {
        // Enables the DatePickerFragment calendar for this screen.
        return true;
    }

    @Override
    public void onViewCreated() {
        // The base class runs first, and selectedDate, set on the request next, is a base-class
        // field.
        super.onViewCreated();

        final ApiRequest request = new ApiRequest(rootView.getContext(), 14);
        // Ties the fetch to the selected date, so the form shows that day's parameters.
        request.setDate(selectedDate);
        request.get(new ResponseCallback(rootView.getContext()) {
            @Override
            public void onResponse(final Context c, final JsonObject response) {
                final JsonObject bodyparamsObject = response.get("settingsbodyparams").getAsJsonObject();

                // A Gson instance with ModelDeserializer registered for BodyParams, used only for
                // this one object.
                final Gson dataGson = new GsonBuilder().registerTypeAdapter(BodyParams.class, new ModelDeserializer(3)).create();
                final BodyParams bodyparams = dataGson.fromJson(bodyparamsObject, BodyParams.class);

                // the callback's own context, not the parameter
                final BodyParamsForm form = new BodyParamsForm(context);
                // This single form is shared by every field listener below, so all edits go to one
                // BodyParams binding.
                form.bind(bodyparams);

                // The int argument only has meaning together with the field class: 0, for example,
                // is used for breast with LimbMeasureField, arm with MeasureField and belly with
                // TrunkMeasureField. The view passed in is the same button that gets the listener.
                neckButton.setOnClickListener(new LimbMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_neck),
                        2
                ));

                breastButton.setOnClickListener(new LimbMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_breast),
                        0
                ));

                armButton.setOnClickListener(new MeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_arm),
                        0
                ));

                wristButton.setOnClickListener(new MeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_wrist),
                        3
                ));

                bellyButton.setOnClickListener(new TrunkMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_belly),
                        0
                ));

                waistButton.setOnClickListener(new MeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_waist),
                        2
                ));

                hipsButton.setOnClickListener(new TrunkMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_hips),
                        2
                ));

                calfButton.setOnClickListener(new LimbMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_gastrocnemius),
                        1
                ));

                weightButton.setOnClickListener(new LimbMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_weight),
                        3
                ));

                heightButton.setOnClickListener(new MeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_height),
                        1
                ));

                desiredWeightButton.setOnClickListener(new TrunkMeasureField(
                        context,
                        form,
                        rootView.findViewById(R.id.button_bodyparams_desiredweight),
                        1
                ));

                // The three choice fields get the row's value view, not the row itself, while the
                // click listener goes on the whole row.
                buildLayout.setOnClickListener(new BuildField(
                        context,
                        form,
                        rootView.findViewById(R.id.value_bodyparams_build)
                ));

                // The info icon is found by the tag "icon". The layout must have a child with that
                // tag, or findViewWithTag returns null and this call throws.
                buildLayout.findViewWithTag("icon").setOnClickListener(new ScrollableInfoClickListener(
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_build),
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_build_info)));


                // Same pattern as the build row: a PhysLevelField editor on the row, plus its own
                // info dialog on the icon.
                physLevelLayout.setOnClickListener(new PhysLevelField(
                        context,
                        form,
                        rootView.findViewById(R.id.value_bodyparams_physlevel)
                ));

                physLevelLayout.findViewWithTag("icon").setOnClickListener(new ScrollableInfoClickListener(
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_physlevel),
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_physlevel_info)));

                // Same pattern for weight intensity, the last of the three choice rows.
                weightIntensityLayout.setOnClickListener(new WeightIntensityField(
                        context,
                        form,
                        rootView.findViewById(R.id.value_bodyparams_weightintensity)
                ));

                weightIntensityLayout.findViewWithTag("icon").setOnClickListener(new ScrollableInfoClickListener(
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_weightintensity),
                        BodyParamsFragment.this.getString(R.string.title_settings_bodyparams_weightintensity_info)));
            }

            @Override
            public void onRequestStart(final Context c) {
                // The progress indicator is shown while the request runs and hidden when it
                // finishes.
                progress.showProgress();
            }

            @Override
            public void onRequestFinish(final Context c) {
                progress.hideProgress();
            }
        });
    }
}
