package t7;

/**
 * Stand-in for Play services' GoogleSignInOptionsExtensionParcelable: an extension of the sign-in
 * options.
 */
public final class a_2 {

    /** The extension type. */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
