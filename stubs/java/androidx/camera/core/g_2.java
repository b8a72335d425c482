package androidx.camera.core;

import w5.u_2;

/**
 * Stand-in for an R8 enum-unboxing helper (not CameraX): values are enum ordinals + 1, 0 is null.
 */
public final class g_2 {

    /** The ordinal; 0 (null) throws NullPointerException. */
    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** Facebook RequestCodeOffset: the request code (1 is Login). */
    public static int d(int value) {
        return u_2.i_3 + b(value);
    }

    /** Sign-in provider as the server names it: 1 VK, 2 Facebook, 3 Google. */
    public static String i(int value) {
        switch (b(value)) {
            case 0:
                return "vkontakte";
            case 1:
                return "facebook";
            case 2:
                return "google";
            default:
                return null;
        }
    }
}
