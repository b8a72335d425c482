/*
 * Asks for a single runtime permission by reusing RequestMultiplePermissions with a one-element
 * array, and reduces the outcome to one Boolean.
 */
package ui.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.activity.result.c_2;

/**
 * Asks for one runtime permission; the output is whether it was granted. A permission already
 * held is answered at once, without a request.
 */
public final class RequestPermission extends d.a_2<String, Boolean> {

    @Override
    public Intent a(Context context, String permission) {
        // With one element in the array, c reads the result at index 0.
        return new RequestMultiplePermissions().a(context, new String[] {permission});
    }

    @Override
    public d.a_2.a_3<Boolean> b(Context context, String permission) {
        // Checked for this process's pid and uid; a granted permission returns true at once, and
        // null otherwise leaves it to the request.
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            return new d.a_2.a_3<>(true);
        }
        return null;
    }

    @Override
    public Boolean c(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            // A cancelled request or a missing intent counts as denied.
            return false;
        }
        int[] grantResults = intent.getIntArrayExtra(c_2.EXTRA_PERMISSION_GRANT_RESULTS);
        // A missing or empty results array also gives false.
        return grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
