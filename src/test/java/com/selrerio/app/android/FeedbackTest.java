/*
 * Tests for the feedback screen: a message is typed and sent with the screen's button, then the
 * server's stored feedback, the last call's path and the text field are checked. A sent message
 * clears the field, a refused one stays as typed, and in both cases the button ends up enabled.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;

public class FeedbackTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        start();
    }

    /** Types the message and sends it. */
    public EditText send(String message) throws Exception {
        EditText text = activity.findViewById(R.id.feedbackMessage);
        text.setText(message);
        click(R.id.feedbackAddButton);
        return text;
    }

    @Test
    public void feedbackIsSentAndTheTextCleared() throws Exception {
        click(R.id.nav_feedback);
        ((Spinner) activity.findViewById(R.id.feedbackSpinner)).setSelection(1);

        EditText text = send("Добавьте, пожалуйста, учёт сна");

        // The field is cleared only because the server accepted the message.
        assertEquals("", text.getText().toString());
        // Spinner position 1 sends the type "request_feature".
        assertEquals("request_feature", server.feedback.get(0).get("type"));
        assertEquals("Добавьте, пожалуйста, учёт сна", server.feedback.get(0).get("message"));
        assertTrue(activity.findViewById(R.id.feedbackAddButton).isEnabled());
    }

    @Test
    public void anEmptyMessageIsRefused() throws Exception {
        click(R.id.nav_feedback);

        // the app sends it; the server refuses it, and the text stays as typed
        assertEquals("  ", send("  ").getText().toString());
        assertEquals("/feedback/add", server.calls.get(server.calls.size() - 1).path);
        assertTrue(server.feedback.isEmpty());
        assertTrue(activity.findViewById(R.id.feedbackAddButton).isEnabled());
    }
}
