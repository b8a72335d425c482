package com.vk.api.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the VK SDK's web sign-in screen: hands back one local account at once.
 */
public class VKWebViewAuthActivity extends Activity {

    /** Id of the local account the sign-in hands back. */
    public static final String LOCAL_USER_ID = "100001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tokenData = "access_token=vk-" + UUID.randomUUID() + "&expires_in=0&user_id=" + LOCAL_USER_ID
                + "&email=vk.user@mail.example&https_required=1";
        setResult(RESULT_OK, new Intent().putExtra("extra-token-data", tokenData));
        finish();
    }
}
