package androidx.fragment.app;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX FragmentManager: keeps an activity's fragments and takes each through
 * its lifecycle as it is added to a container, paused and removed.
 */
public class FragmentManager {

    /** The activity that hosts the fragments. */
    public final FragmentActivity activity;
    /** The added fragments, oldest first. */
    public final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Returns the added fragment with the given tag, or null (findFragmentByTag). */
    public Fragment I(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Removes the fragments in the container, then adds the fragment and shows its view there. */
    public void replace(int containerId, Fragment fragment, String tag) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId && old != fragment) {
                remove(old);
            }
        }
        add(containerId, fragment, tag);
    }

    /** Attaches and creates the fragment, and puts its view in the container if it makes one. */
    public void add(int containerId, Fragment fragment, String tag) {
        // Only attach, create and view creation run here, synchronously. AndroidX would also start
        // and resume the fragment when its activity is started and resumed.
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.host = activity;
        fragments.add(fragment);
        fragment.G = false;
        fragment.K(activity);
        fragment.checkCalled("onAttach");
        fragment.G = false;
        fragment.M(null);
        fragment.checkCalled("onCreate");
        ViewGroup container = containerId != 0 ? (ViewGroup) activity.findViewById(containerId) : null;
        if (containerId != 0 && container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + fragment);
        }
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            if (container != null) {
                container.addView(fragment.view);
            }
            fragment.G = false;
            fragment.onViewCreated();
            fragment.checkCalled("onViewCreated");
        }
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }

    /** Pauses and destroys the fragment, takes its view out of its container and detaches it. */
    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        // Only onPause and onDestroy run on removal here. AndroidX also calls onStop,
        // onDestroyView and onDetach.
        if (activity.resumed) {
            fragment.G = false;
            fragment.onPause();
            fragment.checkCalled("onPause");
        }
        fragment.G = false;
        fragment.P();
        fragment.checkCalled("onDestroy");
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.view = null;
        fragment.host = null;
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }

    /** Pauses every fragment, as the activity pauses. */
    public void dispatchPause() {
        // Every added fragment is paused here, resumed or not. AndroidX pauses only the fragments
        // that are resumed.
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.G = false;
            fragment.onPause();
            fragment.checkCalled("onPause");
        }
    }

    /** Resumes every fragment, as the activity resumes. */
    public void dispatchResume() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.G = false;
            fragment.onResume();
            fragment.checkCalled("onResume");
        }
    }

    /** Destroys every fragment, as the activity is destroyed. */
    public void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragments.remove(fragment);
            fragment.G = false;
            fragment.P();
            fragment.checkCalled("onDestroy");
            fragment.host = null;
        }
    }

    /** Lets the fragments with menus add their items; true if any did. */
    public boolean dispatchCreateOptionsMenu(Menu menu) {
        boolean any = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.hasMenu) {
                fragment.onCreateOptionsMenu(menu, activity.getMenuInflater());
                any = true;
            }
        }
        return any;
    }

    /** Lets the fragments with menus prepare their items; true if any did. */
    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean any = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.hasMenu) {
                fragment.onPrepareOptionsMenu(menu);
                any = true;
            }
        }
        return any;
    }
}
