package bc;

import android.content.Context;

/** Stands in for Ion's ContextReference of a plain Context (neither Activity nor Service). */
public class b_2 extends c_2.b_2 {

    public b_2(Context context) {
        super(context);
    }
}
