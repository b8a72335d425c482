package com.github.anastr.speedviewlib.components;

/** Stand-in for speedviewlib's Section: a coloured stretch of the gauge arc, from and to a fraction (0..1) of its span. */
public class Section {
    public float startOffset;
    public float endOffset;
    public int color;
    /** Arc width in px. */
    public float width;

    public Section(float startOffset, float endOffset, int color, float width) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
    }
}
