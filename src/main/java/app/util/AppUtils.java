/*
 * Formats numeric strings with localized unit labels, checks arguments and state, clamps numbers,
 * interleaves strings, and converts camera rotations between surface constants and degrees. It
 * also lazily creates shared executor instances, sends log messages under prefixed tags, and
 * checks a runtime permission together with its app-op. The members share no state of their own;
 * the only shared state is the static instance field on each executor class, which the getters
 * fill on first use.
 */
package app.util;

import executor.BackgroundTaskExecutor;
import executor.DirectTaskExecutor;
import executor.HandlerScheduler;
import executor.HolderSource;
import executor.ParallelTaskExecutor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import androidx.core.content.PermissionChecker;

import com.selrerio.app.android.R;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import camera.CameraLog;
import camera.ImageReaderWrapper;

import app.core.ImageReaderHandle;

public class AppUtils {

    public static String formatKcal(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_kcal));
    }

    public static String formatKilogram(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_kilogramm));
    }

    public static String formatGram(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_gramm));
    }

    /** A weighed amount in grams, as formatGram. */
    public static String formatQuantity(Context context, String amount) {
        return formatGram(context, amount);
    }

    public static String formatMilliliter(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_milliliter));
    }

    public static String formatMilliliterWhole(Context context, String amount) {
        return formatWholeWithUnit(amount, context.getString(R.string.text_milliliter));
    }

    public static String formatCentimeter(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_santimeter));
    }

    public static String formatPercent(Context context, String amount) {
        return formatDecimalWithUnit(amount, context.getString(R.string.text_percent));
    }

    /**
     * Gives only the kcal label after a dash and a space, with no amount, for use where a value is
     * missing or shown separately.
     */
    public static String formatKcalPrefix(Context context) {
        return String.format("— %s", context.getString(R.string.text_kcal));
    }

    /**
     * The amount is parsed as a float and rounded to one decimal in the device locale, so "12.34"
     * with unit "kcal" gives "12.3 kcal", or "12,3 kcal" in a locale with a decimal comma. A null
     * or non-numeric amount makes Float.parseFloat throw before anything is formatted.
     */
    public static String formatDecimalWithUnit(String amount, String unit) {
        float value = Float.parseFloat(amount);
        String valueText = String.format(Locale.getDefault(), "%.1f", value);
        return String.format("%s %s", valueText, unit);
    }

    /**
     * Same as formatDecimalWithUnit but with no decimals, so "249.6" becomes "250 ml".
     */
    public static String formatWholeWithUnit(String amount, String unit) {
        float value = Float.parseFloat(amount);
        String valueText = String.format(Locale.getDefault(), "%.0f", value);
        return String.format("%s %s", valueText, unit);
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static int checkNonNegative(int value) {
        checkArgument(value >= 0);
        return value;
    }

    /**
     * Both bounds are inclusive and the low bound is tested first. For value 5 in [0, 3] the
     * message reads "... out of range of [0, 3] (too high)". Locale.US keeps the digits in the
     * message ASCII whatever the device locale is.
     */
    public static int checkInRange(int value, int min, int max, String argumentName) {
        if (value < min) {
            throw new IllegalArgumentException(
                    String.format(Locale.US,
                            "%s is out of range of [%d, %d] (too low)", argumentName, min, max));
        } else if (value > max) {
            throw new IllegalArgumentException(
                    String.format(Locale.US,
                            "%s is out of range of [%d, %d] (too high)", argumentName, min, max));
        }
        return value;
    }

    public static <T> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Builds a platform ImageReader and hands it back inside ImageReaderWrapper, so callers only
     * see the ImageReaderHandle interface. Invalid sizes or a maxImages below one make
     * ImageReader.newInstance throw.
     */
    public static ImageReaderHandle createImageReader(
            int width,
            int height,
            int format,
            int maxImages
    ) {
        android.media.ImageReader nativeReader =
                android.media.ImageReader.newInstance(width, height, format, maxImages);
        return new ImageReaderWrapper(nativeReader);
    }

    /**
     * The lower bound is tested first, so if min is greater than max, every value below min comes
     * back as min. For example, clampFloat(4, 5, 3) returns 5.
     */
    public static float clampFloat(float value, float min, float max) {
        float result;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        } else {
            result = value;
        }
        return result;
    }

    public static int clampInt(int value, int min, int max) {
        int result;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        } else {
            result = value;
        }
        return result;
    }

    /** Alternates the characters of both strings; the first may be at most one character longer. */
    public static String interleave(String first, String second) {
        int differenceOfLength = first.length() - second.length();
        // The difference of 0 or 1 is what lets the loop below walk only the first string. For
        // "abc" and "xy" the result is "axbyc", and "ab" with "xy" gives "axby".
        if (differenceOfLength < 0 || differenceOfLength > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        int lengthOfInterleaveUuid = first.length() + second.length();
        StringBuilder interleavedUuid = new StringBuilder(lengthOfInterleaveUuid);

        for (int i = 0; i < first.length(); i++) {
            interleavedUuid.append(first.charAt(i));

            // The second string runs out one step early when the first is longer, so its character
            // is appended only while one is left.
            if (second.length() > i) {
                interleavedUuid.append(second.charAt(i));
            }
        }

        return interleavedUuid.toString();
    }

    // Each shared instance is created lazily with double-checked locking.
    public static Executor getDirectExecutor() {
        if (DirectTaskExecutor.instance == null) {
            // The lock is the executor class object itself, so any other code that synchronizes on
            // that class contends with these first calls.
            synchronized (DirectTaskExecutor.class) {
                if (DirectTaskExecutor.instance == null) {
                    DirectTaskExecutor.instance = new DirectTaskExecutor(0);
                }
            }
        }
        return DirectTaskExecutor.instance;
    }

    public static Executor getBackgroundExecutor() {
        if (BackgroundTaskExecutor.instance == null) {
            synchronized (BackgroundTaskExecutor.class) {
                if (BackgroundTaskExecutor.instance == null) {
                    BackgroundTaskExecutor.instance = new BackgroundTaskExecutor();
                }
            }
        }
        return BackgroundTaskExecutor.instance;
    }

    public static Executor getParallelExecutor() {
        if (ParallelTaskExecutor.instance == null) {
            synchronized (ParallelTaskExecutor.class) {
                if (ParallelTaskExecutor.instance == null) {
                    ParallelTaskExecutor.instance = new ParallelTaskExecutor();
                }
            }
        }
        return ParallelTaskExecutor.instance;
    }

    public static ScheduledExecutorService getMainScheduledExecutor() {
        if (HolderSource.instance == null) {
            synchronized (HolderSource.class) {
                if (HolderSource.instance == null) {
                    // The scheduler is bound to the main looper, so every task it runs executes on
                    // the main thread.
                    HolderSource.instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return HolderSource.instance;
    }

    /**
     * Formatting uses String.format in the default locale; a format string that does not match its
     * argument throws before anything is logged.
     */
    public static void logDebug(String tag, String fmt, Object arg) {
        Log.d(AppUtils.buildTag(tag), String.format(fmt, arg));
    }

    public static void logDebugVarargs(String tag, String fmt, Object... args) {
        Log.d(AppUtils.buildTag(tag), String.format(fmt, args));
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(AppUtils.buildTag(tag), msg, tr);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(AppUtils.buildTag(tag), msg);
    }

    public static void logVerbose(String tag, String msg) {
        // Unlike the debug, error and info methods, the verbose and warning methods use the tag as
        // given, without the buildTag prefix, both for the loggable check and for the log call.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void logWarning(String tag, String msg) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg);
        }
    }

    public static String buildTag(String tag) {
        // Every debug, error and info message goes under a tag built from this fixed prefix and
        // the caller's tag.
        return TextJoiner.join("TransportRuntime.", tag);
    }

    public static int checkAppOpPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();

        // A permission that is not held at runtime is reported as denied at once, without
        // consulting app-ops.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }

        final String op;
        // Mapping a permission to an app-op and asking AppOpsManager through
        // getSystemService(Class) both need API 23. Below that level the op stays null, so only
        // the runtime check decides.
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }

        // A permission with no app-op behind it counts as granted once the runtime check has
        // passed.
        if (op == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }

        // Without a package name from the context, the first package that shares this uid is used.
        // If no package is found, the permission is reported as denied.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }

        final int mode;
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            // noteProxyOpNoThrow records the operation for the package and returns a mode instead
            // of throwing on a mismatch.
            mode = context.getSystemService(AppOpsManager.class)
                    .noteProxyOpNoThrow(op, packageName);
        } else {
            mode = AppOpsManager.MODE_IGNORED;
        }

        // Only MODE_ALLOWED grants the permission. Any other mode, such as ignored or errored, is
        // reported as an app-op denial, which callers can tell apart from a plain runtime denial.
        return (mode == AppOpsManager.MODE_ALLOWED)
                ? PermissionChecker.PERMISSION_GRANTED
                : PermissionChecker.PERMISSION_DENIED_APP_OP;
    }

    /**
     * Maps the four Surface rotation constants to degrees, so ROTATION_90 gives 90. Any other
     * value throws instead of falling back to zero.
     */
    public static int surfaceRotationToDegrees(int surfaceRotation) {
        final int rotationValue;
        switch (surfaceRotation) {
            case Surface.ROTATION_0:
                rotationValue = 0;
                break;
            case Surface.ROTATION_90:
                rotationValue = 90;
                break;
            case Surface.ROTATION_180:
                rotationValue = 180;
                break;
            case Surface.ROTATION_270:
                rotationValue = 270;
                break;
            default:
                throw new IllegalArgumentException(NumberJoiner.join("Unsupported surface rotation: ",
                        surfaceRotation));
        }

        return rotationValue;
    }

    public static int getRelativeImageRotation(
            int destRotationDegrees,
            int sourceRotationDegrees,
            boolean isOppositeFacing
    ) {
        final int result;
        // For opposite facing, the destination rotation is subtracted, and 360 is added so the
        // result stays non-negative for inputs in [0, 360). For example, source 90 and destination
        // 270 give (90 - 270 + 360) % 360 = 180.
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            // For the same facing, the rotations add up, so source 90 and destination 270 give 360
            // % 360 = 0.
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }

        // The message is built only when debug logging is on for this tag, so the string
        // formatting is skipped in normal runs.
        if (CameraLog.isDebugEnabled("CameraOrientationUtil")) {
            String message = String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, "
                            + "isOppositeFacing=%s, result=%s",
                    destRotationDegrees,
                    sourceRotationDegrees,
                    isOppositeFacing,
                    result);
            CameraLog.debug("CameraOrientationUtil", message);
        }

        return result;
    }

}
