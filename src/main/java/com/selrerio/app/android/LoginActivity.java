/*
 * Runs the login screen. On start it shows the loading screen and looks for an existing Facebook,
 * VKontakte or Google session. If it finds one, it posts that session's id, token and e-mail to
 * /signup/check; if not, it wires the three sign-in buttons and waits. Each sign-in flow comes
 * back through onActivityResult, which stores a VKontakte token or unwraps a Google account before
 * calling checkSignUp. Facebook results go to callbackManager and resume later through the profile
 * tracker. loginState is shared: detectLoginState writes 1, 2 or 3 and checkSignUp consumes it.
 * showLoadingScreen and showLoginScreen switch between the two layouts.
 */
package com.selrerio.app.android;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.g_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ResponseCallback;
import app.model.LoginRequest;
import app.settings.upload.SettingsSaveRequest;
import app.ui.LoginClickListener;
import app.ui.LoginRunnable;

import bc.s_2;

import com.selrerio.app.android.application.SelrerioApplication;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import f.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listeners.SliderItemChangeListener;
import listeners.SignUpResultRunnable;

import rc.f_2;
import rc.o_2;

import s7.b_2;

import u8.h_2;

import w5.f0_2;
import w5.i0_2;
import w5.k_2;
import w5.q_2;
import w5.u_2;

/**
 * Holds the sign-in clients, the current provider state and the views that onCreate binds; every
 * other method reads these fields.
 */
public final class LoginActivity extends j_2 {

    /**
     * loginState starts at this value, and detectLoginState never writes it back, so once a
     * session has been seen the field stays non-zero for this instance.
     */
    public static final int LOGIN_STATE_NONE = 0;

    /**
     * Told by the Facebook profile tracker (LoginProfileTracker) when a profile has loaded.
     */
    public final class LoginHandler {
        /**
         * Runs detection again rather than trusting the Facebook result alone, so whichever
         * session detectLoginState finds first is the one checked.
         */
        public void onProfileLoaded() {
            autologin();
        }
    }

    /**
     * Built in onStart, and only on the branch where no session exists yet.
     */
    public b_2 googleSignInClient;
    /**
     * Set only after a successful VKontakte result; while it is null, checkSignUp reads the token
     * and e-mail saved in settings instead.
     */
    public sc.a_2 vkAccessToken;
    public i0_2 profileTracker;
    public int loginState;
    /**
     * Always a k6.d_2 and final, so the instanceof test in onStart passes for this field.
     */
    public final k_2 callbackManager = new k6.d_2();

    /**
     * These views are bound in onCreate, which Android runs before onStart, so onStart and both
     * screen methods can use them.
     */
    public LoginButton loginButtonFacebookNative;
    public ImageView loginButtonFacebookApp;
    public ImageView loginButtonVkontakte;
    public ImageView loginButtonGoogleApp;
    public LinearLayout layoutScreenLoading;
    public ImageView layoutLogo;
    public ConstraintLayout layoutScreenLogin;
    public ProgressBar progressBarGoogle;
    public ProgressBar progressBarFacebook;
    public ProgressBar progressBarVkontakte;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loading screen goes up before any provider handles the result; the failure paths
        // below switch back to the login screen themselves.
        if (resultCode == Activity.RESULT_OK) {
            showLoadingScreen();
        }
        // Facebook
        if (u_2.i_3 <= requestCode && requestCode < u_2.i_3 + 100 && requestCode == g_2.d(1)) {
            callbackManager.a(requestCode, resultCode, data);
        }
        // VKontakte
        boolean onResultHandled = false;
        if (data != null) {
            sc.b_2 authManager = rc.c_2.d;
            f_2 config = rc.c_2.b;
            Context context = config.a_5;

            if (requestCode == 282) {
                sc.d_2 authResult = null;

                Map<String, String> authData;
                // A serialized token string is preferred; otherwise every extra is copied, and
                // String.valueOf turns a null value into the text "null".
                if (data.hasExtra("extra-token-data")) {
                    authData = zc.i_2.a(data.getStringExtra("extra-token-data"));
                } else if (data.getExtras() != null) {
                    authData = new HashMap<>();
                    Bundle extras = data.getExtras();
                    Set<String> keys = extras.keySet();
                    for (String key : keys) {
                        Bundle bundle = data.getExtras();
                        authData.put(key, String.valueOf(bundle.get(key)));
                    }
                } else {
                    authData = null;
                }
                // A present "error" key means no token is built; if the constructor throws, the
                // failure is logged and authResult stays null, which routes to the error branch.
                if (authData != null && authData.get("error") == null) {
                    try {
                        authResult = new sc.d_2(new sc.a_2(authData), 0, 2);
                    } catch (Exception e) {
                        Log.e(sc.b_2.class.getSimpleName(), "Failed to get VK token", e);
                    }
                }
                // All three checks must hold: RESULT_OK, a built result, and a zero value in
                // authResult.b.
                if (resultCode == Activity.RESULT_OK && authResult != null && !(authResult.b != 0)) {

                    sc.a_2 token = authResult.a;
                    o_2 storage = authManager.a;
                    // Each token field is written into storage under its own key; HashMap
                    // iteration means the writes happen in no fixed order.
                    Map<String, String> additionalParams = new HashMap<>();
                    additionalParams.put("access_token", token.b);
                    additionalParams.put("secret", token.c);
                    additionalParams.put("https_required", token.h ? "1" : "0");
                    additionalParams.put("created", String.valueOf(token.d));
                    additionalParams.put("expires_in", String.valueOf(token.i));
                    additionalParams.put("user_id", token.a.toString());
                    additionalParams.put("email", token.e);
                    additionalParams.put("phone", token.f);
                    additionalParams.put("phone_access_key", token.g);
                    for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
                        storage.b(entry.getKey(), entry.getValue());
                    }
                    // The tracker receives the token string and the secret, fields b and c.
                    rc.j_2 accessTokenTracker = rc.c_2.a();
                    sc.a_2 accessToken = authResult.a;
                    accessTokenTracker.b(accessToken.b, accessToken.c);
                    vkAccessToken = authResult.a;
                    // The token and e-mail are also saved in settings, so checkSignUp can still
                    // read them from a new instance of this activity where vkAccessToken is null.
                    jc.a_2.b_2 tokenEditor = SelrerioApplication.instance
                            .getSettings()
                            .edit();
                    tokenEditor.putString("app_vk_sdk_access_token", vkAccessToken.b);
                    tokenEditor.a.apply();
                    jc.a_2.b_2 emailEditor = SelrerioApplication.instance
                            .getSettings()
                            .edit();
                    emailEditor.putString("app_vk_sdk_email", vkAccessToken.e);
                    emailEditor.a.apply();
                    // Passes 1, the same value detectLoginState uses for VK.
                    checkSignUp(1);
                } else {
                    Bundle codeExtras = data.getExtras();
                    // If there are no extras, the code is 0 and the description is null.
                    int errorCode = codeExtras == null ? 0 : codeExtras.getInt("vw_login_error");
                    Bundle descriptionExtras = data.getExtras();
                    String errorDescription = descriptionExtras == null ? null : descriptionExtras.getString("error");
                    uc.e_2 authException = new uc.e_2(errorCode, errorDescription);
                    showLoginScreen();
                    // No message when the user just cancelled the login.
                    if (!(authException.c == 0 && (authException.d == null
                            || authException.d.length() == 0))) {
                        // The toast uses the context from the rc.c_2.b config, not this activity.
                        Toast.makeText(context, R.string.vk_message_login_error, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Set on success and on failure alike, so a 282 result never reaches super.
                onResultHandled = true;
            }
            if (onResultHandled) {
                // rc.c_2.e() is the same test detectLoginState uses for a VK session; rc.c_2.f()
                // runs only when it reports true.
                if (rc.c_2.e()) {
                    rc.c_2.f();
                }
            }
            if (!onResultHandled) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // Google
        if (requestCode == 52525) {
            b8.a_2 logger = t7.k_2.a;
            s7.c_2 task;
            // There are three cases: null data gives Status.j; a missing account gives the extra's
            // status, or Status.j if that is absent too; a present account gives Status.h.
            if (data == null) {
                task = new s7.c_2(null, Status.j);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount =
                        data.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    if (status == null) {
                        status = Status.j;
                    }
                    task = new s7.c_2(null, status);
                } else {
                    task = new s7.c_2(signInAccount, Status.h);
                }
            }
            GoogleSignInAccount signInAccount = task.d;
            u8.o_2 completedTask;
            // The result succeeds with the account only when task.c.p() holds and the account is
            // non-null; otherwise y7.b_2.a and h_2.a build a failed result from the status.
            if (task.c.p() && signInAccount != null) {
                completedTask = new u8.o_2<>();
                completedTask.f(signInAccount);
            } else {
                completedTask = h_2.a(y7.b_2.a(task.c));
            }
            try {
                // If d throws w7.a_2, the empty catch skips checkSignUp(3), and this method leaves
                // the screens as they are.
                completedTask.d(w7.a_2.class);
                checkSignUp(3);
            } catch (w7.a_2 e) {
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The loading screen shows first; without a session, nothing in onStart switches back, and
        // the delayed LoginRunnable from onResume runs later.
        showLoadingScreen();
        if (detectLoginState()) {
            // Reuses the provider value that detectLoginState just wrote.
            checkSignUp(loginState);
        } else {
            loginButtonFacebookNative.setPermissions(Arrays.asList("public_profile", "email", "user_birthday"));
            // A Facebook sign-in goes on once its profile has loaded.
            profileTracker = new LoginProfileTracker(new LoginHandler());
            // Register the Facebook login callback on the native login button.
            LoginButton loginButton = loginButtonFacebookNative;
            k_2 manager = callbackManager;
            // onSuccess is empty because a Facebook sign-in continues through LoginProfileTracker
            // into LoginHandler.onProfileLoaded.
            w5.o_2<t6.f_2> facebookCallback = new w5.o_2<t6.f_2>() {
                @Override
                public void onSuccess(t6.f_2 loginResult) {
                }

                @Override
                public void onCancel() {
                    showLoginScreen();
                }

                @Override
                public void onError(q_2 error) {
                    // Errors whose message starts with "API Error: URL blocked." get no toast; a
                    // null error or null message still shows it, and every error returns to the
                    // login screen.
                    if (!((error != null) && (error.getMessage() != null) && error.getMessage().startsWith("API Error: URL blocked."))) {
                        Toast.makeText(LoginActivity.this, R.string.fb_message_login_error, Toast.LENGTH_SHORT).show();
                    }
                    showLoginScreen();
                }
            };
            LoginManager loginManager = loginButton.getLoginManager();
            if (!(manager instanceof k6.d_2)) {
                throw new q_2("Unexpected CallbackManager, please use the provided Factory.");
            }
            k6.d_2 callbackManagerImpl = (k6.d_2) manager;
            int facebookRequestCode = g_2.d(1);
            t6.d_2 loginCallback = new t6.d_2(loginManager, facebookCallback);
            // The callback is keyed by g_2.d(1), the code that onActivityResult checks before
            // forwarding to callbackManager.
            callbackManagerImpl.a.put(facebookRequestCode, loginCallback);
            k_2 registeredManager = loginButton.z_3;
            // The button keeps the first manager it was given; a different manager only logs a
            // warning and is not stored.
            if (registeredManager == null) {
                loginButton.z_3 = manager;
            } else if (registeredManager != manager) {
                Log.w(LoginButton.A,
                        "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
            }
            // Build the Google sign-in options from the defaults, requesting the e-mail and an ID token.
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.m;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            // A new set copied from the defaults, so adding and removing scopes here leaves
            // GoogleSignInOptions.m unchanged.
            HashSet<Scope> scopes = new HashSet<>(defaultOptions.d);
            boolean serverAuthCodeRequested = defaultOptions.g;
            boolean forceCodeForRefreshToken = defaultOptions.h;
            String serverClientId = defaultOptions.i;
            Account account = defaultOptions.e;
            String hostedDomain = defaultOptions.j;
            Map<Integer, t7.a_2> extensions = GoogleSignInOptions.w(defaultOptions.k);
            String logSessionId = defaultOptions.l;
            String appId = getString(R.string.com_google_sdk_AppId);
            com.google.android.gms.common.internal.d_2.d(appId);
            // The default server client id must be null or equal to the app id read from
            // resources.
            com.google.android.gms.common.internal.d_2.b(serverClientId == null || serverClientId.equals(appId),
                    "two different server client ids provided");
            // After this add the set is never empty, so the condition below always holds and scope
            // p is always added.
            scopes.add(GoogleSignInOptions.o);
            // q is dropped only when r is also present.
            if (scopes.contains(GoogleSignInOptions.r)) {
                Scope scope = GoogleSignInOptions.q;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.p);
            }
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, appId, hostedDomain, extensions, logSessionId);
            googleSignInClient = new b_2(this, gso);
            // Listener indices 0, 1 and 2 match the Facebook, Google and VKontakte buttons;
            // showLoginScreen gives the logo index 3.
            loginButtonFacebookApp.setOnClickListener(new LoginClickListener(this, 0));
            loginButtonGoogleApp.setOnClickListener(new LoginClickListener(this, 1));
            loginButtonVkontakte.setOnClickListener(new LoginClickListener(this, 2));
        }
    }

    /**
     * Handles the /signup/check reply; request holds the credentials that were sent.
     */
    public final class SignUpCallback extends ResponseCallback {

        /**
         * Starts false and is not changed anywhere in this activity.
         */
        public boolean completed = false;

        /**
         * checkSignUp sets this before performing the request.
         */
        public LoginRequest request;

        public SignUpCallback(Context context) {
            super(context);
        }

        @Override
        public void onStart(Context context) {
            // Runs when the request starts, so a check triggered from the login screen also shows
            // the loading screen.
            showLoadingScreen();
        }

        @Override
        public void onFinish(Context context) {
        }

        @Override
        public void onFailure(Context context, JsonObject data) {
            showLoginScreen();
        }

        @Override
        public void onSuccess(Context context, JsonObject data) {
            // new Handler() binds to the current thread's looper; the reply data is handled one
            // second later by SignUpResultRunnable.
            new Handler().postDelayed(new SignUpResultRunnable(this, data), 1000);
        }

        @Override
        public void onError(Context context, s_2<String> ajaxResponse, Exception e) {
            showLoginScreen();
        }
    }

    /**
     * Fills a LoginRequest from the provider chosen by g_2.b(loginState) and posts it to
     * /signup/check, with SignUpCallback handling the reply.
     */
    public final void checkSignUp(int loginState) {
        LoginRequest loginRequest = new LoginRequest();
        // The raw loginState is stored here; g_2.i converts it when the "socialtype" parameter is
        // built.
        loginRequest.socialType = loginState;
        switch (g_2.b(loginState)) {
            case 0: // Logged in to VK.
                loginRequest.socialId = String.valueOf(rc.c_2.c());
                // The settings fallback defaults to an empty string when nothing was saved.
                loginRequest.socialToken = vkAccessToken == null ? SelrerioApplication.instance.getSettings().getString("app_vk_sdk_access_token", "") : vkAccessToken.b;
                loginRequest.socialEmail = vkAccessToken == null ? SelrerioApplication.instance.getSettings().getString("app_vk_sdk_email", "") : vkAccessToken.e;
                break;
            case 1: // Logged in to Facebook.
                // No e-mail is set for Facebook, only an id and a token.
                loginRequest.socialId = f0_2.a().c;
                loginRequest.socialToken = w5.b_2.a().g;
                break;
            case 2: // Logged in to Google.
                // s7.a_2.a is called three times, once for each field.
                loginRequest.socialId = s7.a_2.a(LoginActivity.this).d;
                loginRequest.socialToken = s7.a_2.a(LoginActivity.this).e;
                loginRequest.socialEmail = s7.a_2.a(LoginActivity.this).f;
                break;
            // Any other value shows the login screen and sends no request.
            default:
                showLoginScreen();
                return;
        }
        SettingsSaveRequest request = new SettingsSaveRequest(this, 1);
        request.payload = loginRequest;
        SignUpCallback callback = new SignUpCallback(this);
        callback.request = loginRequest;
        HashMap<String, String> params = new HashMap<>();
        // The parameters are read back from request.payload, which is the loginRequest built
        // above.
        params.put("socialtype", g_2.i(((LoginRequest) request.payload).socialType));
        params.put("socialid", ((LoginRequest) request.payload).socialId);
        params.put("socialtoken", ((LoginRequest) request.payload).socialToken);
        params.put("socialemail", ((LoginRequest) request.payload).socialEmail);
        request.path = "/signup/check";
        request.params = params;
        request.callback = callback;
        // Starting the request triggers SignUpCallback.onStart, which shows the loading screen.
        request.perform();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        loginButtonFacebookNative = findViewById(R.id.loginButtonFacebookNative);
        loginButtonFacebookApp = findViewById(R.id.loginButtonFacebookApp);
        loginButtonVkontakte = findViewById(R.id.loginButtonVkontakte);
        loginButtonGoogleApp = findViewById(R.id.loginButtonGoogleApp);
        layoutScreenLoading = findViewById(R.id.layout_screen_loading);
        layoutLogo = findViewById(R.id.layoutLogo);
        layoutScreenLogin = findViewById(R.id.layout_screen_login);
        progressBarGoogle = findViewById(R.id.progressBarGoogle);
        progressBarFacebook = findViewById(R.id.progressBarFacebook);
        progressBarVkontakte = findViewById(R.id.progressBarVkontakte);

        ((TextView) findViewById(R.id.layoutTerms)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume posts a new LoginRunnable with index 0, which runs on this thread's looper
        // after 1000 ms.
        new Handler().postDelayed(new LoginRunnable(this, 0), 1000);
    }

    /**
     * True once detectLoginState has found a session, so its sign-up check is already running.
     */
    public final boolean isLoggedIn() {
        // Stays true once any session has been detected, even if that session ends later, because
        // loginState is never reset.
        return loginState != LOGIN_STATE_NONE;
    }

    /**
     * Checks the sign-up of a session found now, or shows the login screen when there is none.
     */
    public final void autologin() {
        // Unlike onStart, this path never wires the buttons; it only checks or falls back to the
        // login screen.
        if (detectLoginState()) {
            checkSignUp(loginState);
        } else {
            showLoginScreen();
        }
    }

    public final boolean detectLoginState() {
        // These values match the arguments onActivityResult passes to checkSignUp: 1 after VK and
        // 3 after Google.
        class LoginState {
            static final int VK = 1;
            static final int FACEBOOK = 2;
            static final int GOOGLE = 3;
        }

        // Facebook is checked first, then VK, then Google, so when several sessions exist Facebook
        // wins.
        if (f0_2.a() != null) {
            loginState = LoginState.FACEBOOK;
            return true;
        }

        if (rc.c_2.e()) {
            loginState = LoginState.VK;
            return true;
        }

        if (s7.a_2.a(this) != null) {
            loginState = LoginState.GOOGLE;
            return true;
        }

        // A false result leaves loginState unchanged.
        return false;
    }

    /**
     * An animation already attached is restarted rather than rebuilt.
     */
    public final void showLoadingScreen() {
        layoutScreenLoading.setVisibility(View.VISIBLE);
        layoutScreenLogin.setVisibility(View.GONE);
        // showLoginScreen clears this animation, so the next call after it builds a fresh set
        // instead of restarting the old one.
        if (layoutScreenLoading.getAnimation() == null) {
            // The set runs both animations at once and multiplies their alphas. At the start and
            // end of a cycle this gives 0.2 × 0.8 = 0.16. At mid-cycle, decelerate gives 0.65 and
            // accelerate gives 0.65, so the product is about 0.42.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.2f, 0.8f);
            fadeInAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            fadeInAnimation.setRepeatMode(AlphaAnimation.RESTART);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator());
            fadeInAnimation.setDuration(1000);

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(0.8f, 0.2f);
            fadeOutAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            fadeOutAnimation.setRepeatMode(AlphaAnimation.RESTART);
            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            fadeOutAnimation.setDuration(1000);

            // Passing false lets each child keep its own interpolator instead of sharing one.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(fadeInAnimation);
            animationSet.addAnimation(fadeOutAnimation);

            layoutScreenLoading.startAnimation(animationSet);
        }
        else {
            layoutScreenLoading.getAnimation().start();
        }
    }

    public final void showLoginScreen() {
        layoutScreenLoading.setVisibility(View.GONE);
        layoutScreenLogin.setVisibility(View.VISIBLE);
        // Clearing here is what lets showLoadingScreen rebuild its pulse on the next call.
        if (layoutScreenLoading.getAnimation() != null) {
            layoutScreenLoading.clearAnimation();
        }
        // The logo uses the same two-part pulse, but at 2000 ms per cycle; it is started once and
        // then restarted.
        if (layoutLogo.getAnimation() == null) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(0.8f, 0.2f);
            fadeOutAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            fadeOutAnimation.setRepeatMode(AlphaAnimation.RESTART);
            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
            fadeOutAnimation.setDuration(2000);

            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.2f, 0.8f);
            fadeInAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            fadeInAnimation.setRepeatMode(AlphaAnimation.RESTART);
            fadeInAnimation.setInterpolator(new DecelerateInterpolator());
            fadeInAnimation.setDuration(2000);

            AnimationSet animationSetLoading = new AnimationSet(false);
            animationSetLoading.addAnimation(fadeOutAnimation);
            animationSetLoading.addAnimation(fadeInAnimation);

            layoutLogo.startAnimation(animationSetLoading);
        }
        else {
            layoutLogo.getAnimation().start();
        }
        // Restores every button and hides every progress bar, undoing any sign-in that was in
        // progress.
        loginButtonFacebookApp.setVisibility(View.VISIBLE);
        progressBarFacebook.setVisibility(View.GONE);
        loginButtonGoogleApp.setVisibility(View.VISIBLE);
        progressBarGoogle.setVisibility(View.GONE);
        loginButtonVkontakte.setVisibility(View.VISIBLE);
        progressBarVkontakte.setVisibility(View.GONE);

        ImageSlider imageSlider = findViewById(R.id.imageSlider);
        // The list of eight slides is rebuilt on each call, using an anonymous ArrayList subclass
        // whose initializer adds the items; each has an empty title and 3 as its third argument.
        List<u5.a_2> slideModels = new ArrayList<u5.a_2>() {{
            add(new u5.a_2(
                    "https://img.app.example/login-slider/vf51es9e1ij7qbdqyx2h.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/2zwyqy0hz64066z4tlhd.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/lazk8difm79anebr3avq.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/tfs31srgcfsedrq11ex8.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/u2i9waonrt6q1s6k7g4b.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/fhvjqhd3b1p1vy8s4j12.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/uiohalwe6gnru9hc99ns.png", "", 3));
            add(new u5.a_2(
                    "https://img.app.example/login-slider/9vbq1xol97j7p8j21gca.png", "", 3));
        }};
        imageSlider.setImageList(slideModels);
        // The listener receives the same slider it is attached to.
        imageSlider.setItemChangeListener(new SliderItemChangeListener(imageSlider));

        // Index 3 is the logo's action in LoginClickListener, alongside the three button indices
        // set in onStart.
        layoutLogo.setOnClickListener(new LoginClickListener(this, 3));
    }
}
