/*
 * Holds three untyped references for callers to fill in; construction sets none of them.
 */
package app.model2;

public final class BarcodeHolder {
    public Object bar;
    public Object saved;
    public Object packet;

    public BarcodeHolder(int i) {
    }
}
