/*
 * Holds a minimum, a maximum and a current integer amount as three public mutable fields.
 */
package chart;

public final class WaterAmounts {

    public int minValue;
    public int maxValue;
    public int currentValue;

    public WaterAmounts(int minValue, int maxValue, int currentValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
    }
}
