package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.UUID;

/**
 * Stand-in for Play services' Google sign-in screen: hands back one local account at once.
 */
public class SignInHubActivity extends Activity {

    /** Id of the local account the sign-in hands back. */
    public static final String LOCAL_USER_ID = "110000000000000000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No sign-in screen: a fixed local account with a random token returns at once.
        GoogleSignInAccount account = new GoogleSignInAccount(LOCAL_USER_ID, "google-" + UUID.randomUUID(), "google.user@mail.example");
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        finish();
    }
}
