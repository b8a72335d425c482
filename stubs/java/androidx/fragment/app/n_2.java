package androidx.fragment.app;

/**
 * Stand-in for the AndroidX Fragment under its shrunk name: the same thing as {@link Fragment}, so
 * an instance is both.
 */
public class n_2 extends Fragment {
}
