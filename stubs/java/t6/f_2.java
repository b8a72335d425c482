package t6;

/**
 * Stand-in for the Facebook SDK's LoginResult; the session itself is in Profile and AccessToken.
 */
public final class f_2 {
}
