/*
 * Handles positive-button clicks for ten unrelated dialogs, and the kind fixed by each constructor
 * chooses the behaviour. Each constructor stores its three arguments in target, view and data, and
 * onClick casts them back to that constructor's types, so kind and field contents must match.
 * Delete confirmations build an ApiRequest on the dialog's context and pass it a callback holding
 * the adapter and a progress indicator. Radio-choice dialogs either update a value view or send a
 * SettingsSaveRequest. Kinds 8 and 9 handle the buttons that log under the awesome_app_rating tag.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.q_2;
import androidx.fragment.app.FragmentActivity;

import app.autocomplete.ApiRequest;
import app.bodyparams.ChoiceField;
import app.bodyparams.ChoiceFieldCallback;
import app.favourites.FavouriteExercisesCallback;
import app.profile.ChoiceFieldEditor;
import app.profile.ChoiceFieldSaveCallback;
import app.profile.SexFieldEditor;
import app.settings.upload.SettingsSaveRequest;
import app.ui.FeedbackOpener;
import body.BodyParams;
import chart.WaterAmounts;
import ui.ProgressIndicator;
import app.exercise.ExerciseEntry;
import favourite.FavouriteItem;
import app.favourites.Favourite;
import app.diary.HistoryItem;
import picker.RadioChoiceListener;
import app.user.ProfileData;

import java.util.Arrays;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick. Each constructor sets a distinct value from 0 to 9, and 9
     * falls to the default branch.
     */
    public final int kind;
    /**
     * What these three fields hold depends on kind. For kinds 0 and 4, view is the history item
     * and data is the progress indicator. For kinds 1, 2 and 7, view is the row view and data is
     * the item. The radio kinds hold a group and a view, in an order that varies by kind.
     */
    public final Object target;
    public final Object view;
    public final Object data;

    /**
     * Kind 6 writes the checked button's tag into the profile's sex field and saves it when it
     * differs from the editor's value.
     */
    public DialogClickListener(final ChoiceFieldEditor me, final RadioGroup radioGroup, final View dialogView) {
        this.kind = 6;
        this.target = me;
        this.view = radioGroup;
        this.data = dialogView;
    }

    /**
     * Kind 5 follows the same radio flow as kind 6 but updates body params, and here the view
     * comes before the radio group.
     */
    public DialogClickListener(final ChoiceField me, final View v, final RadioGroup radioGroup) {
        this.kind = 5;
        this.target = me;
        this.view = v;
        this.data = radioGroup;
    }

    /**
     * Kind 0 deletes an exercise history entry and reloads the list through HistoryReloadCallback,
     * reusing the caller's progress indicator.
     */
    public DialogClickListener(final app.history.ExerciseHistoryAdapter me, final ExerciseEntry historyItem, final ProgressIndicator progress) {
        this.kind = 0;
        this.target = me;
        this.view = historyItem;
        this.data = progress;
    }

    /**
     * Kind 4 is the nutrition counterpart of kind 0, deleting a HistoryItem and refreshing through
     * NutritionRefreshCallback.
     */
    public DialogClickListener(final app.history2.NutritionHistoryAdapter me, final HistoryItem historyItem, final ProgressIndicator progress) {
        this.kind = 4;
        this.target = me;
        this.view = historyItem;
        this.data = progress;
    }

    /**
     * Kind 1 removes a favourite exercise; the row view only supplies the context for a new
     * progress indicator.
     */
    public DialogClickListener(final app.favourites.FavouriteExercisesAdapter me, final View v, final FavouriteItem favouriteItem) {
        this.kind = 1;
        this.target = me;
        this.view = v;
        this.data = favouriteItem;
    }

    /**
     * Kind 2 removes a favourite product, identified by its product's id.
     */
    public DialogClickListener(final app.favourites2.FavouriteProductsAdapter me, final View v, final Favourite favouriteItem) {
        this.kind = 2;
        this.target = me;
        this.view = v;
        this.data = favouriteItem;
    }

    /**
     * Kind 3 shows the chosen radio option in a value view without any request.
     */
    public DialogClickListener(final RadioChoiceListener me, final RadioGroup radioGroup, final View dialogView) {
        this.kind = 3;
        this.target = me;
        this.view = radioGroup;
        this.data = dialogView;
    }

    /**
     * Kind 7 sends a delete whose value comes from the water amounts object.
     */
    public DialogClickListener(final app.zenlarex.ZenlaRexAdapter me, final View v, final WaterAmounts waterAmounts) {
        this.kind = 7;
        this.target = me;
        this.view = v;
        this.data = waterAmounts;
    }

    /**
     * Kind 8: the activity is passed on to nc.f_2.a.d, and the builder supplies the context used
     * for preferences.
     */
    public DialogClickListener(final nc.g_2 dialogOptions, final FragmentActivity activity, final AlertDialog.Builder dialogBuilder) {
        this.kind = 8;
        this.target = dialogOptions;
        this.view = activity;
        this.data = dialogBuilder;
    }

    /**
     * Kind 9 is handled by the default branch, which reads the e field of the first argument.
     */
    public DialogClickListener(final mc.a_2 button, final Context context, final nc.g_2 dialogOptions) {
        this.kind = 9;
        this.target = button;
        this.view = context;
        this.data = dialogOptions;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                final app.history.ExerciseHistoryAdapter self1 = (app.history.ExerciseHistoryAdapter) target;
                final ExerciseEntry historyItem1 = (ExerciseEntry) view;
                final ProgressIndicator progress1 = (ProgressIndicator) data;
                // The request and its callback use the dialog's context. The indicator is the one
                // supplied when the listener was built.
                final Context dialogContext1 = ((Dialog) dialog).getContext();
                final ApiRequest apiRequest1 = new ApiRequest(dialogContext1, 5);

                // The history entry's id, as a string, is the request value that delete() sends.
                apiRequest1.value = String.valueOf(historyItem1.id);
                apiRequest1.delete(new HistoryReloadCallback(self1, dialogContext1, progress1));
                break;

            case 1:
                final app.favourites.FavouriteExercisesAdapter self2 = (app.favourites.FavouriteExercisesAdapter) target;
                final View v2 = (View) view;
                final FavouriteItem item2 = (FavouriteItem) data;
                final Context dialogContext2 = ((Dialog) dialog).getContext();
                final ApiRequest apiRequest2 = new ApiRequest(dialogContext2, 6);
                // The indicator wraps the row view's context, while the request uses the dialog's.
                final ProgressIndicator progress2 = new ProgressIndicator(v2.getContext());

                // Uses the id of the exercise inside the favourite item.
                apiRequest2.value = String.valueOf(item2.exercise.id);
                apiRequest2.delete(new FavouriteExercisesCallback(self2, dialogContext2, progress2));
                break;

            case 2:
                final app.favourites2.FavouriteProductsAdapter self5 = (app.favourites2.FavouriteProductsAdapter) target;
                final View v5 = (View) view;
                final Favourite item5 = (Favourite) data;
                final Context dialogContext5 = ((Dialog) dialog).getContext();
                final ApiRequest apiRequest5 = new ApiRequest(dialogContext5, 8);
                final ProgressIndicator progress5 = new ProgressIndicator(v5.getContext());

                // Product deletes pass the id through setProduct instead of the value field used
                // by the other delete kinds.
                apiRequest5.setProduct(String.valueOf(item5.product.id));
                apiRequest5.delete(new app.favourites2.FavouriteProductsCallback(self5, dialogContext5, progress5));
                break;

            case 3:
                final RadioChoiceListener self3 = (RadioChoiceListener) target;
                final RadioGroup radioGroup3 = (RadioGroup) view;
                final View dialogView3 = (View) data;

                // A checked id of -1 means nothing is selected; the value view then keeps its old
                // contents and the dialog is only dismissed.
                if (radioGroup3.getCheckedRadioButtonId() != -1) {
                    final q_2 radioButton = dialogView3.findViewById(radioGroup3.getCheckedRadioButtonId());
                    final String value = radioButton.getTag().toString();

                    // The label is read at the index the tag has in values, so labels must run
                    // parallel to values. For example, values {"m","f"}, labels {"Male","Female"}
                    // and tag "f" give index 1 and show "Female".
                    int nameIndex = Arrays.asList(self3.values).indexOf(value);
                    String name = self3.labels[nameIndex];

                    // The user sees the label, while the view's tag holds the raw value.
                    self3.valueView.setText(name); // text
                    self3.valueView.setTag(value); // Value
                }

                // Dismissal happens whether or not a choice was made.
                dialog.dismiss();
                break;

            case 4:
                final app.history2.NutritionHistoryAdapter self4 = (app.history2.NutritionHistoryAdapter) target;
                final HistoryItem historyItem4 = (HistoryItem) view;
                final ProgressIndicator progress4 = (ProgressIndicator) data;
                final Context dialogContext4 = ((Dialog) dialog).getContext();
                final ApiRequest apiRequest4 = new ApiRequest(dialogContext4, 11);
                apiRequest4.value = String.valueOf(historyItem4.id);
                apiRequest4.delete(new app.history2.NutritionRefreshCallback(self4, dialogContext4, progress4));
                break;

            case 5:
                final ChoiceField self5_2 = (ChoiceField) target;
                final View v5_2 = (View) view;
                final RadioGroup radioGroup5_2 = (RadioGroup) data;
                // The checked button is looked up in v5_2, and its tag carries the option's value.
                final RadioButton value5_2 = (o9.a_2) v5_2.findViewById(radioGroup5_2.getCheckedRadioButtonId());

                // Only a changed value is uploaded; picking the current one just closes the
                // dialog.
                if (value5_2.getTag().toString().equals(self5_2.currentValue()) == false) {
                    // applyValue returns the BodyParams to upload, and that object becomes both
                    // the request payload and the callback's argument.
                    BodyParams payload5_2 = self5_2.applyValue(value5_2.getTag().toString());

                    ProgressIndicator progress5_2 = new ProgressIndicator(self5_2.context);
                    // Kind 2 makes execute post the body-params fields.
                    SettingsSaveRequest request5_2 = new SettingsSaveRequest(self5_2.context, 2);

                    request5_2.payload = payload5_2;
                    request5_2.execute(new ChoiceFieldCallback(self5_2, self5_2.context, progress5_2, payload5_2));
                }

                dialog.dismiss();
                break;

            case 6:
                final ChoiceFieldEditor self6 = (ChoiceFieldEditor) target;
                final RadioGroup radioGroup6 = (RadioGroup) view;
                final View dialogView6 = (View) data;

                // With nothing checked, the profile is left unchanged.
                if (radioGroup6.getCheckedRadioButtonId() != -1) {
                    final RadioButton value6 = (o9.a_2) dialogView6.findViewById(radioGroup6.getCheckedRadioButtonId());

                    if (value6.getTag().toString().equals(self6.getValue()) == false) {
                        final String corrValue6 = value6.getTag().toString();
                        // This kind only works with a SexFieldEditor, whose profileStore supplies
                        // the profile that gets the new sex value.
                        final ProfileData payload6 = ((SexFieldEditor) self6).profileStore.getProfile();
                        payload6.sex = corrValue6;

                        ProgressIndicator progress6 = new ProgressIndicator(self6.context);
                        // Kind 3 is not 2, so execute takes its profile branch and posts sex,
                        // birthday, city, full name and email.
                        SettingsSaveRequest request6 = new SettingsSaveRequest(self6.context, 3);

                        request6.payload = payload6;
                        request6.execute(new ChoiceFieldSaveCallback(self6, self6.context, progress6, payload6));
                    }
                }

                dialog.dismiss();
                break;

            case 7:
                final app.zenlarex.ZenlaRexAdapter self7 = (app.zenlarex.ZenlaRexAdapter) target;
                final View v7 = (View) view;
                final WaterAmounts waterAmounts7 = (WaterAmounts) data;
                final Context dialogContext7 = ((Dialog) dialog).getContext();
                final ApiRequest apiRequest7 = new ApiRequest(dialogContext7, 15);
                final ProgressIndicator progress7 = new ProgressIndicator(v7.getContext());

                // The value sent is the amounts object's minValue.
                apiRequest7.value = String.valueOf(waterAmounts7.minValue);
                apiRequest7.delete(new app.zenlarex.ZenlaRexRequest(self7, dialogContext7, progress7));
                break;

            case 8: {
                final nc.g_2 dialogOptions8 = (nc.g_2) target;
                final FragmentActivity activity8 = (FragmentActivity) view;
                final AlertDialog.Builder dialogBuilder8 = (AlertDialog.Builder) data;

                // In this branch and the next, every log call is made only when oc.a_2.a is true.
                if (oc.a_2.a) {
                    Log.d("awesome_app_rating", "Confirm button clicked.");
                }

                // The object at dialogOptions8.h.e is cast to mc.b_2. When it is null, only a log
                // line results and the flow below still runs.
                final mc.b_2 confirmListener8 = (mc.b_2) dialogOptions8.h.e;

                if (confirmListener8 != null) {
                    confirmListener8.i(nc.f_2.b);
                } else if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "Confirm button has no click listener.");
                }

                // The nc.f_2.b value given to the confirm listener also picks the next dialog, and
                // equality counts as above. For example, a threshold ordinal of 7 gives 3.5, so
                // 4.0 leads to RATING_STORE and 3.0 to FEEDBACK_MAIL.
                final float rating8 = nc.f_2.b;
                final pc.b_2 threshold8 = dialogOptions8.e;
                final nc.h_2 dialogType8;

                // The threshold's ordinal is twice its star rating
                if (rating8 >= threshold8.ordinal() / 2.0F) {
                    if (oc.a_2.a) {
                        Log.i("awesome_app_rating", "Above threshold. Showing rating store dialog.");
                    }

                    dialogType8 = nc.h_2.RATING_STORE;
                } else {
                    if (oc.a_2.a) {
                        Log.i("awesome_app_rating",
                                "Below threshold and custom feedback is disabled. Showing mail feedback dialog.");
                    }

                    // The builder's context, not the activity, opens the preferences.
                    final Context context8 = dialogBuilder8.getContext();

                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "Set dialog agreed.");
                    }

                    // dialog_agreed is stored as true in the private awesome_app_rate preferences
                    // only on this below-threshold path, and apply() writes it without blocking
                    // the click.
                    final SharedPreferences preferences8 = context8.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor8 = preferences8.edit();
                    editor8.putBoolean("dialog_agreed", true);
                    editor8.apply();

                    dialogType8 = nc.h_2.FEEDBACK_MAIL;
                }

                // Both paths end here, handing the options, the chosen dialog type and the
                // activity to nc.f_2.a.d.
                nc.f_2.a.d(dialogOptions8, dialogType8, activity8);
                break;
            }

            default: {
                final mc.a_2 button9 = (mc.a_2) target;

                if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "Mail feedback button clicked.");
                }

                // button9.e is cast to FeedbackOpener; when it is null nothing opens and only an
                // error is logged.
                final FeedbackOpener feedbackOpener9 = (FeedbackOpener) button9.e;

                if (feedbackOpener9 != null) {
                    feedbackOpener9.openFeedback();
                } else if (oc.a_2.a) {
                    Log.e("awesome_app_rating",
                            "Mail feedback button has no click listener and mail settings hasn't been set. Nothing happens.");
                }

                // This info line is logged whenever the flag is set, whatever happened above.
                if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "Additional mail feedback button click listener not set.");
                }
                break;
            }
        }
    }
}
