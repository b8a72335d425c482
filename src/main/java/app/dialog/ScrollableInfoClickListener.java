/*
 * Click listener that opens an alert dialog showing a title and a block of text inside a
 * scrollable layout. On each click it walks the view's context chain to the hosting Activity and
 * inflates the layout with that Activity's inflater. It then fills the layout's text view and
 * builds the dialog with a close button wired to DismissClickListener.FIRST. A premium level above
 * zero also assigns the premium drawable resource to the builder.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;

public class ScrollableInfoClickListener implements View.OnClickListener {

    // region Fields

    public final String title;

    public final String text;

    /**
     * The premium level is zero unless the three-argument constructor sets it. Only values above
     * zero change the dialog; negative values behave like zero.
     */
    public int premiumLevel = 0;
    //endregion

    public ScrollableInfoClickListener(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public ScrollableInfoClickListener(String title, String text, int premiumLevel) {
        this.title = title;
        this.text = text;
        this.premiumLevel = premiumLevel;
    }

    @Override
    public void onClick(View view) {
        // Walk up the context wrappers to find the hosting activity.
        Context context = view.getContext();
        // The loop stops at the first Activity it meets. If the chain ends at a context that is
        // not a wrapper, the check below falls back to the view's own context, and the cast to
        // Activity that follows requires that context to be an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ContextWrapper)) {
            context = view.getContext();
        }

        // The parent only supplies layout params to the inflated view. Because attachToRoot is
        // false, the dialog view is not added to the parent.
        final ViewGroup container = (ViewGroup) view.getParent();
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_scrollable_info, container, false);

        TextView customDialogText = dialogView.findViewById(R.id.scrollableText);
        customDialogText.setText(text);
        g9.b_2 builder = new g9.b_2(view.getContext(), 0);
        builder.a.r = dialogView;
        builder.a.e = title;
        AlertDialog.Builder alertDialogBuilder = builder.l(R.string.dialog_text_close, DismissClickListener.FIRST);
        alertDialogBuilder.a.n = true;
        if (premiumLevel > 0) {
            alertDialogBuilder.a.c = R.drawable.ic_premium_info;
        }
        alertDialogBuilder.i();
    }
}
