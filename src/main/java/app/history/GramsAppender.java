package app.history;

import android.content.Context;

import app.util.AppUtils;

import com.selrerio.app.android.R;

public final class GramsAppender {

    /* Appends multiplier * grams, formatted with the gram unit, followed by separator */
    public static void appendGrams(Float multiplier, float grams, Context c, StringBuilder sb, String separator) {
        // A multiplier of 1.5 with 200 grams appends 300 plus the gram unit. A null multiplier
        // throws when unboxed.
        sb.append(AppUtils.formatDecimalWithUnit(String.valueOf(multiplier.floatValue() * grams),
            c.getString(R.string.text_gramm)));
        sb.append(separator);
    }

}
