package android.support.v4.media;

/** Stand-in for an R8 marker class: a parameter type that only tells constructors apart; no value of it is passed. */
public final class a_2 {

    private a_2() {
    }
}
