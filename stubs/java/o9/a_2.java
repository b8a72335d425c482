package o9;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** Stand-in for Material's MaterialRadioButton: a framework RadioButton that can take the theme's colors. */
public class a_2 extends RadioButton {

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the button with the theme's accent color when checked and its normal control color otherwise. */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        if (!useMaterialThemeColors) {
            setButtonTintList(null);
            return;
        }
        // This stub tints only from colorControlNormal and colorAccent. Material's radio button
        // builds its tint from colorControlActivated, colorSurface and colorOnSurface, and it also
        // has a disabled color.
        TypedArray a = getContext().obtainStyledAttributes(
                new int[] {android.R.attr.colorControlNormal, android.R.attr.colorAccent});
        int normal = a.getColor(0, 0xFF757575);
        int accent = a.getColor(1, 0xFF009688);
        a.recycle();
        setButtonTintList(new ColorStateList(
                new int[][] {{android.R.attr.state_checked}, {}}, new int[] {accent, normal}));
    }
}
