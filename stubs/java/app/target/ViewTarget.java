package app.target;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.request.Request;

/**
 * Stand-in for Glide's ViewTarget: a target that loads into a view, at the size the view is
 * laid out to.
 */
public abstract class ViewTarget<T extends View, Z> implements Target<Z> {

    public final T view;
    public final SizeDeterminer sizeDeterminer;
    public Request request;

    public ViewTarget(T view) {
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void getSize(SizeCallback cb) {
        sizeDeterminer.getSize(cb);
    }

    @Override
    public void removeCallback(SizeCallback cb) {
        sizeDeterminer.callbacks.remove(cb);
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void setRequest(Request request) {
        // Kept in a field of this target, while Glide stores the request as a tag on the view,
        // where other targets of the same view can find it.
        this.request = request;
    }

    @Override
    public void onDestroy() {
    }

    /** Tells the waiting callbacks the view's size once the view is laid out. */
    public static final class SizeDeterminer implements View.OnLayoutChangeListener {

        public final View view;
        public final List<SizeCallback> callbacks = new ArrayList<>();

        SizeDeterminer(View view) {
            this.view = view;
        }

        void getSize(SizeCallback cb) {
            // Uses the full width and height of the laid-out view; Glide subtracts padding and can
            // also take the size from layout params before layout.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                cb.onSizeReady(view.getWidth(), view.getHeight());
                return;
            }
            if (callbacks.isEmpty()) {
                view.addOnLayoutChangeListener(this);
            }
            callbacks.add(cb);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (right - left > 0 && bottom - top > 0) {
                List<SizeCallback> ready = new ArrayList<>(callbacks);
                clearCallbacks();
                for (SizeCallback cb : ready) {
                    cb.onSizeReady(right - left, bottom - top);
                }
            }
        }

        /** Forgets the waiting callbacks. */
        public void clearCallbacks() {
            view.removeOnLayoutChangeListener(this);
            callbacks.clear();
        }
    }
}
