/*
 * Returns SystemClock.elapsedRealtime, in milliseconds since boot, as a boxed Long from a.
 */
package app.net;

import android.os.SystemClock;

public final class ElapsedTimeProvider  extends nd.i_2 implements md.a_2 {

        public static final ElapsedTimeProvider INSTANCE = new ElapsedTimeProvider();

        @Override
        public Object a() {
            return SystemClock.elapsedRealtime();
        }

        public ElapsedTimeProvider() {
            super(0);
        }
    }
