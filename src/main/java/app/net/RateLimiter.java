/*
 * Holds the settings for rate limiting with growing backoff: a base duration, a maximum duration,
 * a backoff factor, a time source and a Store for saved values. The constructor only fills
 * defaults and stores these settings. PreferencesStore puts the Store's long values into the
 * rate_limit_backoff_storage preferences, obtained through pc.c_2.f.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import z.k_2;

public final class RateLimiter {

    public interface Store {

        void remove(String key);
        ed.d_2<Long,Integer> getLongPair(String attemptKey, long defaultValue);

        boolean contains(String key);
        void putLong(String key, long currentTimeMillis);

    }
    public static final class PreferencesStore implements Store {

        public final ed.c_2 preferences ;

        public PreferencesStore(Context context) {
            k_2.i(context, "context");
            preferences = pc.c_2.f(new PreferencesProvider(context));
        }



        @Override
        public ed.d_2<Long,Integer> getLongPair(String key, long defaultValue)
        {
            // The Integer half is always 0. A missing key yields defaultValue.
            return new ed.d_2<Long,Integer>(getPreferences().getLong(key, defaultValue),0) ;
        }

        @Override
        public void remove(String key) {
            SharedPreferences.Editor editor = getPreferences().edit();
            // apply changes the in-memory preferences at once and writes to disk in the
            // background, so a following contains call already sees the removal.
            editor.remove(key).apply();
        }


        @Override
        public boolean contains(String key) {
            return getPreferences().contains(key);
        }


        @Override
        public void putLong( String key, long value) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putLong(key, value).apply();

        }


        public final SharedPreferences getPreferences() {
            return (SharedPreferences)preferences.getValue();
        }
    }

    public final long     duration ;
    public final long     max;
    public final float   backoffFactor;
    /**
     * Supplies the current time as a Long through a. It is used to compare against stored times.
     */
    public final md.a_2<Long> timeProvider;
    public final Store store;



    
    public RateLimiter(Store store, long duration,
                                    long maxDuration,
                                    float backoffFactor, md.a_2 timeProvider,int defaults) {

        // Each set bit in defaults selects the default value of one argument.
        maxDuration = (defaults & 4) != 0 ?duration
        :maxDuration;
        backoffFactor = (defaults & 8) != 0 ?1.5f
                :backoffFactor;
        md.a_2 provider = (defaults & 16) != 0 ?ElapsedTimeProvider.INSTANCE:timeProvider;
        k_2.i(provider, "timeProvider");


        this.store = store;
        this.duration = duration;
        this.max = maxDuration;
        this.backoffFactor = backoffFactor;
        this.timeProvider = provider;

    }


}
