/*
 * Shows the user's profile fields and makes them editable. onCreateView inflates the layout and
 * caches the five row layouts. onViewCreated requests the user data, parses its "settingsprofile"
 * object into ProfileData and binds it to a ProfileViewHolder. Each row gets its click handler
 * only after that response arrives, built from the callback's context, the shared holder and the
 * row's value view, so taps before then do nothing. The email row is editable only when the
 * profile allows it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.device.ResponseCallback;
import com.selrerio.app.android.R;
import app.dashboard.ProfileViewHolder;
import app.datepicker.DatePickerFragment;
import app.json.ApiDeserializer;
import app.profile.BirthdayPickerListener;
import app.profile.CityFieldEditor;
import app.profile.EmailFieldEditor;
import app.profile.FullNameFieldEditor;
import app.profile.SexFieldEditor;
import app.request.UserDataRequest;
import app.user.ProfileData;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public final class ProfileFragment extends DatePickerFragment {
    public static final int DEFAULT_ARG = 0;

    /**
     * The row layouts are assigned in onCreateView and read later from the response callback, so
     * they must be set before onViewCreated starts the request.
     */
    public LinearLayout sexLayout;
    public LinearLayout birthdayLayout;
    public LinearLayout cityLayout;
    public LinearLayout fullnameLayout;
    public LinearLayout emailLayout;

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.rootView         = inflater.inflate(R.layout.fragment_profile, container, false);
        this.sexLayout        = rootView.findViewById(R.id.layout_profile_sex);
        this.birthdayLayout   = rootView.findViewById(R.id.layout_profile_birthday);
        this.cityLayout       = rootView.findViewById(R.id.layout_profile_city);
        this.fullnameLayout   = rootView.findViewById(R.id.layout_profile_fullname);
        this.emailLayout      = rootView.findViewById(R.id.layout_profile_email);

        return rootView;
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();

        // The progress indicator is shown while the request runs and hidden when it finishes, and
        // all view work happens in onSuccess.
        new UserDataRequest(this.rootView.getContext(), 2).execute(
                new ResponseCallback(this.rootView.getContext()) {
                    @Override
                    public void onStart(Context context) {
                        progress.showProgress();
                    }

                    @Override
                    public void onFinish(Context context) {
                        progress.hideProgress();
                    }

                    @Override
                    public void onSuccess(Context context, JsonObject response)
                    {
                        JsonObject  data    = response.get("settingsprofile").getAsJsonObject();
                        // The profile is parsed with a fresh Gson using a custom ApiDeserializer,
                        // which defines how JSON maps onto fields. A response without
                        // "settingsprofile" makes get() return null and the chained call throw.
                        ProfileData profile = new GsonBuilder()
                                .registerTypeAdapter(ProfileData.class, new ApiDeserializer(
                                        8
                                ))
                                .create()
                                .fromJson(data, ProfileData.class);

                        // One holder is bound once and then passed to every editor below, so all
                        // rows share the same holder object.
                        ProfileViewHolder holder = new ProfileViewHolder(this.context);
                        holder.bind(profile);

                        // Each editor receives its matching value view, looked up from the root
                        // view when the response arrives.
                        sexLayout.setOnClickListener(new SexFieldEditor(
                                this.context,
                                holder,
                                rootView.findViewById(R.id.value_profile_sex)
                        ));
                        birthdayLayout.setOnClickListener(new BirthdayPickerListener(
                                this.context,
                                holder,
                                rootView.findViewById(R.id.value_profile_birthday)
                        ));
                        cityLayout.setOnClickListener(new CityFieldEditor(
                                this.context,
                                holder,
                                rootView.findViewById(R.id.value_profile_city)
                        ));
                        fullnameLayout.setOnClickListener(new FullNameFieldEditor(
                                this.context,
                                holder,
                                rootView.findViewById(R.id.value_profile_fullname)
                        ));
                        if (profile.emailEnabled) {
                            emailLayout.setOnClickListener(new EmailFieldEditor(
                                    this.context,
                                    holder,
                                    rootView.findViewById(R.id.value_profile_email)
                            ));
                        } else {
                            // When email editing is disabled, the row is dimmed to half opacity
                            // and gets no click listener here.
                            emailLayout.setAlpha(.5f);
                        }
                    }
                });
    }
}
