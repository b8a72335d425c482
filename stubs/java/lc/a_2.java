package lc;

/** Stand-in for awesome-app-rating's AppRating.Builder: the activity, the debug switch and the options of the rating dialog. */
public final class a_2 {
    public final f.j_2 a;
    /** Debug: show on every start. */
    public boolean b;
    public final nc.g_2 c = new nc.g_2();

    public a_2(f.j_2 activity) {
        this.a = activity;
    }

    /** Shows the rating dialog now. */
    public void a() {
        nc.f_2.a.d(c, nc.h_2.RATING_OVERVIEW, a);
    }
}
