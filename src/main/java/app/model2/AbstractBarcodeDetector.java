/*
 * Abstract type extending t_2 and implementing i_2, with a shared zero-valued UNSPECIFIED
 * constant.
 */
package app.model2;

public abstract class AbstractBarcodeDetector extends t_2 implements i_2 {
    public static final int UNSPECIFIED = 0;
}
