/*
 * Runs the main screen: a toolbar, a navigation drawer with a header, and one fragment container
 * whose content changes as drawer items are picked. At startup it shows either a premium info
 * screen (about one launch in six for non-premium users) or the informer screen. Every screen goes
 * through showFragment, which records it in currentFragment for later use by setFragmentItems. On
 * a fresh creation, onCreate also writes rating-dialog thresholds to shared preferences, counts
 * the launch and shows the rating dialog once the stored conditions hold. The drawer, toolbar and
 * header views must be bound before updatePremiumView and showFragment run, because both use them.
 */
package com.selrerio.app.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.exercise.ExerciseListFragment;
import app.fragment.AnalyticsFragment;
import app.fragment.BodyParamsFragment;
import app.fragment.FeedbackFragment;
import app.fragment.InformerFragment;
import app.fragment.ProfileFragment;
import app.fragment.ProgramNutritionFragment;
import app.fragment.ResultsFragment;
import app.fragment.ZenlaRexFragment;
import app.nutrition.NutritionFragment;
import app.datepicker.DatePickerFragment;
import app.feedback.ErrorInfo;
import app.premium.PremiumInfoFragment;
import app.ui.ActionClickListener;
import app.ui.FeedbackOpener;
import appbar.ToolbarExpandTask;

import com.selrerio.app.android.application.SelrerioApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import f.j_2;

import h.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import nc.g_2;

import chart.PostedUpdateTask;

public final class MainActivity extends j_2 implements NavigationView.OnNavigationItemSelectedListener {

    public static final int INITIAL_STATE = 0;
    /**
     * Set true by the first back press. While it is true, the next back press calls h.b() instead
     * of working the drawer and showing the toast again.
     */
    public boolean backPressedOnce = false;
    /**
     * Used as the action bar title in showFragment. The local title strings in onCreate and
     * showInformerFragment shadow it and only go into fragment arguments.
     */
    public CharSequence title;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public View navHeader;
    public NavigationView navigationView;
    public ImageView navDrawerIcon;
    /**
     * Holds the fragment last passed to showFragment and is read by setFragmentItems. onCreate
     * always ends its screen choice with showFragment, so the field is non-null once onCreate
     * returns.
     */
    public Fragment currentFragment;

    /**
     * Assigned only when onCreate runs with a null savedInstanceState, so it stays null in an
     * activity recreated from saved state.
     */
    public lc.a_2 appRatingManager;

    @Override
    public void onBackPressed() {

        // The second press of a pair takes this branch. The first press falls to the else branch
        // below.
        if (backPressedOnce) {

            h.b();

        } else {

            // Calls b(START) when n(START) returns true and s(START) otherwise, so the first press
            // always acts on the start-side drawer.
            if (drawerLayout.n(GravityCompat.START))
                drawerLayout.b(GravityCompat.START);
            else
                drawerLayout.s(GravityCompat.START);

            backPressedOnce = true;
            Toast.makeText(this, R.string.app_press_back_again, Toast.LENGTH_SHORT).show();
            // The PostedUpdateTask receives this activity and runs 2000 ms after the first press.
            new Handler().postDelayed(new PostedUpdateTask(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // toolbar
        toolbar = findViewById(R.id.toolbar);
        s().y(toolbar);

        // Drawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);
        f.c_2 toggle = new f.c_2(
                this,
                drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // register the toggle as a drawer listener
        if (drawerLayout.v == null) {
            // The listener list is created lazily, so it must exist before the toggle is added to
            // it.
            drawerLayout.v = new ArrayList<>();
        }
        drawerLayout.v.add(toggle);

        // sync the toggle indicator with the drawer state
        toggle.e(toggle.b.n(GravityCompat.START) ? 1.0F : 0.0F);
        f_2 arrowDrawable = toggle.c;
        int contentDescription = toggle.b.n(GravityCompat.START) ? toggle.e : toggle.d;
        // Setting toggle.f after logging means the warning is logged at most once per toggle, even
        // if this check runs again.
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(arrowDrawable, contentDescription);

        // Navigation View
        navigationView = findViewById(R.id.navigation_view);
        navHeader = navigationView.c(R.layout.nav_header_main);

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        // navDrawerIcon must be bound here, before updatePremiumView on the next lines sets its
        // image.
        navDrawerIcon = navHeader.findViewById(R.id.iconNavDrawer);
        navDrawerIcon.setOnClickListener(new ActionClickListener(this));
        // Falls back to an empty header line when the "app_header_line" setting was never stored.
        String name = SelrerioApplication.instance.getSettings().getString("app_header_line", "");
        ((TextView) navHeader.findViewById(R.id.textNavDrawer)).setText(name);

        updatePremiumView(SelrerioApplication.instance.isPremium());

        // Math.random() * 6 lies in [0, 6), so the int cast gives 0 through 5. It equals 0 only
        // when the random value is below 1/6, for example 0.12 * 6 = 0.72 gives 0. Premium users
        // always get the informer screen.
        if ((!SelrerioApplication.instance.isPremium()) && ((int)(Math.random() * 6) == 0)) { // 1/6

            String title = getString(R.string.fragment_title_premium_info);
            Fragment fragment = new PremiumInfoFragment();

            Bundle args = new Bundle();
            args.putString("FRAGMENT_TITLE", title);
            // "startup_random" tells PremiumInfoFragment it was opened by this random startup
            // path. The drawer path passes "drawer" instead.
            args.putString("VIEW_FROM", "startup_random");
            fragment.p0(args);

            showFragment(fragment);

        } else {

            showInformerFragment();

        }

        /*
         *  Настройка Rating Manager
         */
        if (savedInstanceState == null)
        {
            // initialize rating dialog
            appRatingManager = new lc.a_2(this);
            // Only a fresh creation reaches this block, because a recreated activity gets a
            // non-null savedInstanceState. This keeps a recreation, such as after rotation, from
            // counting as a second launch.
            appRatingManager
                .c
                .p.e = new FeedbackOpener(this);

            Context context = appRatingManager.a;

            if (oc.a_2.a) {
                Log.v("awesome_app_rating", "Set minimum launch times to 21.");
            }
            SharedPreferences.Editor minLaunchEditor =
                    context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit();
            // The four thresholds are rewritten on every fresh launch, so values stored earlier
            // under these keys are replaced each time.
            minLaunchEditor.putInt("minimum_launch_times", 21);
            minLaunchEditor.apply();

            if (oc.a_2.a) {
                Log.v("awesome_app_rating", "Set minimum days to 3.");
            }
            SharedPreferences.Editor minDaysEditor =
                    context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit();
            minDaysEditor.putInt("minimum_days", 3);
            minDaysEditor.apply();

            if (oc.a_2.a) {
                Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 42.");
            }
            SharedPreferences.Editor minLaunchAgainEditor =
                    context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit();
            minLaunchAgainEditor.putInt("minimum_launch_times_to_show_again", 42);
            minLaunchAgainEditor.apply();

            if (oc.a_2.a) {
                Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 7.");
            }
            SharedPreferences.Editor minDaysAgainEditor =
                    context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit();
            minDaysAgainEditor.putInt("minimum_days_to_show_again", 7);
            minDaysAgainEditor.apply();

            g_2 dialogOptions = appRatingManager.c;

            dialogOptions.d = new mc.a_2(R.string.dialog_text_never, null);
            dialogOptions.f = 3;
            if (oc.a_2.a) {
                Log.d("awesome_app_rating", "Show rate never button after 3 later button clicks.");
            }

            dialogOptions.i = true;
            // From here on, every log call guarded by oc.a_2.a in this method is skipped,
            // including the debug warning just below.
            oc.a_2.a = false;
            dialogOptions.r = false;
            // With b false, the condition check at the "!appRatingManager.b" test always runs on
            // this path.
            appRatingManager.b = false;
            if (oc.a_2.a) {
                Log.w("awesome_app_rating", "Set debug to false. Don't use this for production.");
            }

            dialogOptions.l.b(R.string.dialog_text_rate);

            dialogOptions.j = R.string.popup_store_rateapp_header;
            dialogOptions.k = R.string.popup_store_rateapp_message;

            dialogOptions.m = R.string.popup_rateapp_send_mail_title;
            dialogOptions.n.b(R.string.dialog_text_cancel);
            dialogOptions.o = R.string.popup_rateapp_send_mail_body;
            dialogOptions.p.b(R.string.dialog_text_send);

            dialogOptions.g = R.string.popup_rateapp_message;
            dialogOptions.h.b(R.string.dialog_text_rate);

            dialogOptions.c.b(R.string.dialog_text_later);

            dialogOptions.e = pc.b_2.FOUR;
            if (oc.a_2.a) {
                Log.d("awesome_app_rating", "Set rating threshold to 4.");
            }

            // Count this launch and show the dialog when its conditions are met
            if (appRatingManager.a.p().I("AwesomeAppRatingDialog") != null) {
                if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
                }
                // This return ends onCreate. Rating setup is its last step, so only the launch
                // count and condition check are skipped.
                return;
            }

            if (oc.a_2.a) {
                Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
            }
            j_2 launchActivity = appRatingManager.a;
            int launchTimes = pc.a_2.a(launchActivity);
            SharedPreferences.Editor launchEditor = pc.a_2.b(launchActivity).edit();
            // The count is stored before the check, so the check already sees this launch. With a
            // stored threshold of 21, the 21st counted launch passes the launch test, since 21 >=
            // 21.
            int newLaunchTimes = launchTimes + 1;
            launchEditor.putInt("launch_times", newLaunchTimes);
            launchEditor.apply();
            if (oc.a_2.a) {
                Log.v("awesome_app_rating", "Increased launch times by 1. It's now " + newLaunchTimes + ".");
            }

            if (!appRatingManager.b) {
                j_2 activity = appRatingManager.a;
                if (oc.a_2.a) {
                    Log.i("awesome_app_rating", "Checking conditions.");
                }
                boolean agreed = pc.a_2.b(activity).getBoolean("dialog_agreed", false);
                boolean doNotShowAgain = pc.a_2.b(activity).getBoolean("dialog_do_not_show_again", false);
                long timestamp = pc.a_2.b(activity).getLong("timestamp", -1L);
                // On the first-ever check there is no stored timestamp, so "now" is stored. The
                // day difference is then 0, which fails any positive day threshold.
                if (timestamp == -1L) {
                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
                    }
                    timestamp = System.currentTimeMillis();
                    SharedPreferences.Editor timestampEditor = pc.a_2.b(activity).edit();
                    timestampEditor.putLong("timestamp", timestamp);
                    timestampEditor.apply();
                }
                boolean laterClicked = pc.a_2.b(activity).getBoolean("dialog_show_later", false);
                long now = System.currentTimeMillis();
                Date startDate = new Date(timestamp);
                Date currentDate = new Date(now);
                // toDays truncates toward zero. For example, 71 hours since the timestamp gives 2
                // days, which is still below a minimum of 3, while 73 hours gives 3 and passes.
                long days = TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - startDate.getTime());
                if (oc.a_2.a) {
                    Log.v("awesome_app_rating", "Is dialog agreed: " + agreed + ".");
                }
                if (oc.a_2.a) {
                    Log.v("awesome_app_rating", "Do not show again: " + doNotShowAgain + ".");
                }

                boolean conditionsMet;
                if (laterClicked) {
                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "Show later button has already been clicked.");
                    }
                    if (oc.a_2.a) {
                        Log.v("awesome_app_rating", "Days between later button click and now: " + days + ".");
                    }
                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "No custom condition to show again was set.");
                    }
                    // After "later" was clicked, the show-again keys decide instead of the
                    // first-show keys. The days are still measured from the stored timestamp. The
                    // defaults of 14 days and 5 launches apply only when those keys are absent
                    // from the preferences that pc.a_2.b returns.
                    conditionsMet = !agreed && !doNotShowAgain
                            && days >= pc.a_2.b(activity).getInt("minimum_days_to_show_again", 14)
                            && pc.a_2.a(activity) >= pc.a_2.b(activity).getInt("minimum_launch_times_to_show_again", 5);
                } else {
                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "No custom condition was set.");
                    }
                    if (oc.a_2.a) {
                        Log.v("awesome_app_rating", "Days between first app start and now: " + days + ".");
                    }
                    if (oc.a_2.a) {
                        Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
                    }
                    // Before any "later" click, the dialog needs no agree and no never flag, at
                    // least the minimum days since the timestamp, and at least the minimum launch
                    // count.
                    conditionsMet = !agreed && !doNotShowAgain
                            && days >= pc.a_2.b(activity).getInt("minimum_days", 3)
                            && pc.a_2.a(activity) >= pc.a_2.b(activity).getInt("minimum_launch_times", 5);
                }

                // A failed check ends onCreate without showing the dialog. The incremented launch
                // count stays stored for the next launch.
                if (!conditionsMet) {
                    if (oc.a_2.a) {
                        Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
                    }
                    return;
                }
            }

            if (oc.a_2.a) {
                Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
            }
            appRatingManager.a();
        }
    }

    /**
     * Used both as the startup default and as the fallback for unmatched drawer items. Its only
     * argument is the title, with no VIEW_FROM entry.
     */
    public final void showInformerFragment() {

        String title = getString(R.string.fragment_title_informer);
        Fragment fragment = new InformerFragment();

        Bundle args = new Bundle();
        args.putString("FRAGMENT_TITLE", title);
        fragment.p0(args);

        showFragment(fragment);
    }

    /**
     * Shows the given fragment in the fragment container and closes the drawer.
     *
     * @param fragment
     */
    public void showFragment(Fragment fragment) {

        // The field is assigned before anything else here, so setFragmentItems sees the new
        // fragment even if a later step throws.
        currentFragment = fragment;

        drawerLayout.b(GravityCompat.START);

        // Every fragment passed here must be a DatePickerFragment, otherwise this cast throws
        // ClassCastException.
        DatePickerFragment datePickerFragment = (DatePickerFragment) fragment;

        // 21 is AppBarLayout's SCROLL (1) | ENTER_ALWAYS (4) | SNAP (16). Fragments whose calendar
        // is disabled get 0, which pins the toolbar in place.
        boolean canScroll = datePickerFragment.isCalendarEnabled();
        // scroll | enterAlways | snap
        ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).a = canScroll ? 21 : 0;

        FragmentManager fragmentManager = p();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);

        fragmentTransaction.e(R.id.fragmentContainer, fragment);
        fragmentTransaction.c();

        f.a_2 actionBar = t();
        actionBar.m(true);

        // The title comes from the activity's title field, not from the FRAGMENT_TITLE argument
        // the caller put in the bundle.
        actionBar.q(title);

        // The toolbar is collapsed after every screen switch, even if search had expanded it.
        setToolbarExpanded(false);
    }

    /**
     * Opens the screen of the drawer item picked, titled as the item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known drawer id maps to a new fragment instance. A repeated pick of the same item
        // therefore replaces the screen with a fresh fragment.
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_nutrition) {
            fragment = new NutritionFragment();
        } else if (id == R.id.nav_exercises) {
            fragment = new ExerciseListFragment();
        } else if (id == R.id.nav_zenlarex) {
            fragment = new ZenlaRexFragment();
        } else if (id == R.id.nav_analytics) {
            fragment = new AnalyticsFragment();
        } else if (id == R.id.nav_results) {
            fragment = new ResultsFragment();
        } else if (id == R.id.nav_bodyparams) {
            fragment = new BodyParamsFragment();
        } else if (id == R.id.nav_profile) {
            fragment = new ProfileFragment();
        } else if (id == R.id.nav_programs) {
            fragment = new ProgramNutritionFragment();
        } else if (id == R.id.nav_feedback) {
            fragment = new FeedbackFragment();
        } else if (id == R.id.nav_premium) {
            fragment = new PremiumInfoFragment();
        } else {
            // Any id not matched above, such as the informer entry, shows the informer screen and
            // skips the shared argument code below.
            showInformerFragment();
            return true;
        }
        Bundle args = new Bundle();
        // The screen title is the drawer item's own text.
        args.putString("FRAGMENT_TITLE", item.getTitle().toString());
        if (id == R.id.nav_premium) {
            // Only the premium screen gets a source tag. It matches the "startup_random" tag set
            // in onCreate.
            args.putString("VIEW_FROM", "drawer");
        }
        fragment.p0(args);
        showFragment(fragment);
        // Returning true marks the picked item as selected in the NavigationView.
        return true;
    }

    /** The fragment manager of this activity. */
    public FragmentManager getFragmentHost() {
        return p();
    }

    public void setFragmentItems(ArrayList<ErrorInfo> items) {

        // Does nothing before any screen has been shown.
        if (currentFragment == null)
            return;

        DatePickerFragment fragment = (DatePickerFragment)currentFragment;
        // When animations are disabled, the items are neither stored nor scheduled, so this call
        // has no effect.
        if (fragment.animationsEnabled) {
            fragment.messageItems = items;
            int animationDelay = 2000;
            // The fragment's own update task runs 2000 ms later on the fragment's handler and sees
            // the items stored on the line above.
            fragment.handler.postDelayed(fragment.updateTask, animationDelay);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home and search ids are consumed here without any action. Every other id goes to the
        // superclass.
        if (id == R.id.home) {

            return true;
        }

        if (id == R.id.action_search) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        f.a_2 actionBar = t();

        final MenuItem searchItem = menu.findItem(R.id.action_search);

        // The listener is attached only when both an action bar and a search item exist. With no
        // search item in the menu, nothing is attached.
        if (actionBar != null && searchItem != null) {

            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // The toolbar collapses only if the search view still reports itself expanded
                    // when the collapse callback fires.
                    if (searchItem.isActionViewExpanded()) {

                        setToolbarExpanded(false);
                    }
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {

                    // The toolbar expands only if the search view is not yet expanded when the
                    // expand callback fires. Returning true lets the expansion proceed.
                    if (!searchItem.isActionViewExpanded()) {

                        setToolbarExpanded(true);
                    }
                    return true;
                }
            });
        }

        return true;
    }

    /**
     * Expands or collapses the toolbar once it is laid out.
     *
     * @param expanded
     */
    public void setToolbarExpanded(boolean expanded) {

        // ToolbarExpandTask receives this activity and the flag, and runs after the toolbar
        // handles its queued work.
        toolbar.post(new ToolbarExpandTask(this, expanded));
    }

    /**
     * @param isPremium
     */
    public void updatePremiumView(boolean isPremium) {

        // "textFlagPremiun" is the id as declared in the layout.
        TextView textView = navHeader.findViewById(R.id.textFlagPremiun);
        if (isPremium) {

            // Premium users do not see the premium drawer entry, so they can only reach that
            // screen through other code paths.
            navigationView
                    .getMenu()
                    .findItem(R.id.nav_premium)
                    .setVisible(false);

            // 1. Change logo color

            textView.setTextColor(getResources().getColor(R.color.colorPremiumTextLine));
            textView.setText(getString(R.string.app_premium_string));
            navDrawerIcon.setImageResource(R.drawable.ic_logo_premium);

        } else {

            // The entry is made visible again, so calling this with false after true restores the
            // non-premium drawer.
            navigationView
                    .getMenu()
                    .findItem(R.id.nav_premium)
                    .setVisible(true);

            // 2. Change logo color

            textView.setTextColor(getResources().getColor(R.color.colorDemoTextLine));
            textView.setText(getString(R.string.app_demo_string));
            navDrawerIcon.setImageResource(R.drawable.ic_login_logo);
        }
    }
}
