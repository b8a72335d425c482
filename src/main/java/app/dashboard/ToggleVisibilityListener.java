/*
 * Shows or hides one part of the body informer when its toggle changes. Mode 0 switches
 * suggestionsLayout and any other mode switches predictionTextView, with GONE removing the view
 * from layout.
 */
package app.dashboard;

import android.view.View;
import android.widget.CompoundButton;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final BodyInformerViews owner;
    public final int mode;

    public ToggleVisibilityListener(BodyInformerViews owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0 :
                // Only changes made while the button is pressed count, so setChecked calls from
                // code at other times leave visibility as it is.
                if (buttonView.isPressed()) {
                    owner.suggestionsLayout.setVisibility(
                            isChecked ? View.VISIBLE : View.GONE
                    );
                }
                break;
            default :
                if (buttonView.isPressed()) {
                    owner.predictionTextView.setVisibility(
                            isChecked ? View.VISIBLE : View.GONE
                    );
                }
                break;
        }
    }

}
