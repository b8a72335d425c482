package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import view.pager.PageAdapter;
import view.pager.PagerInsetsListener;

/**
 * Stand-in for AndroidX's ViewPager: shows the current page that its adapter makes and hands
 * window insets to its pages through {@link PagerInsetsListener}.
 */
public class ViewPager extends FrameLayout {

    public PageAdapter adapter;
    public int currentItem;
    public Object currentPage;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final PagerInsetsListener insetsListener = new PagerInsetsListener(this);
        setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return insetsListener.a(view, new h1.u_2(insets)).a;
            }
        });
    }

    public void setAdapter(PageAdapter adapter) {
        show(-1);
        this.adapter = adapter;
        show(0);
    }

    public void setCurrentItem(int item) {
        show(item);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Takes the shown page down and makes the one at the position. */
    void show(int item) {
        if (currentPage != null) {
            adapter.destroyPage(this, currentItem, currentPage);
            currentPage = null;
        }
        currentItem = item;
        if (adapter != null && item >= 0 && item < adapter.getPageCount()) {
            currentPage = adapter.createPage(this, item);
        }
    }
}
