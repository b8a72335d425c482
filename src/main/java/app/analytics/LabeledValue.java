/*
 * Pairs a chart label with a float value; instances are ordered by value alone through
 * Float.compare.
 */
package app.analytics;

public class LabeledValue implements Comparable {
    public String label;
    public float value;

    public LabeledValue(String label, float value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int compareTo(Object object) {
        return Float.compare(value, ((LabeledValue) object).value);
    }
}
