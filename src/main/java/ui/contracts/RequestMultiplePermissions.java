/*
 * An activity-result contract for requesting several runtime permissions at once. a builds the
 * request intent from the permission array. b answers without launching when the array is empty or
 * every permission is already granted. c turns the returned intent into a map from permission name
 * to granted flag.
 */
package ui.contracts;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.activity.result.c_2;

import m0.h_2;

public final class RequestMultiplePermissions extends d.a_2 {

    @Override
    public Intent a(Context context, Object input) {
        String[] requestedPermissions = (String[]) input;
        return new Intent(c_2.ACTION_REQUEST_PERMISSIONS)
                .putExtra(c_2.EXTRA_PERMISSIONS, requestedPermissions);
    }

    @Override
    public d.a_2.a_3 b(Context context, Object input) {
        String[] permissions = (String[]) input;
        // An empty or null array yields an empty map at once.
        if (permissions == null || permissions.length == 0) {
            return new d.a_2.a_3<>(Collections.emptyMap());
        }
        h_2 grantedPermissions = new m0.a_2<>();
        boolean allGranted = true;
        for (String requestedPermission: permissions) {
            // Every permission is checked, even after one is found missing, so the map is complete
            // when all are granted.
            boolean granted = y0.a_2.a(context, requestedPermission) == PERMISSION_GRANTED;
            grantedPermissions.put(requestedPermission, granted);
            if (!granted) {
                // Permission is not granted
                allGranted = false;
            }
        }
        if (allGranted) {
            return new d.a_2.a_3<>(grantedPermissions);
        }
        // If any permission is missing, no synchronous result is given.
        return null;
    }

    @Override
    public Object c(int resultCode, Intent intent) {
        // A cancelled result or a missing intent gives an empty map, not an error.
        if (resultCode != RESULT_OK || intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra(c_2.EXTRA_PERMISSIONS);
        int[] grantResults = intent.getIntArrayExtra(c_2.EXTRA_PERMISSION_GRANT_RESULTS);
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        // Pairs names with results by index. For example, names {CAMERA, RECORD_AUDIO} with
        // results {0, -1} give CAMERA=true and RECORD_AUDIO=false. The loop runs over the names'
        // length, so grantResults must be at least as long.
        for (int i = 0, size = permissions.length; i < size; i++) {
            result.put(permissions[i], (grantResults[i] == PERMISSION_GRANTED));
        }
        return result;
    }
}
