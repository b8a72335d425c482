package w5;

/**
 * Stand-in for the Facebook SDK's Profile: the signed-in user, kept by the sign-in in the SDK store.
 */
public final class f0_2 {

    /** Key of the profile id in the SDK store. */
    public static final String KEY_ID = "profile_id";

    /** The user id. */
    public final String c;

    public f0_2(String id) {
        this.c = id;
    }

    /** The current profile, or null before a sign-in. */
    public static f0_2 a() {
        String id = u_2.preferences().getString(KEY_ID, null);
        return id == null ? null : new f0_2(id);
    }
}
