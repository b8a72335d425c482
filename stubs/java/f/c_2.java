package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer,
 * and its icon turns from bars into an arrow as the drawer opens.
 */
public class c_2 implements DrawerLayout.DrawerListener {

    /** Puts the icon on the toolbar's navigation button. */
    public final Delegate a;
    /** The drawer layout. */
    public final DrawerLayout b;
    /** The icon. */
    public final h.f_2 c;
    /** The navigation button's description while the drawer is closed ("open drawer"). */
    public final int d;
    /** The navigation button's description while the drawer is open ("close drawer"). */
    public final int e;
    /** Whether the hidden-navigation-icon warning was logged. */
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        a = new Delegate(toolbar);
        b = drawerLayout;
        c = new h.f_2(toolbar.getContext());
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
        // The toolbar keeps its own navigation icon until the drawer first opens or closes,
        // because this class has no syncState; in ActionBarDrawerToggle, syncState puts the icon
        // on.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b.n(GravityCompat.START)) {
                    b.b(GravityCompat.START);
                } else {
                    b.s(GravityCompat.START);
                }
            }
        });
    }

    /** Shows how far the drawer is open, 0 to 1 (setPosition). */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        // Besides setting the description, this also sets the icon, while ActionBarDrawerToggle's
        // onDrawerOpened only changes the description.
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.a(c, d);
    }

    /** Puts the icon on a toolbar's navigation button. */
    public static class Delegate {

        /** The toolbar. */
        public final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Says whether the navigation button can show (isNavigationVisible). */
        public boolean b() {
            return true;
        }

        /** Sets the navigation button's icon and description (setActionBarUpIndicator). */
        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
