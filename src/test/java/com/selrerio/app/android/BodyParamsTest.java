/*
 * Tests for the body parameter screen. Each test opens the screen from the drawer, edits values
 * through the number picker and choice dialogs, and checks what the server stored, what the screen
 * shows and which calls were made. The screen shows values with a decimal comma, as in "82,5 кг",
 * while the server stores them with a point, as in "180.0".
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BodyParamsTest extends AppTest {

    @Before
    public void openBodyParams() throws Exception {
        start();
        // Clicks the drawer item's view by its id, unlike nav().
        click(R.id.nav_bodyparams);
    }

    public AlertDialog dialog() {
        // Returns the last dialog of any kind, cast; every call reads it afresh, so it always
        // follows whichever dialog was opened last.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void aWeightEditedThroughItsPickerIsSavedAndShown() throws Exception {
        assertEquals("82,5 кг", text(R.id.button_bodyparams_weight));
        assertEquals("180,0 см", text(R.id.button_bodyparams_height));
        activity.findViewById(R.id.button_bodyparams_weight).performClick();
        NumberPicker whole = dialog().findViewById(R.id.numberPickerINT);
        NumberPicker decimal = dialog().findViewById(R.id.numberPickerFRA);
        // The whole-number picker's value indexes its labels, which start at "3" and end at "299",
        // so the number shown is the label at that index, not the value itself.
        assertEquals("82", whole.getDisplayedValues()[whole.getValue()]);
        assertEquals("3", whole.getDisplayedValues()[0]);
        assertEquals("299", whole.getDisplayedValues()[whole.getMaxValue()]);
        // 82,5 splits into 82 on the whole picker and 5 on the decimal one.
        assertEquals(5, decimal.getValue());
        // Two steps down turn 82 into 80; with the decimal 5, the saved weight is 80.5.
        whole.setValue(whole.getValue() - 2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();

        assertEquals("/settings/bodyparams/save", server.calls.get(2).path);
        // The weight is stored under today's ISO date.
        assertEquals(80.5, user.weights.get(LocalDate.now().toString()), 0);
        assertEquals(13, user.bodyparams.size());
        // The height, left untouched, is saved back as "180.0".
        assertEquals("180.0", user.bodyparams.get("height"));
        assertEquals("80,5 кг", text(R.id.button_bodyparams_weight));
        // The informer reads the same weight, so the change shows on another screen too.
        click(R.id.nav_informer);
        assertEquals("80,5 кг", text(R.id.value_informer_weight));
    }

    @Test
    public void aChoiceIsSavedAndAnUnchangedValueSendsNothing() throws Exception {
        // The row's "icon" tag opens its info text, while a click on the row itself opens the
        // choice.
        activity.findViewById(R.id.layout_bodyparams_physlevel).findViewWithTag("icon").performClick();
        assertEquals(activity.getString(R.string.title_settings_bodyparams_physlevel_info),
                ((TextView) dialog().findViewById(R.id.scrollableText)).getText().toString());
        activity.findViewById(R.id.layout_bodyparams_physlevel).performClick();
        ((RadioButton) dialog().findViewById(3)).setChecked(true);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("high", user.bodyparams.get("physlevel"));
        assertEquals("Высокая активность", text(R.id.value_bodyparams_physlevel));

        // From here on, confirming dialogs without changing anything must add no server call.
        int calls = server.calls.size();
        activity.findViewById(R.id.button_bodyparams_height).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.layout_bodyparams_build).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals(calls, server.calls.size());
    }

    @Test
    public void aWholeNumberFromTheServerOpensItsPickerAtThatNumber() throws Exception {
        // Wraps the usual reply and makes the height a whole "180" with no decimal part.
        server.handlers.put("/settings/bodyparams/get", call -> {
            JsonObject reply = backend.BodyParams.get(call);
            reply.getAsJsonObject("settingsbodyparams").addProperty("height", "180");
            return reply;
        });
        // Clicks the drawer item again so the screen reloads through the changed handler.
        click(R.id.nav_bodyparams);
        activity.findViewById(R.id.button_bodyparams_height).performClick();
        NumberPicker whole = dialog().findViewById(R.id.numberPickerINT);
        assertEquals("180", whole.getDisplayedValues()[whole.getValue()]);
        // With no decimal part, the decimal picker opens at 0.
        assertEquals(0, ((NumberPicker) dialog().findViewById(R.id.numberPickerFRA)).getValue());
    }
}
