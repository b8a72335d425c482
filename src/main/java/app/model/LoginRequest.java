/*
 * Four public fields that callers set one by one; the class has no constructor logic and no checks
 * of its own.
 */
package app.model;

/**
 * Credentials of one social sign-in, sent to /signup/check. socialType is the login state that
 * LoginActivity.detectLoginState found (1 VK, 2 Facebook, 3 Google).
 */
public final class LoginRequest {

    public int socialType;

    public String socialId;

    public String socialToken;

    public String socialEmail;
}
