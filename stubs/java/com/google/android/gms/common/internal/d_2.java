package com.google.android.gms.common.internal;

import android.text.TextUtils;

/**
 * Stand-in for Play services' Preconditions.
 */
public final class d_2 {

    /** checkNotEmpty: the text, or IllegalArgumentException when it is null or empty. */
    public static String d(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    /** checkArgument: IllegalArgumentException with the message when the condition is false. */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
