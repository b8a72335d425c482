/*
 * Each constant carries its numeric id, its short server key, and a drawable and a string
 * resource. Both lookups scan values() in declaration order and return the first match. They
 * return null instead of throwing when nothing matches.
 */
package app.meal;

import com.selrerio.app.android.R;

/**
 * The meals of a day in time order. id is sent as "typemeal" and comes back in the diary; key
 * names the meal in the server's per-meal objects.
 */
public enum MealType {
    BREAKFAST(1, "bf", R.drawable.ic_typemeal_breakfast, R.string.typemeal_breakfast),
    BRUNCH(2, "br", R.drawable.ic_typemeal_brunch, R.string.typemeal_brunch),
    LUNCH(3, "ln", R.drawable.ic_typemeal_lunch, R.string.typemeal_lunch),
    AFTERNOON_SNACK(4, "as", R.drawable.ic_typemeal_afternoon_snack, R.string.typemeal_afternoon_snack),
    DINNER(5, "dr", R.drawable.ic_typemeal_dinner, R.string.typemeal_dinner);

    public final int id;
    public final String key;
    public final int iconRes;
    public final int nameRes;

    MealType(int id, String key, int iconRes, int nameRes) {
        this.id = id;
        this.key = key;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    /** The meal whose id reads as code, or null. */
    public static MealType fromCode(String code) {
        for (MealType type : values()) {
            // This compares text, so the code "3" gives LUNCH, while " 3" or "03" give null. A
            // null code also gives null, since equals(null) is false.
            if (String.valueOf(type.id).equals(code)) {
                return type;
            }
        }
        return null;
    }

    /** The meal named key, or null. */
    public static MealType fromKey(String key) {
        for (MealType type : values()) {
            // key.equals(null) is false, so a null key returns null rather than throwing.
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
