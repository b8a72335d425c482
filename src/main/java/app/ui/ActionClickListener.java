/*
 * One click listener serves six screens, and its behaviour comes from an action code fixed by
 * whichever constructor built it. The owner field holds that screen, and onClick casts it back to
 * the matching type. Actions 0 and 3 gather form values into a string map and send it through a
 * request object given a path and a callback. Action 2 sends feedback through a loader, and action
 * 4 submits an edited product. Action 1 shows a fragment on the main activity, and action 5
 * switches a barcode scanner's flash.
 */
package app.ui;

import app.loader.DataLoader;
import app.api.ExerciseRequest;
import app.exercise.AddExerciseFragment;
import app.exercise.ExerciseSaveCallback;
import app.fragment.FeedbackFragment;
import app.fragment.ResetTextCallback;
import app.json.Exercise;
import app.nutrition.BarcodeScannerFragment;
import app.nutrition.NewProductFragment;
import app.nutrition.ProductRequestCallback;
import app.nutrition2.ProductSubmitter;
import app.profile.ProfileData;
import app.signup.SignUpRequest;
import app.social.SocialAccount;

import android.view.View;
import android.widget.TextView;

import androidx.camera.core.g_2;

import com.selrerio.app.android.CompleteActivity;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;

import feedback.FeedbackType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code 0 to 5, set only by the constructors; it decides which cast onClick applies to
     * owner, so a code and its owner type must stay paired.
     */
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(final View view) {
        // There is no default branch; a code outside 0 to 5 would make the click do nothing, but
        // no constructor sets one.
        switch (action) {
            case 0: {
                CompleteActivity activity = (CompleteActivity) owner;
                // Today's date as four-digit year, month and day, zero-padded and separated by
                // hyphens, in ASCII digits whatever the default locale.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                // The six signup views carry the chosen values in their tags, not their text; a
                // view with no tag gives null in the profile and then a null map value in the
                // request parameters.
                TextView sexView = activity.findViewById(R.id.value_complete_signup_sex);
                TextView birthdayView = activity.findViewById(R.id.value_complete_signup_birthday);
                TextView buildView = activity.findViewById(R.id.value_complete_signup_build);
                TextView physLevelView = activity.findViewById(R.id.value_complete_signup_physlevel);
                TextView weightView = activity.findViewById(R.id.value_complete_signup_weight);
                TextView heightView = activity.findViewById(R.id.value_complete_signup_height);
                SignUpRequest request = new SignUpRequest(activity, 2);
                request.socialAccount = activity.socialAccount;
                ProfileData profile = new ProfileData(
                        sexView.getTag() == null ? null : sexView.getTag().toString(),
                        birthdayView.getTag() == null ? null : birthdayView.getTag().toString(),
                        buildView.getTag() == null ? null : buildView.getTag().toString(),
                        physLevelView.getTag() == null ? null : physLevelView.getTag().toString(),
                        weightView.getTag() == null ? null : weightView.getTag().toString(),
                        heightView.getTag() == null ? null : heightView.getTag().toString());
                request.profile = profile;
                // Both branches assign the same value, so every request mode gets today's date.
                switch (request.mode) {
                    case 0:
                        request.date = date;
                        break;
                    default:
                        request.date = date;
                        break;
                }
                SignUpCompleteCallback callback = new SignUpCompleteCallback(activity, activity);
                // The social account and profile values are read back through casts on the
                // request's fields, which works because the lines above stored a SocialAccount and
                // a ProfileData there.
                HashMap<String, String> params = new HashMap<>();
                params.put("socialtype", g_2.i(((SocialAccount) request.socialAccount).type));
                params.put("socialid", ((SocialAccount) request.socialAccount).id);
                params.put("socialtoken", ((SocialAccount) request.socialAccount).token);
                params.put("socialemail", ((SocialAccount) request.socialAccount).email);
                params.put("socialfullname", ((SocialAccount) request.socialAccount).fullName);
                params.put("sex", ((ProfileData) request.profile).sex);
                params.put("birthday", ((ProfileData) request.profile).birthday);
                params.put("build", ((ProfileData) request.profile).build);
                params.put("physlevel", ((ProfileData) request.profile).physLevel);
                params.put("weight", ((ProfileData) request.profile).weight);
                params.put("height", ((ProfileData) request.profile).height);
                params.put("date", request.date);
                // Path, parameters and callback are all assigned before execute, the last call on
                // the request.
                request.path = "/signup/complete";
                request.params = params;
                request.callback = callback;
                request.execute();
                break;
            }
            case 1:
                ((MainActivity) owner).showInformerFragment();
                break;
            case 2: {
                FeedbackFragment fragment = (FeedbackFragment) owner;
                // The selected feedback type's key is sent as text next to the typed message;
                // ResetTextCallback receives the fragment and the view's context.
                DataLoader loader = new DataLoader(view.getContext(), 4);
                loader.setFeedback(String.valueOf(((FeedbackType) fragment.feedbackSpinner.getSelectedItem()).key),
                        fragment.feedbackMessage.getText().toString());
                loader.load(new ResetTextCallback(fragment, view.getContext()));
                break;
            }
            case 3: {
                AddExerciseFragment fragment = (AddExerciseFragment) owner;
                // The exercise comes back from JSON stored under "exercise" in the fragment's h
                // bundle; its numeric id then becomes the activity parameter, for example id 42
                // becomes "42".
                Exercise exercise = new Gson().fromJson(fragment.h.getString("exercise"), Exercise.class);
                ExerciseRequest request = new ExerciseRequest(view.getContext());
                String activityId = Integer.toString(exercise.id);
                String amount = fragment.amountInput.getText().toString();
                // The user's chosen date and the fragment's today date are sent separately, as
                // "date" and "systemdate".
                String date = fragment.selectedDate;
                String systemDate = fragment.todayDate;
                request.activity = activityId;
                request.amount = amount;
                request.date = date;
                request.systemDate = systemDate;
                ExerciseSaveCallback callback = new ExerciseSaveCallback(fragment, view.getContext());
                HashMap<String, String> params = new HashMap<>();
                params.put("activity", request.activity);
                params.put("amount", request.amount);
                params.put("date", request.date);
                params.put("systemdate", request.systemDate);
                request.path = "/exercises/add";
                request.params = params;
                request.callback = callback;
                request.execute();
                break;
            }
            case 4: {
                NewProductFragment.ProductEditCallback listener = (NewProductFragment.ProductEditCallback) owner;
                // The edit button is made unclickable before submitting so further taps cannot
                // start another submission; nothing in this method makes it clickable again.
                listener.getFragment().editButton.setClickable(false);
                ProductSubmitter submitter = new ProductSubmitter(listener.getFragment().rootView.getContext(), 1);
                submitter.product = listener.editor.collect();
                submitter.submit(new ProductRequestCallback(listener, listener.getFragment().rootView.getContext()));
                break;
            }
            case 5: {
                BarcodeScannerFragment fragment = (BarcodeScannerFragment) owner;
                // The click is ignored unless the flash is both available and initialized.
                if (fragment.flashAvailable && fragment.flashInitialized) {
                    // every second click turns the flash on
                    boolean enableFlash = fragment.flashClicks.getAndIncrement() % 2L == 0L;
                    fragment.camera.b().j(enableFlash);
                    // The label offers the opposite action, so after the flash is turned on the
                    // button reads as turn off.
                    fragment.flashButton.setText(enableFlash ? R.string.barcode_scanner_turn_off_flash
                            : R.string.barcode_scanner_turn_on_flash);
                }
            }
        }
    }

    /**
     * Each constructor pairs one owner type with one action code, from 0 for CompleteActivity up
     * to 5 for BarcodeScannerFragment.
     */
    public ActionClickListener(CompleteActivity activity) {
        action = 0;
        owner = activity;
    }

    public ActionClickListener(MainActivity activity) {
        action = 1;
        owner = activity;
    }

    public ActionClickListener(FeedbackFragment fragment) {
        action = 2;
        owner = fragment;
    }

    public ActionClickListener(AddExerciseFragment fragment) {
        action = 3;
        owner = fragment;
    }

    public ActionClickListener(NewProductFragment.ProductEditCallback fragment) {
        action = 4;
        owner = fragment;
    }

    public ActionClickListener(BarcodeScannerFragment fragment) {
        action = 5;
        owner = fragment;
    }
}
