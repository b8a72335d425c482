package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.c_2;

/**
 * Stand-in for the AndroidX Fragment: a piece of screen that its {@link FragmentManager} attaches to
 * an activity, creates, shows in a container view and destroys when it is replaced.
 */
public class Fragment {

    /** The arguments (mArguments). */
    public Bundle h;
    /** Set by each lifecycle hook of this class; checked after the hook (mCalled). */
    public boolean G;
    /** The activity this fragment is attached to, or null. */
    public FragmentActivity host;
    /** The view made by onCreateView, or null. */
    public View view;
    /** The container view id given to the transaction. */
    public int containerId;
    /** The tag given to the transaction, or null. */
    public String tag;
    /** Whether this fragment adds items to the options menu (mHasMenu). */
    public boolean hasMenu;

    /** Called when attached to its activity (onAttach). */
    public void K(Context context) {
        G = true;
    }

    /** Called once after attaching (onCreate). */
    public void M(Bundle savedInstanceState) {
        G = true;
    }

    /** Makes this fragment's view; null means no view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is made and shown (the same hook as {@link #Z()}). */
    public void onViewCreated() {
        // Runs with no view or saved state, unlike AndroidX's onViewCreated(View, Bundle), and its
        // manager here checks that the call reached this class, which AndroidX does not check for
        // onViewCreated.
        Z();
    }

    /** Called once the view is made and shown. */
    public void Z() {
        G = true;
    }

    /** Adds this fragment's items to the activity's options menu. */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /** Prepares the options menu before it shows (the same hook as {@link #V(Menu)}). */
    public void onPrepareOptionsMenu(Menu menu) {
        V(menu);
    }

    /** Prepares the options menu before it shows. */
    public void V(Menu menu) {
    }

    /** Called when the activity pauses or this fragment is being removed. */
    public void onPause() {
        G = true;
    }

    /** Called when the activity resumes again. */
    public void onResume() {
        G = true;
    }

    /** Called when this fragment is being destroyed, after its view left the screen. */
    public void P() {
        G = true;
    }

    /** Sets the arguments (setArguments). */
    public void p0(Bundle args) {
        // Always stored in this stub; AndroidX throws IllegalStateException when the fragment is
        // added and its state is already saved.
        h = args;
    }

    /** Sets the arguments. */
    public void setArguments(Bundle args) {
        p0(args);
    }

    /** Returns the arguments. */
    public Bundle getArguments() {
        return h;
    }

    /** Says whether this fragment has options menu items (setHasOptionsMenu). */
    public void r0(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (host != null) {
                host.invalidateOptionsMenu();
            }
        }
    }

    /** Says whether this fragment has options menu items. */
    public void setHasOptionsMenu(boolean hasMenu) {
        r0(hasMenu);
    }

    /** Returns the activity's context, or null when not attached (getContext). */
    public Context j() {
        return host;
    }

    /** Returns the activity's context, failing when not attached (requireContext). */
    public Context A() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    /** Returns the activity's context, failing when not attached. */
    public Context requireContext() {
        return A();
    }

    /** Returns the attached activity, or null. */
    public FragmentActivity getActivity() {
        return host;
    }

    /** Returns the resources of the attached activity. */
    public Resources getResources() {
        return A().getResources();
    }

    /** Returns a string resource (getString). */
    public String E(int resId) {
        return getResources().getString(resId);
    }

    /** Returns a string resource. */
    public String getString(int resId) {
        return E(resId);
    }

    /**
     * Registers a contract whose results go to the callback; the returned launcher starts it
     * through the activity this fragment is attached to when launched.
     */
    public <I, O> c_2<I> registerForActivityResult(d.a_2<I, O> contract, ActivityResultCallback<O> callback) {
        // Registration works at any time in this stub, unlike AndroidX, which throws
        // IllegalStateException when a fragment registers after it has been created.
        return new c_2<>(this, contract, callback);
    }

    /** Checks that a lifecycle hook called through to this class. */
    void checkCalled(String hook) {
        if (!G) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + hook + "()");
        }
    }

}
