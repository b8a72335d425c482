package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' GoogleSignInOptions: what a Google sign-in asks for.
 */
public final class GoogleSignInOptions {

    /** SCOPE_EMAIL. */
    public static final Scope o = new Scope("email");
    /** OPENID. */
    public static final Scope p = new Scope("openid");
    /** GAMES_LITE. */
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    /** GAMES. */
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user id and basic profile. */
    public static final GoogleSignInOptions m = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(p, new Scope("profile"))), null, false, false, false,
            null, null, new HashMap<>(), null);

    /** Scopes. */
    public final ArrayList<Scope> d;
    /** Account. */
    public final Account e;
    /** ID token requested. */
    public final boolean f;
    /** Server auth code requested. */
    public final boolean g;
    /** Force code for refresh token. */
    public final boolean h;
    /** Server client id. */
    public final String i;
    /** Hosted domain. */
    public final String j;
    /** Extensions. */
    public final ArrayList<t7.a_2> k;
    /** Log session id. */
    public final String l;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, Map<Integer, t7.a_2> extensions,
            String logSessionId) {
        // version is dropped here; Play services keeps it as the options' version code.
        this.d = scopes;
        this.e = account;
        this.f = idTokenRequested;
        this.g = serverAuthCodeRequested;
        this.h = forceCodeForRefreshToken;
        this.i = serverClientId;
        this.j = hostedDomain;
        this.k = new ArrayList<>(extensions.values());
        this.l = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, t7.a_2> w(List<t7.a_2> extensions) {
        Map<Integer, t7.a_2> map = new HashMap<>();
        if (extensions != null) {
            for (t7.a_2 extension : extensions) {
                map.put(extension.a, extension);
            }
        }
        return map;
    }
}
