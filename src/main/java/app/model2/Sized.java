/*
 * Single-method interface whose implementers report an int through size().
 */
package app.model2;

public interface Sized {
    int size();
}
