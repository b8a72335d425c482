/*
 * Handles clicks on the login screen's buttons, choosing the provider by the action passed to the
 * constructor: 0 is Facebook, 1 is Google, 2 is VK, and any other value opens a web page. Each
 * provider branch posts two LoginRunnables. The first runs at once and swaps the button for a
 * progress bar, and the second runs 3000 ms later and swaps them back. The branch then starts that
 * provider's sign-in, whose result reaches the activity under request code 52525 for Google or 282
 * for VK.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selrerio.app.android.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.vk.api.sdk.ui.VKWebViewAuthActivity;

import fd.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import rc.c_2;

import s7.b_2;

import sc.e_2;

import t7.k_2;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                new Handler().postDelayed(new LoginRunnable(activity, 3), 0);
                new Handler().postDelayed(new LoginRunnable(activity, 4), 3000);
                // The Facebook branch simulates a click on the activity's native Facebook login
                // button, and that button's own handler starts sign-in.
                activity.loginButtonFacebookNative.performClick();
                break;
            case 1: {
                new Handler().postDelayed(new LoginRunnable(activity, 1), 0);
                new Handler().postDelayed(new LoginRunnable(activity, 2), 3000);
                b_2 client = activity.googleSignInClient;
                Context context = client.a;
                // Implementation 0 is rejected with a NullPointerException; for the rest, mode is
                // one less. For example, 3 gives mode 2, the fallback intent with the APPAUTH
                // action. 4 gives mode 3, the plain sign-in intent, and any other value gives the
                // NO_IMPL action.
                int implementation = client.c();
                int mode = implementation - 1;
                if (implementation == 0) {
                    throw null;
                }
                Intent signInIntent;
                if (mode != 2) {
                    if (mode != 3) {
                        GoogleSignInOptions options = client.d;
                        k_2.a.a("getNoImplementationSignInIntent()");
                        signInIntent = k_2.a(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        signInIntent = k_2.a(context, client.d);
                    }
                } else {
                    GoogleSignInOptions options = client.d;
                    k_2.a.a("getFallbackSignInIntent()");
                    signInIntent = k_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // Request code 52525 lets the activity's result handling tell the Google sign-in
                // result apart from VK's 282.
                activity.startActivityForResult(signInIntent, 52525);
                break;
            }
            case 2: {
                e_2 offlineScope = e_2.OFFLINE;
                new Handler().postDelayed(new LoginRunnable(activity, 5), 0);
                new Handler().postDelayed(new LoginRunnable(activity, 6), 3000);
                Collection scopes = Arrays.asList(new e_2[]{e_2.EMAIL, offlineScope});
                if (c_2.d == null) {
                    z.k_2.t("authManager");
                    throw null;
                }
                int appId;
                // The app id is read from the configuration, and if that throws any exception it
                // is looked up from the activity instead; a resulting id of 0 stops the click with
                // IllegalStateException.
                try {
                    appId = c_2.a().a.b_4;
                } catch (Exception e) {
                    // the configuration is not available, look the app id up from the context
                    appId = c_2.b(activity);
                }
                if (!scopes.contains(offlineScope)) {
                    scopes = i_2.K(scopes, offlineScope);
                }
                if (appId == 0) {
                    throw new IllegalStateException("AppId is empty! Find out how to get your appId at https://vk.com/dev/access_token");
                }
                // A HashSet drops duplicate scopes but has no fixed order, so the joined scope
                // string and the scope name list may list scopes in any order.
                HashSet scopeSet = new HashSet<>(scopes);
                PackageManager packageManager = activity.getPackageManager();
                List<ResolveInfo> authActivities;
                // The VK app counts as installed only if some activity answering the SDK auth
                // action belongs to the com.vkontakte.android package. A null package manager, or
                // no matching activity, sends sign-in to the web view instead.
                if (packageManager == null) {
                    authActivities = null;
                } else {
                    authActivities = packageManager.queryIntentActivities(
                            new Intent("com.vkontakte.android.action.SDK_AUTH", null), PackageManager.MATCH_DEFAULT_ONLY);
                }
                boolean vkAppInstalled = false;
                if (authActivities != null && !authActivities.isEmpty()) {
                    Iterator<ResolveInfo> iterator = authActivities.iterator();
                    while (iterator.hasNext()) {
                        if (z.k_2.a(iterator.next().activityInfo.packageName, "com.vkontakte.android")) {
                            vkAppInstalled = true;
                            break;
                        }
                    }
                }
                // With the app installed, the intent goes straight to its package with client id,
                // revoke set, comma-joined scopes and the redirect URL. Without it, the SDK's web
                // view activity receives app id, scope names and redirect URL in a nested bundle
                // under "vk_auth_params".
                if (vkAppInstalled) {
                    Intent intent = new Intent("com.vkontakte.android.action.SDK_AUTH", null);
                    intent.setPackage("com.vkontakte.android");
                    Bundle bundle = new Bundle();
                    bundle.putInt("client_id", appId);
                    bundle.putBoolean("revoke", true);
                    bundle.putString("scope", i_2.I(scopeSet, ",", null, null, 0, null, null, 62));
                    bundle.putString("redirect_url", "https://oauth.vk.com/blank.html");
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 282);
                } else {
                    Intent intent = new Intent(activity, VKWebViewAuthActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("vk_app_id", appId);
                    ArrayList<String> scopeNames = new ArrayList<>(fd.e_2.C(scopeSet, 10));
                    for (e_2 scope : (HashSet<e_2>) scopeSet) {
                        scopeNames.add(scope.name());
                    }
                    bundle.putStringArrayList("vk_app_scope", new ArrayList<>(scopeNames));
                    bundle.putString("vk_app_redirect_url", "https://oauth.vk.com/blank.html");
                    Intent authIntent = intent.putExtra("vk_auth_params", bundle);
                    activity.startActivityForResult(authIntent, 282);
                }
                break;
            }
            // Any action other than 0, 1 or 2 opens a fixed home page in whatever app handles a
            // VIEW intent for it.
            default:
                Uri uri = Uri.parse("https://homepage.example/");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
