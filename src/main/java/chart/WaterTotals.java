/*
 * Holds water figures in millilitres plus a percent. The constructor stores them as given and
 * checks nothing, so callers keep them consistent.
 */
package chart;

public final class WaterTotals {

    public int needMl;
    public int drunkMl;
    public int remainingMl;
    public float percent;

    public WaterTotals(final int needMl, final int drunkMl, final int remainingMl, final float percent) {
        this.needMl      = needMl;
        this.drunkMl     = drunkMl;
        this.remainingMl = remainingMl;
        this.percent     = percent;
    }
}
