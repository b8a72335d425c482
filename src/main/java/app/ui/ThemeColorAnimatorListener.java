/*
 * When an animation ends, sets the main activity's toolbar background to the current theme's
 * colorPrimary, whatever colour the animation left behind.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;

public class ThemeColorAnimatorListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewGroup toolbar = activity.toolbar;
        final Theme theme = activity.getTheme();
        final TypedArray typedArray =
                theme.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // If the theme does not define colorPrimary, the fallback 0 (fully transparent) is used;
        // recycle releases the array and must follow this read.
        final int colorPrimary = typedArray.getColor(0, 0);
        typedArray.recycle();
        toolbar.setBackgroundColor(colorPrimary);
    }

    public ThemeColorAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }
}
