package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import view.pager.PagerInsetsListener;

/**
 * Stand-in for AndroidX's ViewPager: a container of pages that hands the window insets to each
 * page through {@link PagerInsetsListener}.
 */
public class ViewPager extends FrameLayout {

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        // Pages stack as in a FrameLayout, and nothing here swipes between them as AndroidX's
        // ViewPager does.
        super(context, attrs);
        final PagerInsetsListener insetsListener = new PagerInsetsListener(this);
        setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return insetsListener.a(view, new h1.u_2(insets)).windowInsets;
            }
        });
    }
}
