/*
 * Handles window insets for a ViewPager. Each child receives the same full insets, and the pager
 * reports back, per side, the smallest inset any child left unconsumed.
 */
package view.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h1.k_2;
import h1.o_2;
import h1.u_2;

public class PagerInsetsListener implements k_2 {

    public final ViewPager pager;
    public final Rect rect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        rect = new Rect();
    }

    @Override
    public u_2 a(View view, u_2 snapshot) {

        // The pager's own handling runs first. If the result reports g() true, it is returned
        // without visiting children.
        snapshot = o_2.o(view, snapshot);
        if (snapshot.g()) {
            return snapshot;
        }

        // Dispatch the insets to every child and keep the smallest inset of each side
        rect.set(
            snapshot.c(),
            snapshot.e(),
            snapshot.d(),
            snapshot.b());
        // The rect starts from the incoming values, so results never exceed them, and with no
        // children they pass through unchanged. For example, top 48 and a child returning top 0
        // give top 0.
        final int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            u_2 childInsets = o_2.e(pager.getChildAt(i), snapshot);
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }
        return snapshot.h(rect.left, rect.top, rect.right, rect.bottom);
    }
}
