package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a fragment transaction (BackStackRecord): collects operations, then commits them. */
public class a_2 {

    /** The manager the operations run on. */
    public final FragmentManager manager;
    /** The collected operations, run in order on commit. */
    public final List<Runnable> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replaces the fragments in a container with this one (replace). */
    public a_2 e(final int containerId, final Fragment fragment) {
        ops.add(new Runnable() {
            @Override
            public void run() {
                manager.replace(containerId, fragment, null);
            }
        });
        return this;
    }

    /** Runs the collected operations (commit). */
    public void c() {
        // Runs at once here, while AndroidX's commit only schedules the transaction on the main
        // thread.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }
}
