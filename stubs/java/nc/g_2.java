package nc;

/** Stand-in for awesome-app-rating's DialogOptions: texts, buttons and rules of the rating dialog. */
public final class g_2 {
    /** "Later" button. */
    public mc.a_2 c = new mc.a_2(android.R.string.cancel, null);
    /** "Never" button, or null for none. */
    public mc.a_2 d;
    /** Ratings at or above this go to the store step, the others to the mail feedback step. */
    public pc.b_2 e = pc.b_2.THREE;
    /** "Later" clicks before the "never" button shows. */
    public int f = 2;
    /** Rating step message. */
    public int g;
    /** Confirm button of the rating step; its listener may be an mc.b_2. */
    public mc.a_2 h = new mc.a_2(android.R.string.ok, null);
    /** Whole stars only. */
    public boolean i;
    /** Store step title and message. */
    public int j;
    public int k;
    /** "Rate now" button of the store step. */
    public mc.a_2 l = new mc.a_2(android.R.string.ok, null);
    /** Mail feedback step title. */
    public int m;
    /** "No feedback" button of the mail feedback step. */
    public mc.a_2 n = new mc.a_2(android.R.string.cancel, null);
    /** Mail feedback step message. */
    public int o;
    /** "Send feedback" button of the mail feedback step. */
    public mc.a_2 p = new mc.a_2(android.R.string.ok, null);
    /** Whether back or an outside tap closes the dialog. */
    public boolean r;
}
