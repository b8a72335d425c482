/*
 * Mutable record of a key, label and priority, whose count starts at zero rather than null.
 */
package app.model3;

public final class ProductEntry {

    public String key;
    public String label;
    public Integer count = 0;
    public int priority;

    public ProductEntry(final String key, final String label, final int priority) {
        this.key = key;
        this.label = label;
        this.priority = priority;
    }
}
