/*
 * Responds to menu item taps on three fragment screens, choosing the behaviour from a kind fixed
 * by whichever constructor ran and casting the stored target back to that fragment type. On the
 * analytics screen it tries to save the chart image. If saving fails, it either reports the error,
 * shows a dialog wired to DialogClickListener, or requests write-storage permission directly. On
 * the add-exercise and exercise-list screens it opens a FavouriteExercisesFragment titled with the
 * favourites string. Every branch returns true, so every tap counts as handled.
 */
package app.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.exercise.AddExerciseFragment;
import app.exercise.ExerciseListFragment;
import app.exercise.FavouriteExercisesFragment;

import com.selrerio.app.android.R;

public final class MenuItemClickListener implements android.view.MenuItem.OnMenuItemClickListener {

        /**
         * Holds 0, 1 or 2 depending on which constructor stored target, so the cast in
         * onMenuItemClick matches the stored object's type.
         */
        public final int kind;
        public final Object target;

        public MenuItemClickListener(AnalyticsFragment fragment) {
            super();
            this.kind = 0;
            this.target = fragment;
        }

        public MenuItemClickListener(AddExerciseFragment fragment) {
            super();
            this.kind = 1;
            this.target = fragment;
        }

        public MenuItemClickListener(ExerciseListFragment fragment) {
            super();
            this.kind = 2;
            this.target = fragment;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            switch (this.kind) {
                case 0: {
                    AnalyticsFragment fragment = (AnalyticsFragment) this.target;
                    // When saving fails, ask for the storage permission if it is missing, otherwise report the failure.
                    if (!fragment.saveChartImage()) {
                        // Below API 23, or when the permission is granted, the failure is reported as a
                        // plain save error with a long toast.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || y0.a_2.a(
                                fragment.mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(fragment.mainActivity,
                                    fragment.E(R.string.graph_saving_failed), Toast.LENGTH_LONG).show();
                        } else if (x0.c_2.d(fragment.mainActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            // The dialog's title and message come from the permission-request
                            // strings; its grant and deny buttons use DialogClickListener kinds 0
                            // and 1, which launch the permission request or show a toast.
                            g9.b_2 builder = new g9.b_2(
                                    fragment.mainActivity, 0);
                            builder.m(R.string.graph_write_storage_permission_requests_title);
                            builder.j(R.string.graph_write_storage_permission_requests_message);
                            androidx.appcompat.app.b_2.a_2 builder2 = builder
                                    .l(R.string.dialog_text_grand,
                                            new DialogClickListener(fragment, 0)).k(
                                            R.string.dialog_text_deny, new
                                                    DialogClickListener(fragment, 1));
                            // Fields c and n are set on the builder's parameters before i() is
                            // called, so they take effect in the dialog it produces.
                            AlertController.b_2 params = builder2.a;
                            params.c = R.drawable.ic_permissions_storage;
                            params.n = false;
                            builder2.i();
                        } else fragment.permissionLauncher.a(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                    }
                    // Returns true even when saving failed, so the tap counts as consumed either
                    // way.
                    return true;
                }
                // Cases 1 and 2 run the same steps on different fragment types. Each reads the
                // title from the fragment's resources and stores it under FRAGMENT_TITLE in the
                // arguments bundle. The new fragment is then handed to the activity's
                // showFragment.
                case 1: {
                    AddExerciseFragment fragment = (AddExerciseFragment) this.target;
                    String title = fragment.A().getString(R.string.menu_option_favourites_exercises);
                    androidx.fragment.app.n_2 favouritesFragment = new FavouriteExercisesFragment();
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_TITLE", title);
                    favouritesFragment.p0(args);
                    fragment.mainActivity.showFragment(favouritesFragment);
                    return true;
                }
                // Only the ExerciseListFragment constructor sets kind 2, so this branch always
                // receives that type.
                default: {
                    ExerciseListFragment fragment = (ExerciseListFragment) this.target;
                    String title = fragment.A().getString(R.string.menu_option_favourites_exercises);
                    androidx.fragment.app.n_2 favouritesFragment = new FavouriteExercisesFragment();
                    Bundle args = new Bundle();
                    args.putString("FRAGMENT_TITLE", title);
                    favouritesFragment.p0(args);
                    fragment.mainActivity.showFragment(favouritesFragment);
                    return true;
                }
            }
        }
    }
