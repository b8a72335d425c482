package f;

import android.app.ActionBar;
import android.content.Context;

/** Stand-in for the AppCompat ActionBar: the framework action bar the activity's toolbar drives. */
public class a_2 {

    /** The framework action bar. */
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows or hides the up arrow (setDisplayHomeAsUpEnabled). */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Shows or hides the up arrow. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        m(showHomeAsUp);
    }

    /** Sets the title (setTitle). */
    public void q(CharSequence title) {
        bar.setTitle(title);
    }

    /** Sets the title. */
    public void setTitle(CharSequence title) {
        q(title);
    }

    /** Returns a context themed for views in the action bar (getThemedContext). */
    public Context e() {
        return bar.getThemedContext();
    }

    /** Returns a context themed for views in the action bar. */
    public Context getThemedContext() {
        return e();
    }
}
