/*
 * Robolectric tests of the profile screen. Each test opens the screen from the navigation entry
 * and drives a row's dialog the way a user would. After TestApp.settle, it checks both the
 * inherited user record and the value the row now shows. The edit helper covers the text rows. The
 * choice and date rows are driven inline, since their dialogs hold a radio list or a DatePicker
 * instead of an EditText.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    /**
     * Runs before every test, so each starts from a user whose email is set; the email tests
     * compare against this value.
     */
    @Before
    public void signedUpUser() throws Exception {
        user.email = "anna@example.com";
    }

    /**
     * Goes through start() first, so the activity exists before the drawer entry is clicked.
     */
    public void open() throws Exception {
        start();
        click(R.id.nav_profile);
    }

    /** Types into a text row's dialog and saves. */
    public void edit(int row, String value) throws Exception {
        activity.findViewById(row).performClick();
        // The row's click must open an AlertDialog holding R.id.editText; getLatestDialog returns
        // the newest dialog, so that is the one typed into.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling runs the queued work, so callers can assert on the saved state right after this
        // returns.
        TestApp.settle();
    }

    @Test
    public void fieldsEditedThroughTheirDialogsAreSaved() throws Exception {
        open();
        assertEquals("Женский", text(R.id.value_profile_sex));
        assertEquals("1 мая 1990 г.", text(R.id.value_profile_birthday));
        edit(R.id.layout_profile_city, "Казань");
        assertEquals("Казань", user.city);
        assertEquals("Казань", text(R.id.value_profile_city));

        activity.findViewById(R.id.layout_profile_sex).performClick();
        // Id 0 is the first radio button in this dialog; the assertions below show that it stands
        // for male.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(0)).setChecked(true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("male", user.sex);
        assertEquals("Мужской", text(R.id.value_profile_sex));

        activity.findViewById(R.id.layout_profile_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so month 2 is March and the stored value becomes
        // 1991-03-03.
        picker.updateDate(1991, 2, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("1991-03-03", user.birthday);
        assertEquals("3 марта 1991 г.", text(R.id.value_profile_birthday));
        // The city saved earlier survives the later sex and birthday saves.
        assertEquals("Казань", user.city);
    }

    @Test
    public void westOfUtcWithArabicDigitsTheBirthdayPickerOpensAtTheStoredDayAndSavesInLatinDigits() throws Exception {
        westOfUtcInArabic();
        open();
        activity.findViewById(R.id.layout_profile_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Day 1 is the stored 1990-05-01, so the picker opens on the stored day and not on the one
        // before it.
        assertEquals(1, picker.getDatePicker().getDayOfMonth());
        // Month 4 is May; the saved string must use Latin digits even though the locale writes
        // Arabic ones.
        picker.updateDate(1990, 4, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("1990-05-02", user.birthday);
    }

    @Test
    public void aSaveTheServerRefusesLeavesTheProfileAsItWas() throws Exception {
        open();
        edit(R.id.layout_profile_email, "not an address");
        // The refused email leaves both the record and the row unchanged.
        assertEquals("anna@example.com", user.email);
        assertEquals("anna@example.com", text(R.id.value_profile_email));

        edit(R.id.layout_profile_fullname, "Анна Петрова");
        // The next save of another field still sends the old email, so the refused value was not
        // kept for later requests.
        assertEquals("anna@example.com", server.calls.get(server.calls.size() - 1).get("email"));
        assertEquals("Анна Петрова", user.fullName);
    }

    @Test
    public void theEmailTheAccountGaveCannotBeChanged() throws Exception {
        // A user whose email equals socialemail has the email row locked.
        user.socialemail = user.email;
        open();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.layout_profile_email).performClick();
        // No new dialog appears: the newest dialog is still the one from before the click.
        assertSame(before, ShadowDialog.getLatestDialog());
        // The locked row is drawn at half opacity.
        assertEquals(0.5f, activity.findViewById(R.id.layout_profile_email).getAlpha(), 0);
    }
}
