/*
 * Searches by identity (==), so a null type matches a null element, and a null array throws
 * NullPointerException.
 */
package app.util;

import app.meal.MealType;

/**
 * Helpers for meal types.
 */
public final class MealUtil {
    /** Whether types holds type. */
    public static boolean contains(MealType[] types, MealType type) {
        for (MealType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }
}
