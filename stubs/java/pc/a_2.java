package pc;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for awesome-app-rating's PreferenceUtil: the "awesome_app_rate" preferences that count launches and hold the dialog state. */
public final class a_2 {
    /** How many launches were counted since the first start or the last "later". */
    public static int a(Context context) {
        return b(context).getInt("launch_times", 0);
    }

    /** The rating preferences. */
    public static SharedPreferences b(Context context) {
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
    }
}
