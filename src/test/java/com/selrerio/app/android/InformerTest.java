/*
 * Tests for the informer screen. The @Before method sets the user's birthday and sign-up day, and
 * each test adds weights, girths or a goal, or wraps the server's informer handler. It then opens
 * the screen and checks the figures and texts shown. The figures come from the server's reply, so
 * the asserted numbers follow from the stored data through the arithmetic in the comments. All
 * dates are built from today, so the results don't depend on the day the tests run.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fragment.InformerFragment;

import backend.Server;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.time.LocalDate;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InformerTest extends AppTest {

    @Before
    public void signedUpUser() throws Exception {
        // 36 years old today, 180 cm, signed up 20 days ago at 82.5 kg
        user.birthday = LocalDate.now().minusYears(36).minusDays(1).toString();
        // The weight at sign-up, 82,5 kg, is shown as the user's first weight.
        user.since = LocalDate.now().minusDays(20).toString();
    }

    /** Clicks a row and returns the text of the info dialog it opens. */
    public String info(int id) {
        activity.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.scrollableText)).getText().toString();
    }

    @Test
    public void showsTheFiguresTheServerComputedFromTheUsersData() throws Exception {
        // This later weight, 80,5 kg, taken ten days after sign-up, is the current one.
        user.weights.put(LocalDate.now().minusDays(10).toString(), 80.5);
        user.bodyparams.put("neck", "35");
        user.bodyparams.put("waist", "80");
        user.bodyparams.put("hips", "100");
        user.bodyparams.put("desiredweight", "75");
        start();
        // Lets delayed main looper tasks due within 3 s run before the gauge and texts are read.
        idle(3000);

        assertEquals("80,5 кг", text(R.id.value_informer_weight));
        assertEquals("82,5 кг", text(R.id.value_informer_firstweight));
        assertEquals("75,0 кг", text(R.id.value_informer_desiredweight));
        assertEquals("Осталось сбросить", text(R.id.value_informer_remainweight_text));
        // 80.5 − 75 = 5.5.
        assertEquals("5,5 кг", text(R.id.value_informer_remainweight));
        // BMI 80.5 / 1.8² = 24.8: needle there, normal centre
        SpeedView gauge = activity.findViewById(R.id.speedViewBMI);
        // 80.5 / 3.24 = 24.85, which is within 0.01 of 24.8.
        assertEquals(24.8f, gauge.m, 0.01f);
        assertEquals(activity.getColor(R.color.colorBMInormal), gauge.centerCircleColor);
        assertEquals(0.3f, gauge.sections.get(1).startOffset, 0);
        // girths 35/80/100 (US Navy, women): 27 % fat, 80.5 × 0.73 lean
        assertEquals("27 %", text(R.id.value_informer_fatpercentage));
        assertEquals("58,7 кг", text(R.id.value_informer_leanbodymass));
        // (10·80.5 + 625·1.8 − 5·36 − 161) × 1.55 − 550 (0.5 kg a week down)
        assertEquals("1913", text(R.id.value_informer_recommendedkcal));
        assertEquals("2,9 л", text(R.id.value_informer_water_balance));
        // 80.5 kg is over 110 % of the ideal 71.3 kg
        assertEquals("90", text(R.id.value_informer_bodyscore));
        assertEquals(activity.getString(R.string.title_informer_bodyscore_recommendation_weight_is_slightly_high),
                ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.informerBodySuggestions)).getChildAt(0)).getText());
        // 2 kg lost in 10 days: 5.5 kg more take 27.5 days
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(System.currentTimeMillis() + 2376000000L)),
                text(R.id.value_informer_prediction));
        assertEquals(activity.getString(R.string.title_informer_fat_percentage_info), info(R.id.layout_informer_fatpercentage));

        // Each toggle is pressed before its click, as a real touch would press it; the prediction
        // text opens and the suggestions close.
        View toggle = activity.findViewById(R.id.predictionExpandTextButton);
        toggle.setPressed(true);
        toggle.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.value_informer_prediction_text).getVisibility());
        toggle = activity.findViewById(R.id.bodyScoreExpandTextButton);
        toggle.setPressed(true);
        toggle.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.informerBodySuggestions).getVisibility());
    }

    @Test
    public void withoutGirthsAndGoalTheRowsTellWhatIsNeeded() throws Exception {
        start();

        // Without girths, neither fat percentage nor lean mass can be shown, so their info dialogs
        // give the texts that say what is needed.
        assertEquals(activity.getString(R.string.title_informer_fat_percentage_info_require), info(R.id.layout_informer_fatpercentage));
        assertEquals(activity.getString(R.string.title_informer_leanbodymass_info_require), info(R.id.layout_informer_leanbodymass));
        // With no goal, the remaining weight is measured toward the ideal weight instead: 82.5 −
        // 71.3 = 11.2.
        assertEquals(activity.getString(R.string.title_informer_prediction_info_require), text(R.id.value_informer_prediction_text));
        // toward the ideal 71.3 kg
        assertEquals("11,2 кг", text(R.id.value_informer_remainweight));
    }

    @Test
    public void anEarlierDayShowsThatDaysWeight() throws Exception {
        user.weights.put(LocalDate.now().minusDays(10).toString(), 80.5);
        start();
        InformerFragment earlier = new InformerFragment();
        Bundle args = new Bundle();
        // Fifteen days ago falls after sign-up but before the 80,5 kg weighing, so that day's
        // weight is still 82,5.
        args.putString("FRAGMENT_DATE", LocalDate.now().minusDays(15).toString());
        earlier.p0(args);
        show(earlier);

        // The screen's last request carries the chosen date.
        assertEquals(LocalDate.now().minusDays(15).toString(), server.calls.get(server.calls.size() - 1).get("date"));
        assertEquals("82,5 кг", text(R.id.value_informer_weight));
    }

    @Test
    public void withoutABodyScoreOneMessageTellsOfTooLittleDataOnEachReload() throws Exception {
        // The usual handler is kept so the wrapper can delegate to it and drop only the body
        // score.
        Server.Handler informer = server.handlers.get("/informer/get");
        server.handlers.put("/informer/get", call -> {
            JsonObject reply = informer.handle(call);
            reply.getAsJsonObject("informer").remove("bodyscore");
            return reply;
        });
        start();
        // tapped twice before the reply: both replies fill the screen shown
        activity.navDrawerIcon.performClick();
        activity.navDrawerIcon.performClick();
        TestApp.settle();

        ViewGroup suggestions = activity.findViewById(R.id.informerBodySuggestions);
        // Exactly one child: each reload replaces the message instead of adding another.
        assertEquals(1, suggestions.getChildCount());
        assertEquals(activity.getString(R.string.title_informer_bodyscore_text_not_enought_data),
                ((TextView) suggestions.getChildAt(0)).getText().toString());
    }
}
