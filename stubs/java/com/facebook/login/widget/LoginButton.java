package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import w5.k_2;
import w5.u_2;

/**
 * Stand-in for the Facebook SDK's LoginButton: a click signs in and hands the result to the
 * callback manager set on it.
 */
public class LoginButton extends Button {

    /** Log tag. */
    public static final String A = "LoginButton";

    /** The callback manager that gets the sign-in result; the first one set is kept. */
    public k_2 z_3;

    public List<String> permissions = new ArrayList<>();

    private final LoginManager loginManager = new LoginManager();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    /** Permissions asked for at sign-in. */
    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }

    /** Signs in: the result comes back through the callback manager under the login request code. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (z_3 != null) {
            // Reports RESULT_OK at once with an empty intent, ignoring permissions; the real
            // button opens Facebook's login flow or logs out a signed-in user.
            z_3.a(u_2.i_3, Activity.RESULT_OK, new Intent());
        }
        return handled;
    }

    /** The activity the button is in (getActivity). */
    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows the tooltip text by the button (displayToolTip). */
    public void i(String text) {
        // A Toast replaces the real tooltip bubble.
        android.widget.Toast.makeText(getContext(), text, android.widget.Toast.LENGTH_LONG).show();
    }
}
