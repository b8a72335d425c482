package f;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AppCompatActivity: a fragment activity whose action bar is a toolbar of its layout
 * (the activity's theme must then have no window action bar, as with AppCompat).
 */
public class j_2 extends FragmentActivity {

    /** Installs the support action bar (the AppCompatDelegate). */
    public final Delegate delegate = new Delegate();
    /** The wrapper of the current framework action bar. */
    public a_2 actionBar;

    /** Returns the delegate (getDelegate). */
    public Delegate s() {
        return delegate;
    }

    /** Returns the action bar, or null when there is none (getSupportActionBar). */
    public a_2 t() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (actionBar == null || actionBar.bar != bar) {
            actionBar = new a_2(bar);
        }
        return actionBar;
    }

    /** Returns the action bar, or null when there is none. */
    public a_2 getSupportActionBar() {
        return t();
    }

    /** Installs a toolbar as the activity's action bar (the AppCompatDelegate). */
    public class Delegate {

        /** Makes the toolbar the action bar (setSupportActionBar). */
        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
