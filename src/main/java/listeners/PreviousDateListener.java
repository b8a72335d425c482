/*
 * A one-method callback, fit for a lambda, that takes the previous day as a T.
 */
package listeners;

/**
 * Told the day before the selected one, as a time in milliseconds.
 */
public interface PreviousDateListener<T> {
    void onPreviousDate(T selection);
}
