/*
 * Shows queued ErrorInfo messages one at a time as Material snackbars placed near a given view.
 * Callers add to messages and call showNext. showNext builds a snackbar for the head message and
 * picks an icon from its type. It then registers a callback that removes the head on swipe or
 * timeout and shows the next message. The head stays in the list while it is shown, so a second
 * showNext call before dismissal shows the same message again. The last step hands the snackbar's
 * duration and callback to j_2.b() while holding that object's a field as a lock.
 */
package app.feedback;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import display.DimenUtils;

import com.selrerio.app.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.j_2;

import java.util.ArrayList;

public final class SnackbarQueue {
    /**
     * The queue; index 0 is the message currently shown or about to be shown.
     */
    public ArrayList<ErrorInfo> messages;
    /**
     * Holds the most recently built snackbar; each showNext call replaces it.
     */
    public Snackbar snackbar;
    public final View anchorView;
    public SnackbarQueue(View view) {
            anchorView=view;
            messages= new ArrayList<>();
    }

    public void showNext(){
        // Does nothing when the queue is null or empty.
        if(messages!=null && messages.size()>0) {
            final ErrorInfo message=messages.get(0);
            ViewGroup parent = null;
            final String text =message.message;
            View view = anchorView;
            final int[] SNACKBAR_BUTTON_STYLE_ATTR = Snackbar.s;
            // Walk up the view hierarchy to find a parent that can host the snackbar.
            while (true) {
                // A CoordinatorLayout ends the search at once.
                if (view instanceof CoordinatorLayout) {
                    parent = (ViewGroup) view;
                    break;
                }
                // The root content FrameLayout ends the search. Any other FrameLayout is only
                // remembered while the walk keeps climbing, so the outermost one found wins when
                // neither stop is reached.
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        parent = (ViewGroup) view;
                        break;
                    } else {
                        parent = (ViewGroup) view;
                    }
                }

                if (view != null) {
                    final ViewParent viewParent = view.getParent();
                    view = viewParent instanceof View ? (View) viewParent : null;
                }

                if (view == null) {
                    break;
                }
            }
            // Reached when no CoordinatorLayout or FrameLayout lies on the path, including when
            // anchorView is null.
            if (parent == null) {
                throw new IllegalArgumentException(
                        "No suitable parent found from the given view. Please provide a valid view.");
            }
            final Context context = parent.getContext();

            final LayoutInflater inflater = LayoutInflater.from(context);

            final TypedArray attributes = context.obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
            // Indexes 0 and 1 of the styled attributes decide the layout:
            // mtrl_layout_snackbar_include is inflated only when both resolve to a resource id;
            // otherwise design_layout_snackbar_include is used.
            final int actionTextColorAlphaStyle = attributes.getResourceId(0, -1);
            final int animationModeStyle = attributes.getResourceId(1, -1);
            // Recycled once both ids are read, as TypedArray requires.
            attributes.recycle();
            // Passing parent with attachToRoot false gives the content layout params without
            // attaching it; the Snackbar constructor receives it instead.
            final SnackbarContentLayout content =
                    (SnackbarContentLayout)
                            inflater.inflate(
                                    (actionTextColorAlphaStyle != -1
                                            && animationModeStyle != -1)
                                            ? R.layout.mtrl_layout_snackbar_include
                                            : R.layout.design_layout_snackbar_include,
                                    parent,
                                    false);
            final Snackbar snackbar = new Snackbar(context, parent, content, content);

            ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(text);
            snackbar.e = 0;


            this.snackbar=snackbar;
            final TextView snackTextView =
                    snackbar.c.findViewById(R.id.snackbar_text);

            final int iconRes;
            // Unknown types fall back to the alert icon, the same as warning; a null type throws,
            // since a switch on a String calls hashCode.
            switch (message.type) {
                case "info":
                    iconRes = R.drawable.ic_dialog_info;
                    break;
                case "warning":
                    iconRes = R.drawable.ic_dialog_alert;
                    break;
                case "error":
                    iconRes = R.drawable.ic_dialog_error;
                    break;
                default: {
                    iconRes = R.drawable.ic_dialog_alert;
                }
            }

            // The icon sits at the start of the text with 8 dp of padding, and the text wraps to
            // at most five lines.
            snackTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            snackTextView.setCompoundDrawablePadding(DimenUtils.dpToPx(8));
            snackTextView.setMaxLines(5);
            // Show the next queued message once the current one is dismissed.
            final Snackbar.a_2 callback = new Snackbar.a_2() {
                @Override
                public void a(Object transientBottomBar, int event) {
                    // A swipe (0) or a timeout (2) advances the queue: the head is removed and, if
                    // any messages remain, the next one is shown.
                    if ((event==0 || event==2) && messages.size()>0){
                        messages.remove(0);
                        // showNext is re-entered only while messages remain, so the chain stops
                        // when the queue empties.
                        if(messages.size()>0)showNext();
                    }
                }
            };
            // l may be null, so it is created before the callback is added.
            if (snackbar.l == null) {
                snackbar.l = new ArrayList<>();
            }
            snackbar.l.add(callback);

            final j_2 manager = j_2.b();
            final int duration = this.snackbar.i();
            final j_2.b_2 managerCallback = this.snackbar.n;
            synchronized (manager.a) {
                // The branch depends on whether manager.c or manager.d accepts this snackbar's
                // callback; either way, the duration from snackbar.i() is copied into the record
                // that is used.
                if (manager.c(managerCallback)) {
                    final j_2.c_2 current = manager.c;
                    current.b = duration;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                } else {
                    if (manager.d(managerCallback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new j_2.c_2(duration, managerCallback);
                    }
                    final j_2.c_2 current = manager.c;
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null;
                        manager.h();
                    }
                }
            }
        }
    }
}
