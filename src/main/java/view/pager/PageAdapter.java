package view.pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply the pages of a pager.
 *
 */
public abstract class PageAdapter {

    /**
     * Subclasses implement all four methods; the object returned by createPage is what destroyPage
     * and isPageViewFor get back, so it must be enough to find its page view.
     */
    public PageAdapter() {
        // The observable is created but not kept
        new DataSetObservable();
    }

    /**
     * Return the number of views available.
     */
    public abstract int getPageCount();

    /**
     * Create the page for the given {@code position}.
     *
     * @param container The containing View which is displaying this page.
     * @param position The page position to be instantiated.
     * @return Returns an object representing the new page. This does not
     * need to be a View, but can be some other container of the page.
     */
    public abstract Object createPage(ViewGroup container, int position);

    /**
     * Remove a page that was previously added to the container.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #createPage(ViewGroup, int)}.
     */
    public abstract void destroyPage(
        ViewGroup container, int position, Object object);

    /**
     * Determines whether a page View is associated with a key object.
     *
     * @param view Page View to check for association with {@code object}
     * @param object Object to check for association with {@code view}
     * @return true if {@code view} is associated with the key object
     * {@code object}
     */
    public abstract boolean isPageViewFor(View view, Object object);
}
