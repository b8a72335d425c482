/*
 * Receives the boolean result of the permission request. It tries to save the chart again and
 * shows one long toast when saving could not happen.
 */
package app.permission;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.selrerio.app.android.R;

import app.fragment.AnalyticsFragment;

/**
 * Takes the answer to the storage permission asked for saving the analytics chart: granted saves
 * the chart again, refused tells that it could not be saved.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final AnalyticsFragment fragment;

    public PermissionResultCallback(AnalyticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Boolean granted) {
        // Because of short-circuiting, saveChartImage runs only when granted is TRUE. A null or
        // false answer goes straight to the toast, and so does a granted save that returns false.
        if (!Boolean.TRUE.equals(granted) || !fragment.saveChartImage()) {
            Toast.makeText(fragment.mainActivity, fragment.getString(R.string.graph_saving_failed), Toast.LENGTH_LONG).show();
        }
    }
}
