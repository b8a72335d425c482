/*
 * Each call to a returns the private SharedPreferences file "rate_limit_backoff_storage" for the
 * stored context.
 */
package app.net;

import android.content.Context;

public final class PreferencesProvider extends nd.i_2 implements md.a_2 {
    public final Context context;

    @Override
    public Object a() {
        return this.context.getSharedPreferences("rate_limit_backoff_storage", android.content.Context.MODE_PRIVATE);
    }

    public PreferencesProvider(Context context) {
        super(0);
        this.context = context;
    }
}
