package app.lifecycle;

/** Stand-in for Glide's LifecycleListener: told when its fragment or activity starts, stops and is destroyed. */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
