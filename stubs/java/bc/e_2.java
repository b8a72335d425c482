package bc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for Ion: a named instance whose threads carry out the requests. */
public class e_2 {

    /** Instances by name. */
    public static final Map<String, e_2> j = new HashMap<>();

    public final Context context;
    public final String name;
    /** Runs the network work off the main thread. */
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ion");
        thread.setDaemon(true);
        return thread;
    });

    public e_2(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
