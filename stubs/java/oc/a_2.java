package oc;

/** Stand-in for awesome-app-rating's RatingLogger: whether the rating code writes its log lines. */
public final class a_2 {
    /** Logging on. */
    public static boolean a = true;
}
