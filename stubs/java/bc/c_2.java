package bc;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

/** Stands in for Ion's ContextReference: the context a request was made from. */
public final class c_2 {

    /** The reference itself. */
    public abstract static class b_2 {
        /**
         * Held strongly, unlike Ion's weak reference, which also checks that the context is still
         * alive.
         */
        public final Context context;

        public b_2(Context context) {
            this.context = context;
        }
    }

    /** A request made from an Activity. */
    public static class a_2 extends b_2 {
        public a_2(Activity activity) {
            super(activity);
        }
    }

    /** A request made from a Service. */
    public static class c_3 extends b_2 {
        public c_3(Service service) {
            super(service);
        }
    }
}
