package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart's ComponentBase: the on/off switch and text style of a chart part. */
public abstract class ComponentBase {
    public boolean enabled = true;
    /** Text size in dp. */
    public float textSize = 10f;
    public int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        // The size is kept as given; MPAndroidChart clamps it to 6–24 dp.
        textSize = size;
    }
}
