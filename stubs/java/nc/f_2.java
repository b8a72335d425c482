package nc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Stand-in for awesome-app-rating's DialogManager: shows each step of the rating dialog as an
 * AlertDialog. The rating step has a star bar; confirming goes to the store step when the rating
 * reaches the threshold, else to the mail feedback step. "Later" and "never" store their choice in
 * the rating preferences that the launch conditions read.
 */
public final class f_2 {
    public static final f_2 a = new f_2();
    /** The rating chosen in the rating step. */
    public static float b;

    /** Shows the step type of the dialog that options describe. */
    public void d(final g_2 options, h_2 type, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(options.r);
        if (type == h_2.RATING_OVERVIEW) {
            int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(padding, padding, padding, 0);
            if (options.g != 0) {
                TextView message = new TextView(activity);
                message.setText(options.g);
                layout.addView(message);
            }
            RatingBar ratingBar = new RatingBar(activity);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(options.i ? 1f : 0.5f);
            layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            b = 0f;
            builder.setView(layout);
            builder.setPositiveButton(options.h.textId, (dialog, which) -> confirm(options, activity));
            addLaterAndNever(builder, options, activity);
            AlertDialog dialog = builder.show();
            final Button confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            confirmButton.setEnabled(false);
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                b = rating;
                confirmButton.setEnabled(rating > 0f);
            });
            return;
        }
        if (type == h_2.RATING_STORE) {
            if (options.j != 0) builder.setTitle(options.j);
            if (options.k != 0) builder.setMessage(options.k);
            builder.setPositiveButton(options.l.textId, (dialog, which) -> {
                pc.a_2.b(activity).edit().putBoolean("dialog_agreed", true).apply();
                openStore(activity);
                click(options.l, "Rate now");
            });
            addLaterAndNever(builder, options, activity);
        } else {
            if (options.m != 0) builder.setTitle(options.m);
            if (options.o != 0) builder.setMessage(options.o);
            builder.setPositiveButton(options.p.textId, (dialog, which) -> click(options.p, "Mail feedback"));
            builder.setNegativeButton(options.n.textId, (dialog, which) -> click(options.n, "No feedback"));
        }
        builder.show();
    }

    /** Tells the confirm listener, then shows the store step or, below the threshold, the mail feedback step. */
    private void confirm(g_2 options, Activity activity) {
        if (options.h.e instanceof mc.b_2) ((mc.b_2) options.h.e).i(b);
        if (b >= options.e.ordinal() / 2f) {
            d(options, h_2.RATING_STORE, activity);
        } else {
            pc.a_2.b(activity).edit().putBoolean("dialog_agreed", true).apply();
            // Below the threshold this stub always shows the mail feedback step. The library can
            // be set to show a custom feedback step instead, and that step is not built here.
            d(options, h_2.FEEDBACK_MAIL, activity);
        }
    }

    /** "Later" restarts the counts; "never", shown after enough "later" clicks, stops the dialog for good. */
    private void addLaterAndNever(AlertDialog.Builder builder, final g_2 options, final Activity activity) {
        builder.setNeutralButton(options.c.textId, (dialog, which) -> {
            SharedPreferences preferences = pc.a_2.b(activity);
            preferences.edit().putBoolean("dialog_show_later", true)
                    .putLong("timestamp", System.currentTimeMillis())
                    .putInt("launch_times", 0)
                    .putInt("later_button_clicks", preferences.getInt("later_button_clicks", 0) + 1)
                    .apply();
            click(options.c, "Later");
        });
        if (options.d != null && pc.a_2.b(activity).getInt("later_button_clicks", 0) >= options.f) {
            builder.setNegativeButton(options.d.textId, (dialog, which) -> {
                pc.a_2.b(activity).edit().putBoolean("dialog_do_not_show_again", true).apply();
                click(options.d, "Never");
            });
        }
    }

    private static void click(mc.a_2 button, String name) {
        if (button.e != null) {
            button.e.onClick();
        } else if (oc.a_2.a) {
            Log.i("awesome_app_rating", name + " button has no click listener.");
        }
    }

    /** Opens the app's store page. */
    private static void openStore(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            } catch (ActivityNotFoundException ignored) {
                if (oc.a_2.a) Log.e("awesome_app_rating", "No app can open the store page.");
            }
        }
    }
}
