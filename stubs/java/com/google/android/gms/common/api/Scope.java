package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Scope: an OAuth scope, equal by its uri.
 */
public final class Scope {

    /** The scope uri. */
    public final String a;

    public Scope(String uri) {
        this.a = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && a.equals(((Scope) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
