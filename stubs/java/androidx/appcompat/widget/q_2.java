package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** Stand-in for AppCompatRadioButton under its shrunk name: the framework RadioButton. */
public class q_2 extends RadioButton {

    /**
     * Unlike AppCompatRadioButton, this adds no tint support.
     */
    public q_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
