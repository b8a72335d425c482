package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend: the code only switches it off, so nothing draws it. */
public class Legend extends ComponentBase {
}
