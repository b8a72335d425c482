/*
 * Holds only the view to show or hide; it has no toggle logic of its own.
 */
package app.widget;

import android.view.View;

/**
 * A collapsible section: its toggle shows or hides content.
 */
public final class ToggleSection {
    public View content;

    public ToggleSection(View content) {
        this.content = content;
    }
}
