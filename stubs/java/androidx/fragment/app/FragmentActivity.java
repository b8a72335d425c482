package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.c_2;

/**
 * Stand-in for FragmentActivity (with the parts of ComponentActivity the code uses): an activity
 * that hosts fragments, adds their options menus to its own and hands activity results to launchers.
 */
public class FragmentActivity extends Activity {

    /** Runs the activity's default back handling (the OnBackPressedDispatcher). */
    public final OnBackPressedDispatcher h = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            FragmentActivity.super.onBackPressed();
        }
    });
    /** The fragments of this activity. */
    public final FragmentManager fragmentManager = new FragmentManager(this);
    /** Whether the activity is between onResume and onPause. */
    public boolean resumed;
    /** The launchers waiting for a result, by request code. */
    public final SparseArray<c_2<?>> launchers = new SparseArray<>();

    /** Returns the fragment manager (getSupportFragmentManager). */
    public FragmentManager p() {
        return fragmentManager;
    }

    /** Returns the fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return p();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Fragments resume inside onResume in this stub; AndroidX's FragmentActivity resumes them
        // later, from onPostResume.
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        fragmentManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.dispatchDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragmentManager.dispatchCreateOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragmentManager.dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    /** Starts a launcher's request under a fresh request code. */
    public void launch(c_2<?> launcher, Intent intent, Bundle options) {
        // Request codes count up from 0x10000 here, skipping codes in use, while AndroidX's
        // ActivityResultRegistry picks them at random above that value.
        int requestCode = 0x10000 + launchers.size();
        while (launchers.get(requestCode) != null) {
            requestCode++;
        }
        launchers.put(requestCode, launcher);
        if (c_2.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            requestPermissions(intent.getStringArrayExtra(c_2.EXTRA_PERMISSIONS), requestCode);
        } else {
            startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2<?> launcher = launchers.get(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launchers.remove(requestCode);
        launcher.deliver(resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        c_2<?> launcher = launchers.get(requestCode);
        if (launcher == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        launchers.remove(requestCode);
        Intent data = new Intent()
                .putExtra(c_2.EXTRA_PERMISSIONS, permissions)
                .putExtra(c_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        launcher.deliver(RESULT_OK, data);
    }
}
